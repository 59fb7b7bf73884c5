/*
 * Requests the ask-to-buy goods screen can make; results arrive later through AskToBuyGoodsView.
 */
package app.purchase.askbuy2;

import com.eldevik.framework.base.BasePresenter;

public interface AskToBuyGoodsPresenter extends BasePresenter {
  void addQgOrderPay(String asktobuyNo);

  void updateAutoConsult(long id, int status);

  void loadAskToBuyGoodsInfo(long id);

  void reAskToBuyGoods(long id);
}
