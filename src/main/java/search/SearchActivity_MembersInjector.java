/*
 * Lets Dagger assign the supplied search presenter directly to the search activity's presenter
 * field.
 */
package search;

import com.telvitia.shop.module.search.SearchActivity;

public abstract class SearchActivity_MembersInjector
    implements dagger.MembersInjector<SearchActivity> {
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
