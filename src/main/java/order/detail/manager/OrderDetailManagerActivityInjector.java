/*
 * Holds a static helper that assigns the given presenter straight to the order detail activity's
 * presenter field.
 */
package order.detail.manager;

import com.telvitia.manager.module.order.detail.OrderDetailManagerActivity;

import dagger.MembersInjector;

public abstract class OrderDetailManagerActivityInjector implements MembersInjector<OrderDetailManagerActivity> {
  public static void injectPresenter(OrderDetailManagerActivity instance, OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
