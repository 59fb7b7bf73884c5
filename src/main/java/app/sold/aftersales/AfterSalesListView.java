/*
 * Receives the after-sales list loaded for an order.
 */
package app.sold.aftersales;

import com.telvitia.common.response.AfterSalesList;
import com.eldevik.framework.base.BaseView;

public interface AfterSalesListView extends BaseView {

    void toAfterSalesList(AfterSalesList list);
    
}
