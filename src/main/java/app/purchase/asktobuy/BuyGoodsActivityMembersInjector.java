package app.purchase.asktobuy;

import com.telvitia.manager.module.purchase.order.BuyGoodsActivity;

import e.a_2;

/**
 * Assigns the field directly, so the activity's presenter field must be visible from this package.
 */
public final class BuyGoodsActivityMembersInjector implements a_2<BuyGoodsActivity> {
  public static void injectPresenter(BuyGoodsActivity instance, AskToBuyPresenter presenter) {
    instance.presenter = presenter;
  }
}
