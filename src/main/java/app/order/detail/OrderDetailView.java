/*
 * Callbacks the order-detail presenter invokes when a confirmation, an order load or the
 * service-info save finishes.
 */
package app.order.detail;

import com.telvitia.common.response.OrderInfo;
import com.eldevik.framework.base.BaseView;

public interface OrderDetailView extends BaseView {

    void toConfirmOrder();

    void toOrder(OrderInfo mOrderInfo);

    void toFirstShowServiceInfo();

}
