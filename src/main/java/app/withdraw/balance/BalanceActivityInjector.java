package app.withdraw.balance;

import com.telvitia.shop.module.withdraw.balance.BalanceActivity;

import dagger.MembersInjector;

public final class BalanceActivityInjector implements MembersInjector<BalanceActivity> {

    /**
     * Stores the given presenter on the activity, overwriting whatever the field already holds.
     */
    public static void injectPresenter(BalanceActivity instance, BalancePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(BalanceActivity instance) {

        injectPresenter(instance, (BalancePresenter) instance.presenter);

    }
}
