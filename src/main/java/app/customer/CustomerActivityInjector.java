/*
 * Fills CustomerActivity's public presenter field. Each injectMembers call takes a
 * CustomerPresenter from the provider and passes it to injectPresenter, which does the assignment
 * and can also be called directly with a presenter.
 */
package app.customer;

import com.telvitia.shop.module.customer.CustomerActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomerActivityInjector implements MembersInjector<CustomerActivity> {
  private final Provider<CustomerPresenter> presenterProvider;

  public CustomerActivityInjector(Provider<CustomerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CustomerActivity customerActivity) {
    injectPresenter(customerActivity, presenterProvider.get());
  }

  public static void injectPresenter(CustomerActivity customerActivity,
      CustomerPresenter presenter) {
    customerActivity.presenter = presenter;
  }
}
