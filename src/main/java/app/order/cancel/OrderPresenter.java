/*
 * Order operations for the cancel screen: cancel, fetch one order, page through orders, and expose
 * paging state.
 */
package app.order.cancel;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface OrderPresenter extends BasePresenter {
    void cancelOrder(long orderId);

    Page getPage();

    void queryOrderInfo(long id);

    void queryOrderList();
}
