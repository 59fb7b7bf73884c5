/*
 * Callbacks for the rebate presenter, one per loader; each receives the parsed response of its
 * endpoint and is called only while the presenter still has a view.
 */
package app.finance.order.rebate;

import com.telvitia.common.response.AskToBuySalesResume;
import com.telvitia.common.response.JoinOrderList2;
import com.telvitia.common.response.OrderReturnList;
import com.telvitia.common.response.OrderReturnListSum;
import com.telvitia.common.response.TrainRebateInfo;
import com.eldevik.framework.base.BaseView;

public interface OrderRebateView extends BaseView {

    void toTrainRebateInfo(TrainRebateInfo response);

    void toJoinOrderList(JoinOrderList2 response);

    void toOrderReturnList(OrderReturnList response);

    void toOrderReturnListSum(OrderReturnListSum response);
    void toAskToBuySalesResume(AskToBuySalesResume response);
}
