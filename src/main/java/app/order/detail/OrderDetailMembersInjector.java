/*
 * Injects the order-detail presenter into its activity by assigning the activity's presenter field
 * directly, with no checks on either argument.
 */
package app.order.detail;

import com.telvitia.shop.module.order.detail.OrderDetailActivity;

import dagger.MembersInjector;

public abstract class OrderDetailMembersInjector implements MembersInjector<OrderDetailActivity> {
  public static void injectPresenter(OrderDetailActivity instance,
      OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
