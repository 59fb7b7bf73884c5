/*
 * Callback the order manager presenter uses to hand a queried order list to the screen.
 */
package app.manager.order;

import com.telvitia.common.response.OrderDetail;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface OrderManagerView extends BaseView {
    void toQueryOrderList(List<OrderDetail> orders);
}
