/*
 * Supplies the sales activity with its presenter by implementing Dagger's MembersInjector.
 * injectMembers takes a presenter from the provider and passes it to the static injectPresenter,
 * which assigns it directly to the activity's field.
 */
package app.finance.sales;

import com.telvitia.manager.module.finance.sales.SalesActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SalesActivityMembersInjector implements MembersInjector<SalesActivity> {
  private final Provider<SalesPresenter> presenterProvider;

  public SalesActivityMembersInjector(Provider<SalesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SalesActivity instance) {
    // The provider is called once for each activity that is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SalesActivity instance, SalesPresenter presenter) {
    instance.presenter = presenter;
  }
}
