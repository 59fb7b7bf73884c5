/*
 * Sets the presenter field of a DetailActivity directly through the static injectPresenter. The
 * abstract class holds no state.
 */
package app.traceability;

import com.telvitia.shop.module.goods.detail.DetailActivity;

import dagger.MembersInjector;

public abstract class DetailActivityInjector implements MembersInjector<DetailActivity> {
  public static void injectPresenter(DetailActivity instance, DetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
