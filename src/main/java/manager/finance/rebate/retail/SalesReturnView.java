/*
 * Callbacks through which the presenter delivers the sales-return totals and each fetched page of
 * the list to the screen.
 */
package manager.finance.rebate.retail;

import com.telvitia.common.response.SalesReturnListByPage;
import com.telvitia.common.response.SalesReturnTotal;
import com.eldevik.framework.base.BaseView;

public interface SalesReturnView extends BaseView {

    void toSalesReturnTotal(SalesReturnTotal total);

    void toSalesReturnListByPage(SalesReturnListByPage pagination);

}
