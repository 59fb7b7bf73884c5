/*
 * Callbacks through which the presenter delivers the ask-to-buy stock summary and each fetched
 * page of rows.
 */
package manager.finance.rebate.shared;

import com.telvitia.common.response.AskToBuyStockList;
import com.telvitia.common.response.AskToBuyStockSum;
import com.eldevik.framework.base.BaseView;

public interface AskToBuyStockView extends BaseView {

    void toAskToBuyStockSum(AskToBuyStockSum sum);

    void toAskToBuyStockList(AskToBuyStockList list);

}
