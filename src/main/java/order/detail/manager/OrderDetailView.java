/*
 * Callbacks through which the order detail presenter delivers loaded order info and confirmation
 * success.
 */
package order.detail.manager;

import com.telvitia.common.response.OrderInfoManager;
import com.eldevik.framework.base.BaseView;

public interface OrderDetailView extends BaseView {
    void toOrderInfo(OrderInfoManager orderInfoManager);
    void toConfirmOrder();

}
