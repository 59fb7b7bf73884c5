/*
 * Callbacks the presenter invokes after a successful request, one per request type: loaded info,
 * re-request result, auto-consult update and order pay added.
 */
package app.purchase.askbuy2;

import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.AskToBuyGoodsInfoList;
import com.eldevik.framework.base.BaseView;

public interface AskToBuyGoodsView extends BaseView {
  void toAskToBuyGoodsInfo(AskToBuyGoodsInfoList list);

  void toAgainAskToBuyGoods(AgainAskToBuyGoods bean);

  void toUpdateAutoConsult();

  void toAddQgOrderPay();
}
