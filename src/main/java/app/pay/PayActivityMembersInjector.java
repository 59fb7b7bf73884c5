/*
 * Puts the pay presenter into the pay activity by writing its presenter field directly.
 */
package app.pay;

import com.telvitia.shop.module.pay.PayActivity;

import dagger.MembersInjector;

public abstract class PayActivityMembersInjector implements MembersInjector<PayActivity> {
  public static void injectPresenter(PayActivity instance, PayPresenter presenter) {
    instance.presenter = presenter;
  }
}
