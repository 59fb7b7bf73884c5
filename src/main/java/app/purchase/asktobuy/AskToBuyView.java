/*
 * Callback the ask-to-buy presenter uses to deliver a loaded page of stock.
 */
package app.purchase.asktobuy;

import com.telvitia.common.response.AskToBuyStockList;
import com.eldevik.framework.base.BaseView;

public interface AskToBuyView extends BaseView {
    void toAskToBuyStockList(AskToBuyStockList askToBuyStockList);
}
