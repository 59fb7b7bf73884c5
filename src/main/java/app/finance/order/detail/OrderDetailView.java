/*
 * Receives the loaded Order from the order detail presenter.
 */
package app.finance.order.detail;

import com.telvitia.common.bean.Order;
import com.eldevik.framework.base.BaseView;

public interface OrderDetailView extends BaseView {
    void toOrdersDetail(Order response);
}
