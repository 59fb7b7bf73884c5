/*
 * Holds a static helper that injects a presenter by assigning it straight to the order manager
 * activity's presenter field.
 */
package app.manager.order;

import com.telvitia.manager.module.order.OrderManagerActivity;

import dagger.MembersInjector;

public abstract class OrderManagerActivityInjector implements MembersInjector<OrderManagerActivity> {
  public static void injectPresenter(OrderManagerActivity instance, OrderManagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
