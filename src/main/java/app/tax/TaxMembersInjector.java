/*
 * Gives a TaxActivity its presenter field. injectMembers takes one TaxPresenter from the provider
 * on each call and passes it to injectPresenter, which assigns it directly.
 */
package app.tax;

import com.telvitia.shop.module.tax.TaxActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaxMembersInjector implements MembersInjector<TaxActivity> {
  private final Provider<TaxPresenter> presenterProvider;

  @Override
  public void injectMembers(TaxActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TaxActivity instance, TaxPresenter presenter) {
    instance.presenter = presenter;
  }

  private TaxMembersInjector(Provider<TaxPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
