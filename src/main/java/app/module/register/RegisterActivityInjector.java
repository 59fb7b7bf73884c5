/*
 * Injects a presenter into the registration screen by setting its presenter field from a provider.
 * Instances come only from create, since the constructor is private.
 */
package app.module.register;

import com.telvitia.shop.module.register.RegisterActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivityInjector implements MembersInjector<RegisterActivity> {
 public final void injectMembers(RegisterActivity registerActivity) {
  // Each injection asks the provider again, so whether screens share one presenter depends on the
  // provider.
  registerActivity.presenter = this.presenterProvider.get();
 }

 private final Provider<RegisterPresenter> presenterProvider;

 private RegisterActivityInjector(Provider<RegisterPresenter> presenterProvider2) {
  this.presenterProvider = presenterProvider2;
 }

 public static final MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider2) {
  return new RegisterActivityInjector(presenterProvider2);
 }

 public static void injectPresenter(RegisterActivity registerActivity, RegisterPresenter registerPresenter) {
  registerActivity.presenter = registerPresenter;
 }
}
