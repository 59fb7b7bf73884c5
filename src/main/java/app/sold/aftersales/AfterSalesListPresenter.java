/*
 * Queries after-sales records for one order number.
 */
package app.sold.aftersales;

import com.eldevik.framework.base.BasePresenter;

public interface AfterSalesListPresenter extends BasePresenter {

    void queryAfterSales(String orderNo);

}
