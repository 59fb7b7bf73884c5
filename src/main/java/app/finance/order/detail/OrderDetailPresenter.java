/*
 * Contract for loading one order's detail, either by id or by order id.
 */
package app.finance.order.detail;

import com.eldevik.framework.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {
    void loadOrderDetail(long id);
    void loadOrderDetailByOrderId(long orderId);
}
