/*
 * View callbacks for purchase requests: toData receives a loaded AskToBuyList; toDelAskToBuyGoods
 * carries no data.
 */
package app.purchase.askbuy;

import com.telvitia.common.response.AskToBuyList;
import com.eldevik.framework.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface BuyView extends BaseView {

  void toData(@NotNull AskToBuyList list);

  void toDelAskToBuyGoods();
}
