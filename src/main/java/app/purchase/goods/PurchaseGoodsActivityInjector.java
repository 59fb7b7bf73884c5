/*
 * Dagger member injection that stores the given PurchaseGoodsPresenter directly into the presenter
 * field of a PurchaseGoodsActivity.
 */
package app.purchase.goods;

import com.telvitia.manager.module.purchase.goods.PurchaseGoodsActivity;

import dagger.MembersInjector;

public abstract class PurchaseGoodsActivityInjector implements MembersInjector<PurchaseGoodsActivity> {
  public static void injectPresenter(PurchaseGoodsActivity instance,
      PurchaseGoodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
