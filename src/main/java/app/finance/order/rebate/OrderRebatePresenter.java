/*
 * Contract for loading the rebate, join order, order return and ask-to-buy sales lists, plus an
 * order return sum. Each loader takes an id, optional start and end time strings and a nullable
 * status; getPage exposes the paging state the list loaders share.
 */
package app.finance.order.rebate;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface OrderRebatePresenter extends BasePresenter {
    void loadTrainRebateInfo(long sdMemberId, String queryStartTime, String queryEndTime, Integer status);

    Page getPage();

    void loadJoinOrderList(long sdMemberId, String queryStartTime, String queryEndTime, Integer status);

    void loadOrderReturnList(long ecMemberId, String startTime, String endTime, Integer status);

    void loadOrderReturnSum(long ecMemberId, String startTime, String endTime, Integer status);

    void loadAskToBuySalesResume(long id, String queryStartTime, String queryEndTime, Integer status);
}
