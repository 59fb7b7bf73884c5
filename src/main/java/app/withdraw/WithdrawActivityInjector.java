package app.withdraw;

import com.telvitia.shop.module.withdraw.WithdrawActivity;

import dagger.MembersInjector;

public final class WithdrawActivityInjector implements MembersInjector<WithdrawActivity> {

  @Override
  public void injectMembers(WithdrawActivity instance) {

    injectPresenter(instance, instance.presenter);

  }

  /**
   * Writes the given presenter straight into the activity's field, replacing any value it already
   * held.
   */
  public static void injectPresenter(WithdrawActivity instance, WithdrawPresenter presenter) {
    instance.presenter = presenter;
  }
}
