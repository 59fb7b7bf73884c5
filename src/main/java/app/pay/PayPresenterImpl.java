/*
 * Starts payment requests for the pay screen. Each method checks that orderNo is not null, builds
 * a CommonParam, and passes the matching EcShopApi observable with a ResponseCallback to
 * addSubscriber. The parsed reply is then forwarded to one PayView method. The calls share no
 * state beyond apiClient, and any reply that arrives while getView() returns null is dropped.
 */
package app.pay;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.PayApp;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class PayPresenterImpl extends ApiPresenter<PayView> implements PayPresenter{

    public EcShopApi apiClient;

    /**
     * Construction fails at the null check when the UserSession singleton holds no member info.
     */
    public PayPresenterImpl(PayView view,  EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");

        this.apiClient = apiClient;

        GetMemberInfo info = UserSession.Companion.getInstance().getMemberInfo();
        Intrinsics.checkNotNull(info);
    }

    @Override
    public void payOrderApp(String orderNo) {
        // A null order number fails here, before any request is built.
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");

        CommonParam param = new CommonParam();
        param.put("orderNo", orderNo);
        // payType is fixed to "APP"; the reply goes to toAddOrderPay.
        param.put("payType", "APP");

        addSubscriber(apiClient.addOrderPay(param.getParams()),
                new ResponseCallback<AddOrderPay>(getView()) {
                    @Override
                    public void onData(AddOrderPay tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse, "tResponse");

                        // getView() is read when the reply arrives, so a screen with no view
                        // attached at that moment receives nothing.
                        PayView view = PayPresenterImpl.this.getView();
                        if(view != null){
                            view.toAddOrderPay(tResponse);
                        }

                    }
                });
    }

    @Override
    public void payHeliAli(String orderNo) {
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");

        CommonParam param = new CommonParam();
        param.put("orderNo", orderNo);

        // Sends only orderNo; unlike the other three requests, the reply is parsed as PayApp
        // rather than AddOrderPay.
        addSubscriber(apiClient.payWithHeLiAlipay(param.getParams()),
                new ResponseCallback<PayApp>(getView()) {
                    @Override
                    public void onData(PayApp tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse, "tResponse");

                        PayView view = PayPresenterImpl.this.getView();
                        if(view != null){
                            view.toHLiPayAliOrderPay(tResponse);
                        }

                    }
                });
    }

    @Override
    public void payAli(String orderNo) {
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");

        CommonParam param = new CommonParam();
        param.put("orderNo", orderNo);

        // Same parameters as payHeliAli but a different endpoint, with an AddOrderPay reply sent
        // to toAliOrderPay.
        addSubscriber(apiClient.aliOrderPay(param.getParams()),
                new ResponseCallback<AddOrderPay>(getView()) {
                    @Override
                    public void onData(AddOrderPay tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse, "tResponse");

                        PayView view = PayPresenterImpl.this.getView();
                        if(view != null){
                            view.toAliOrderPay(tResponse);
                        }

                    }
                });
    }

    @Override
    public void payHeliWxMail(long ecMemberId, String orderNo, long orderId) {
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");

        CommonParam param = new CommonParam();
        // All three values are sent as strings and the longs are written in decimal; for example,
        // orderId 57 and ecMemberId 9 become "57" and "9".
        param.put("orderNo", orderNo);
        param.put("orderId", String.valueOf(orderId));
        param.put("ecMemberId", String.valueOf(ecMemberId));

        // ecMemberId comes from the caller, not from the session.
        addSubscriber(apiClient.payWithHeLiWxMailOrder(param.getParams()),
                new ResponseCallback<AddOrderPay>(getView()) {
                    @Override
                    public void onData(AddOrderPay tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse, "tResponse");

                        PayView view = PayPresenterImpl.this.getView();
                        if(view != null){
                            view.toHeLiWxMailOrderPay(tResponse);
                        }

                    }
                });
    }

}
