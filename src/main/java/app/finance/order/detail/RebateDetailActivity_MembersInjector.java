/*
 * Sets the activity's presenter field directly; RebateDetailActivity receives the order detail
 * presenter type, not a rebate presenter.
 */
package app.finance.order.detail;

import com.telvitia.manager.module.finance.order.detail.RebateDetailActivity;

public abstract class RebateDetailActivity_MembersInjector implements dagger.MembersInjector<RebateDetailActivity> {
  public static void injectPresenter(RebateDetailActivity instance,
      OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
