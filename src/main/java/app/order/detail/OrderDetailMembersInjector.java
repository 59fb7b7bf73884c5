package app.order.detail;

import com.telvitia.shop.module.order.detail.OrderDetailActivity;

import e.a_2;

public final class OrderDetailMembersInjector implements a_2<OrderDetailActivity> {
  /**
   * Assigns the activity's presenter field directly. The caller supplies the presenter instance.
   */
  public static void injectPresenter(OrderDetailActivity instance,
      OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
