/*
 * Presenter that fetches a single order's detail from EcShopApi and hands the resulting Order to
 * OrderDetailView. Both load methods build a parameter map with the given number under "orderId".
 * Each registers the API call with addSubscriber along with a ResponseCallback bound to the view,
 * and on data passes tResponse.getOrders() to toOrdersDetail. Construction needs cached member
 * info in UserSession.
 */
package app.finance.order.detail;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.GetOrdersDetail;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import java.util.Objects;

public final class OrderDetailPresenterImpl extends ApiPresenter<OrderDetailView> implements OrderDetailPresenter {
    public EcShopApi apiClient;

    public OrderDetailPresenterImpl(OrderDetailView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        new Page();
        // fails fast when no member info is cached
        Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
    }

    @Override
    public void loadOrderDetail(long id) {
        // The id goes out under the "orderId" key, just as in loadOrderDetailByOrderId; the two
        // methods differ only in the endpoint called.
        CommonManagerParam param = new CommonManagerParam();
        param.put("orderId", String.valueOf(id));
        addSubscriber(apiClient.getOrdersDetail(param.getParams()), new ResponseCallback<GetOrdersDetail>(getView()) {
            @Override
            public void onData(GetOrdersDetail tResponse) {
                OrderDetailView view = OrderDetailPresenterImpl.this.getView();
                // getView() can return null by the time the response arrives, so delivery is
                // skipped then.
                if (view != null) {
                    view.toOrdersDetail(tResponse.getOrders());

                }
            }
        });
    }

    @Override
    public void loadOrderDetailByOrderId(long orderId) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("orderId", String.valueOf(orderId));
        // Calls the join-order info endpoint but reads the same GetOrdersDetail shape, so both
        // paths end in toOrdersDetail.
        addSubscriber(apiClient.getJoinOrderInfo(param.getParams()), new ResponseCallback<GetOrdersDetail>(getView()) {
            @Override
            public void onData(GetOrdersDetail tResponse) {
                OrderDetailView view = OrderDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toOrdersDetail(tResponse.getOrders());

                }
            }
        });
    }
}
