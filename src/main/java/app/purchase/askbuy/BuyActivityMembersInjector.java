package app.purchase.askbuy;

import com.telvitia.manager.module.purchase.buy.BuyActivity;

import e.MembersInjector;

public final class BuyActivityMembersInjector implements MembersInjector<BuyActivity> {

  /**
   * BuyActivity is in another package, so its presenter field must stay public.
   */
  public static void injectPresenter(BuyActivity instance,
      BuyPresenter presenter) {
    instance.presenter = presenter;
  }
}
