package app.finance.order.detail;

import com.telvitia.manager.module.finance.order.detail.RebateDetailActivity;

public final class RebateDetailActivity_MembersInjector implements e.MembersInjector<RebateDetailActivity> {
  /**
   * Writes the detail presenter into the activity's field without checks.
   */
  public static void injectPresenter(RebateDetailActivity instance,
      OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
