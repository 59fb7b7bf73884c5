/*
 * Fills the balance activity's presenter field. injectMembers pulls one presenter from the
 * provider per call and passes it to the static injectPresenter, which can also be called directly
 * with a ready presenter.
 */
package app.withdraw.balance;

import com.telvitia.shop.module.withdraw.balance.BalanceActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BalanceActivityInjector implements MembersInjector<BalanceActivity> {
    private final Provider<BalancePresenter> presenterProvider;

    public BalanceActivityInjector(Provider<BalancePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(BalanceActivity instance, BalancePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(BalanceActivity instance) {

        injectPresenter(instance, presenterProvider.get());

    }
}
