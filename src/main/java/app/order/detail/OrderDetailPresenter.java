/*
 * Declares what the order-detail screen asks of its presenter: service-info setup, member info,
 * and loading or confirming an order by id.
 */
package app.order.detail;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {

    void initServiceInfo();

    GetMemberInfo getMemberInfo();

    void loadOrderInfo(long orderId);

    void confirmOrder(long orderId);

}
