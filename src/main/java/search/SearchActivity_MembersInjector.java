package search;

import com.telvitia.shop.module.search.SearchActivity;

public final class SearchActivity_MembersInjector
    implements e.a_2<SearchActivity> {
  /**
   * Assigns the presenter field directly on the given activity.
   */
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
