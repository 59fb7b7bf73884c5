/*
 * Dagger members injector for the withdrawal statistics activity: injectMembers takes one
 * presenter from the held provider on each call and passes it to the static injectPresenter, which
 * only assigns the activity's presenter field, so that field stays unset until injection runs.
 */
package app.finance.withdrawal;

import com.telvitia.manager.module.finance.withdrawal.WithdrawalStatisticalActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalActivityMembersInjector implements MembersInjector<WithdrawalStatisticalActivity> {
  private final Provider<WithdrawalPresenter> presenterProvider;

  public WithdrawalActivityMembersInjector(Provider<WithdrawalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WithdrawalStatisticalActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }



  public static void injectPresenter(WithdrawalStatisticalActivity instance, WithdrawalPresenter presenter) {
    instance.presenter = presenter;
  }
}
