/*
 * Callbacks the presenter invokes after a successful request: goods found by JAN code, uploaded
 * image url, re-request result and added request.
 */
package app.purchase.goods;

import com.telvitia.common.response.AddAskToBuyGoods;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.QueSdGoods;
import com.eldevik.framework.base.BaseView;

public interface PurchaseGoodsView extends BaseView {
  void toQueSdGoods(QueSdGoods goods);

  void toUpload(String url);

  void toAgainAskToBuyGoods(AgainAskToBuyGoods bean);

  void toAddAskToBuyGoods(AddAskToBuyGoods bean);
}
