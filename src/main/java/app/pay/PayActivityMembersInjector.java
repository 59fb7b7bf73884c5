package app.pay;

import com.telvitia.shop.module.pay.PayActivity;

import e.a_2;

public final class PayActivityMembersInjector implements a_2<PayActivity> {
  /**
   * Assigns the activity's presenter field directly. The caller supplies the presenter instance.
   */
  public static void injectPresenter(PayActivity instance, PayPresenter presenter) {
    instance.presenter = presenter;
  }
}
