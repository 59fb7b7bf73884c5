/*
 * Drives the order-detail screen. Each action builds a CommonParam, passes an EcShopApi observable
 * and a ResponseCallback to addSubscriber, and on data forwards the result to the matching
 * OrderDetailView method. Member info is read once from the UserSession singleton at construction
 * and kept in memberInfo, which initServiceInfo later writes back to the session. Every callback
 * reads getView() again and skips the view call when it is null, so a reply that arrives with no
 * view attached is dropped.
 */
package app.order.detail;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.OrderInfo;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailPresenterImpl extends ApiPresenter<OrderDetailView>  implements OrderDetailPresenter {

    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    /**
     * Requires a logged-in session: if UserSession holds no member info, construction fails at the
     * null check rather than later.
     */
    public OrderDetailPresenterImpl(OrderDetailView view, EcShopApi apiClient) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");

        this.apiClient = apiClient;

        // Read once here; memberInfo keeps this reference and is not refreshed from the session
        // afterwards.
        GetMemberInfo info = UserSession.Companion.getInstance().getMemberInfo();
        Intrinsics.checkNotNull(info);

        this.memberInfo = info;
    }

    @Override
    public void initServiceInfo() {
        CommonParam param = new CommonParam();

        addSubscriber(apiClient.showFirstServiceInfo(param.getParams()),
                new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(BaseResponse t) {
                        Intrinsics.checkNotNullParameter(t, "tResponse");

                        // The response body is only null-checked. Success triggers re-saving
                        // memberInfo to the session, and the view is told to show service info
                        // only after that save completes.
                        UserSession.Companion.getInstance().saveMemberInfo(OrderDetailPresenterImpl.this.getMemberInfo(), new DisposableObserver<Object>() {
                            @Override
                            public void onComplete() {
                                OrderDetailView view = OrderDetailPresenterImpl.this.getView();
                                if (view != null) {
                                    view.toFirstShowServiceInfo();
                                }
                            }

                            // A failed save ends here, so toFirstShowServiceInfo is not called on
                            // this path.
                            @Override
                            public void onError(Throwable e) {
                                Intrinsics.checkNotNullParameter(e, "e");
                            }

                            @Override
                            public void onNext(Object t) {
                                Intrinsics.checkNotNullParameter(t, "t");
                            }
                        });
                    }
                });
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void loadOrderInfo(long orderId) {
        CommonParam param = new CommonParam();
        // The id is sent as its decimal string; for example, 1024 becomes "1024".
        param.put("orderId", orderId + "");

        addSubscriber(apiClient.getOrderInfo(param.getParams()),
                new ResponseCallback<OrderInfo>(getView()) {
                    @Override
                    public void onData(OrderInfo orderDetailInfo) {
                        Intrinsics.checkNotNullParameter(orderDetailInfo, "tResponse");

                        // The view is read at response time, not when the request starts; when it
                        // is null, the loaded order is dropped.
                        OrderDetailView view = OrderDetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toOrder(orderDetailInfo);
                        }
                    }
                });

    }

    @Override
    public void confirmOrder(long orderId) {
        CommonParam param = new CommonParam();
        param.put("orderId", orderId+"");

        // Same request shape as loadOrderInfo; the reply body is only null-checked and the view
        // gets a bare toConfirmOrder signal.
        addSubscriber(apiClient.confirmOrder(param.getParams()),
                new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(BaseResponse tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                        OrderDetailView view = OrderDetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toConfirmOrder();
                        }
                    }
                });
    }

}
