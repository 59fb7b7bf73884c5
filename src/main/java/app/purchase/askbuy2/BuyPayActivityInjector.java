/*
 * Dagger member injection that stores the given AskToBuyGoodsPresenter directly into the presenter
 * field of a BuyPayActivity.
 */
package app.purchase.askbuy2;

import com.telvitia.manager.module.purchase.buy.pay.BuyPayActivity;

import dagger.MembersInjector;

public abstract class BuyPayActivityInjector implements MembersInjector<BuyPayActivity> {
  public static void injectPresenter(BuyPayActivity instance, AskToBuyGoodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
