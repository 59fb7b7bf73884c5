/*
 * Sets the presenter field of OrderRebateActivity directly with the given OrderRebatePresenter.
 */
package app.finance.order.rebate;

import com.telvitia.manager.module.finance.order.OrderRebateActivity;

public abstract class OrderRebateActivity_MembersInjector implements dagger.MembersInjector<OrderRebateActivity> {
  public static void injectPresenter(OrderRebateActivity instance,
      OrderRebatePresenter presenter) {
    instance.presenter = presenter;
  }
}
