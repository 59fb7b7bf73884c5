/*
 * Contract for the ask-to-buy stock presenter: load the summary, load paged rows, expose the Page.
 */
package manager.finance.rebate.shared;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface AskToBuyStockPresenter extends BasePresenter {

    void loadAskToBuyStockSum();

    Page getPage();

    void loadAskToBuyStockList();

}
