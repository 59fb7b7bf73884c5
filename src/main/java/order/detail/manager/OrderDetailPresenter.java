/*
 * Contract for the order detail presenter: loading order info with an optional isShow flag,
 * confirming an order, and reading member info.
 */
package order.detail.manager;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {
    final class OrderDetailPresenterDefaults {
        // Bit 2 of mask means isShow was left at its default (null)
        public static void queryOrderInfo(OrderDetailPresenter orderDetailPresenter, long id, Integer num, int mask, Object cls) {
            // A non-null last argument is rejected before anything is forwarded.
            if (cls != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderInfo");
            }
            // For example, mask 2 discards whatever num was passed and forwards null, while mask 0
            // keeps num as given.
            if ((mask & 2) != 0) {
                num = null;
            }
            orderDetailPresenter.queryOrderInfo(id, num);
        }
    }

    void queryOrderInfo(long id, Integer isShow);
    GetMemberInfo getMemberInfo();
    void confirmOrder(long orderId);
}
