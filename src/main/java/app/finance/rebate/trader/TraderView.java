/*
 * Callbacks through which the trader presenter hands the screen a page of traders and the totals
 * summary.
 */
package app.finance.rebate.trader;

import com.telvitia.common.response.JoinTraderList;
import com.telvitia.common.response.JoinTraderTotal;
import com.eldevik.framework.base.BaseView;

public interface TraderView extends BaseView {

    void toJoinTraderList(JoinTraderList joinTraderList);
    void toJoinTraderTotal(JoinTraderTotal joinTraderTotal);
}
