/*
 * Dagger member-injection helper that assigns a HomePresenter to a HomeFragment's presenter field.
 */
package app.home;

import com.telvitia.shop.module.home.HomeFragment;

public abstract class HomeFragment_MembersInjector implements dagger.MembersInjector<HomeFragment> {

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
