/*
 * Static helper that stores the given MallManagerPresenter in the activity's presenter field.
 */
package app.mall.manager;

import com.telvitia.manager.module.mall.MallManagerActivity;

import dagger.MembersInjector;

public abstract class MallManagerMembersInjector implements MembersInjector<MallManagerActivity> {
  public static void injectPresenter(MallManagerActivity instance, MallManagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
