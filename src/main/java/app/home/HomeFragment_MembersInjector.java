package app.home;

import com.telvitia.shop.module.home.HomeFragment;

/**
 * Assigns the presenter straight into the fragment's field; calling it again replaces the earlier
 * presenter.
 */
public final class HomeFragment_MembersInjector implements e.a_2<HomeFragment> {

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
