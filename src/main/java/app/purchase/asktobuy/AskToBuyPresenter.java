/*
 * Contract for loading one page of ask-to-buy stock, filtered by name, status and sharing.
 */
package app.purchase.asktobuy;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface AskToBuyPresenter extends BasePresenter {
    Page getPage();

    void queryAskToBuyStocks(String name, Integer status, Integer isShared);
}
