/*
 * Sets the withdraw activity's presenter field from a presenter provider. injectMembers resolves
 * the provider once per call and hands the result to injectPresenter.
 */
package app.withdraw;

import com.telvitia.shop.module.withdraw.WithdrawActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithdrawActivityInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawPresenter> presenterProvider;

  public WithdrawActivityInjector(Provider<WithdrawPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {

    injectPresenter(instance, presenterProvider.get());

  }

  /**
   * Being static, it can assign an already-built presenter with no injector instance or provider.
   */
  public static void injectPresenter(WithdrawActivity instance, WithdrawPresenter presenter) {
    instance.presenter = presenter;
  }
}
