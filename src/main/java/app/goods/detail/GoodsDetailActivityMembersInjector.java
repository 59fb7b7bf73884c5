/*
 * Dagger members injector for the goods-detail activity: injectMembers takes one presenter from
 * the held provider on each call and passes it to the static injectPresenter, which only assigns
 * the activity's presenter field, so that field stays unset until injection runs.
 */
package app.goods.detail;

import com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivityMembersInjector implements MembersInjector<GoodsDetailManagerActivity> {
  private final Provider<GoodsDetailPresenter> presenterProvider;

  public GoodsDetailActivityMembersInjector(Provider<GoodsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GoodsDetailManagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }



  public static void injectPresenter(GoodsDetailManagerActivity instance,
      GoodsDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
