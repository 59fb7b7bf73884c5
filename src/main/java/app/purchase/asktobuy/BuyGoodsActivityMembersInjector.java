/*
 * Lets Dagger set the presenter field on BuyGoodsActivity; the class is abstract and only holds
 * the static setter.
 */
package app.purchase.asktobuy;

import com.telvitia.manager.module.purchase.order.BuyGoodsActivity;

import dagger.MembersInjector;

public abstract class BuyGoodsActivityMembersInjector implements MembersInjector<BuyGoodsActivity> {
  public static void injectPresenter(BuyGoodsActivity instance, AskToBuyPresenter presenter) {
    instance.presenter = presenter;
  }
}
