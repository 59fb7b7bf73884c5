/*
 * Sets the DetailPresenter on a DetailManagerActivity by assigning its presenter field directly,
 * through a static helper that member injection can call.
 */
package app.goods.detail.edit;

import com.telvitia.manager.module.detail.DetailManagerActivity;

import dagger.MembersInjector;

public abstract class DetailManagerActivityInjector implements MembersInjector<DetailManagerActivity> {
  public static void injectPresenter(com.telvitia.manager.module.detail.DetailManagerActivity instance, app.goods.detail.edit.DetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
