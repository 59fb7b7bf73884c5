/*
 * Trader rebate presenter: exposes its paging state and loads the trader list and the totals.
 */
package app.finance.rebate.trader;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface TraderPresenter extends BasePresenter {
    Page getPage();
    void loadJoinTraderList();
    void loadJoinTraderTotal();
}
