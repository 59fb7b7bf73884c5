/*
 * Dagger members injector for the goods manager activity: injectMembers takes one presenter from
 * the held provider on each call and passes it to the static injectPresenter, which only assigns
 * the activity's presenter field, so that field stays unset until injection runs.
 */
package app.goods.manager;

import com.telvitia.manager.module.goods.GoodsManagerActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsManagerActivityMembersInjector implements MembersInjector<GoodsManagerActivity> {
  private final Provider<GoodsListPresenter> presenterProvider;

  public GoodsManagerActivityMembersInjector(Provider<GoodsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GoodsManagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }



  public static void injectPresenter(GoodsManagerActivity instance, GoodsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
