/*
 * Callbacks for an order view: three no-argument signals, one taking a list of orders and one
 * taking a single OrderInfo.
 */
package app.order;

import com.telvitia.common.bean.Order;
import com.telvitia.common.response.OrderInfo;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface OrderView extends BaseView {
    void toAgainBuy();

    void toCancelOrder();

    void toConfirmOrder();

    void toList(List<Order> list);

    void toOrder(OrderInfo order);
}
