/*
 * Contract for reloading one ask-to-buy record by id and for saving its promotion price, status
 * and stock.
 */
package app.purchase.asktobuy.promotion;

import com.eldevik.framework.base.BasePresenter;

public interface PromotionPresenter extends BasePresenter {
  void queryAgainAskToBuy(long id);

  void updatePromotion(long id, int status, double activityPrice, int remainSharedInventory, int remainPrivateInventory);
}
