/*
 * Injects the ForgetActivity's presenter: injectMembers asks the provider for an instance and
 * injectPresenter stores it in the activity's presenter field, which the static method can also
 * set directly.
 */
package app.forget;

import com.telvitia.shop.module.forget.ForgetActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgetMembersInjector implements MembersInjector<ForgetActivity> {
  private final Provider<ForgetPresenter> presenterProvider;

  public ForgetMembersInjector(Provider<ForgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgetActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForgetActivity instance, ForgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
