/*
 * Receives one loaded page of the sales summary requested through loadSalesResume.
 */
package app.purchase.sales;

import com.telvitia.common.response.AskToBuySalesResume;
import com.eldevik.framework.base.BaseView;

public interface SalesView extends BaseView {
    void toAskToBuySalesResume(AskToBuySalesResume response);
}
