/*
 * Callback through which the sales presenter hands query results to the screen.
 */
package app.finance.sales;

import com.telvitia.common.response.SalesJoinTrader;
import com.eldevik.framework.base.BaseView;

public interface SalesView extends BaseView {

    void toData(SalesJoinTrader salesJoinTrader);

}
