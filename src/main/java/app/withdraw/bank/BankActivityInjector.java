package app.withdraw.bank;

import com.telvitia.shop.module.withdraw.bank.BankActivity;

import dagger.MembersInjector;

public final class BankActivityInjector implements MembersInjector<BankActivity> {

  @Override
  public void injectMembers(BankActivity instance) {

    injectPresenter(instance, (BankCardPresenter) instance.presenter);

  }

  /**
   * Writes the presenter directly into the activity's field, replacing what it held before.
   */
  public static void injectPresenter(BankActivity instance, BankCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
