/*
 * Assigns the bank activity's presenter field. injectMembers asks the provider for a presenter on
 * each call and passes it to the static injectPresenter, which can also be called directly with an
 * existing presenter.
 */
package app.withdraw.bank;

import com.telvitia.shop.module.withdraw.bank.BankActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankActivityInjector implements MembersInjector<BankActivity> {
  private final Provider<BankCardPresenter> presenterProvider;

  public BankActivityInjector(Provider<BankCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BankActivity instance) {

    injectPresenter(instance, presenterProvider.get());

  }

  public static void injectPresenter(BankActivity instance, BankCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
