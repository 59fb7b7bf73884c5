/*
 * Gives a StoreActivity its presenter field. injectMembers takes one StorePresenter from the
 * provider on each call and hands it to injectPresenter, which assigns the field directly.
 */
package app.store;

import com.telvitia.shop.module.store.StoreActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreMembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<StorePresenter> presenterProvider;

  @Override
  public void injectMembers(StoreActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoreActivity instance, StorePresenter presenter) {
    instance.presenter = presenter;
  }

  private StoreMembersInjector(Provider<StorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
