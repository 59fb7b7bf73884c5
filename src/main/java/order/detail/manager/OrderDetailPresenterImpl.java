/*
 * Presenter for the order detail screen that fetches an order's info and confirms an order through
 * the API client. It passes each result to the view if the view is still attached. It captures the
 * session's member info once at construction and returns that same object from getMemberInfo.
 */
package order.detail.manager;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.OrderInfoManager;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailPresenterImpl extends ApiPresenter<OrderDetailView> implements OrderDetailPresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    public OrderDetailPresenterImpl(OrderDetailView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        GetMemberInfo info = UserSession.Companion.getInstance().getMemberInfo();
        // Throws NullPointerException when the session has no member info, so the presenter must
        // be built after member info is loaded.
        Intrinsics.checkNotNull(info);
        // The stored reference is not refreshed if the session later holds a different member info
        // object.
        this.memberInfo = info;
    }

    @Override
    public void queryOrderInfo(long id, Integer isShow) {
        CommonManagerParam params = new CommonManagerParam();
        params.put("id", String.valueOf(id));
        // A null isShow leaves the key out entirely, so the request carries only id.
        if (isShow != null) {
            params.put("isShow", String.valueOf(isShow.intValue()));
        }
        addSubscriber(apiClient.getOrderInfoManager(params.getParams()), new ResponseCallback<OrderInfoManager>(getView()) {
            @Override
            public void onData(OrderInfoManager tResponse) {
                OrderDetailView view = OrderDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toOrderInfo(tResponse);
                }
            }
        });
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void confirmOrder(long orderId) {
        CommonManagerParam params = new CommonManagerParam();
        // orderId + "" gives the same decimal string as String.valueOf.
        params.put("orderId", orderId + "");
        addSubscriber(apiClient.confirmOrder(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                OrderDetailView view = OrderDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toConfirmOrder();
                }
            }
        });
    }
}
