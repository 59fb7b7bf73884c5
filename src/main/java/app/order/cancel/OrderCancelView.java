/*
 * Receives OrderPresenterImpl results: a finished cancellation, one order's full info, and one
 * page of order summaries.
 */
package app.order.cancel;

import com.telvitia.common.response.OrderDetail;
import com.telvitia.common.response.OrderInfoManager;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface OrderCancelView extends BaseView {
    void toCancelOrder();

    void toOrderInfo(OrderInfoManager orderInfoManager);

    void toQueryOrderList(List<OrderDetail> list);
}
