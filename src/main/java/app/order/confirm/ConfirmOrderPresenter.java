/*
 * Presenter for the order-confirmation screen. Each public request builds a fresh CommonParam of
 * string values and sends it through the EcShopApi client. It then registers the resulting call
 * with addSubscriber, together with a callback that forwards the data to the matching
 * ConfirmOrderView method and skips the call when getView() returns null. The requests share no
 * state beyond the API client and the member info captured at construction, so they can be issued
 * in any order. Results come back through the view, never as return values.
 */
package app.order.confirm;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.CouponLuckDraw;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.GetOrderFreight;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryEcAddressList;
import com.telvitia.common.response.ShippingAddressInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.CallbackWrapper;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import com.alibaba.fastjson.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

public final class ConfirmOrderPresenter extends ApiPresenter<ConfirmOrderView> implements BasePresenter {
    /**
     * API client passed in at construction; every request in this class goes through it.
     */
    public EcShopApi apiClient;
    /**
     * Captured once from UserSession in the constructor; replacing the session's member info
     * afterwards does not update this field.
     */
    public GetMemberInfo memberInfo;

    public ConfirmOrderPresenter(ConfirmOrderView confirmOrderView, EcShopApi ecShopApi) {
        super(confirmOrderView);
        // The Kotlin checks throw if the view or the client is null.
        Intrinsics.checkNotNullParameter(confirmOrderView, "view");
        Intrinsics.checkNotNullParameter(ecShopApi, "apiClient");
        this.apiClient = ecShopApi;
        GetMemberInfo memberInfo2 = UserSession.Companion.getInstance().getMemberInfo();
        // Throws if the session holds no member info, so this presenter can only be built after
        // member info has been stored.
        Intrinsics.checkNotNull(memberInfo2);
        this.memberInfo = memberInfo2;
    }

    /**
     * Turns every numeric argument into text: useBalance 1, shipPrice 12.5 and addressId 42 become
     * "1", "12.5" and "42", and a shipPrice of 10 becomes "10.0". The goods JSON is sent in its
     * string form, and payType is fixed to APP.
     */
    public void createOrder(final int supplierType, final long addressId, final double shipPrice, final Integer couponId, final int useBalance, JSONObject orderGoodsList) {
        Intrinsics.checkNotNullParameter(orderGoodsList, "orderGoodsList");
        CommonParam commonParam = new CommonParam();
        String goodsText = orderGoodsList.toString();
        Intrinsics.checkNotNullExpressionValue(goodsText, "orderGoodsList.toString()");
        commonParam.put("orderGoodsList", goodsText);
        commonParam.put("isUseBalance", String.valueOf(useBalance));
        commonParam.put("shipPrice", String.valueOf(shipPrice));
        commonParam.put("ecAddressId", String.valueOf(addressId));
        commonParam.put("payType", "APP");
        // A null couponId leaves orderCouponId out of the request entirely rather than sending an
        // empty value.
        if (couponId != null) {
            commonParam.put("orderCouponId", String.valueOf(couponId.intValue()));
        }
        commonParam.put("ecMmeberId", "" + (String) commonParam.getParams().get("ecMemberId"));
        commonParam.put("supplie", String.valueOf(supplierType));
        // The double cast through the raw Map reuses the same parameter map under the type the API
        // method expects, and a cast copies nothing. The result reaches the view through
        // toCreateOrder.
        addSubscriber(this.apiClient.createOrder((Map<String, Object>) (Map) commonParam.getParams()), new ResponseCallback<AddOrderPay>(getView()) {
            @Override
            public void onData(AddOrderPay addOrderPay) {
                Intrinsics.checkNotNullParameter(addOrderPay, "tResponse");
                ConfirmOrderView view = ConfirmOrderPresenter.this.getView();
                if (view != null) {
                    view.toCreateOrder(addOrderPay);
                }
            }
        });
    }

    /**
     * Sends each array in Arrays.toString form: sdGoodsIds {101, 102} gives "[101, 102]",
     * salesPrices {9.9, 20.0} gives "[9.9, 20.0]", and an empty array gives "[]". The three
     * lengths are not compared here.
     */
    public void queryOrderFreight(int[] sdGoodsIds, double[] salesPrices, int[] counts) {
        Intrinsics.checkNotNullParameter(sdGoodsIds, "sdGoodsIds");
        Intrinsics.checkNotNullParameter(salesPrices, "salesPrices");
        Intrinsics.checkNotNullParameter(counts, "counts");
        CommonParam commonParam = new CommonParam();
        String arrays = Arrays.toString(sdGoodsIds);
        Intrinsics.checkNotNullExpressionValue(arrays, "java.util.Arrays.toString(this)");
        commonParam.put("sdGoodsIds", arrays);
        String arrays2 = Arrays.toString(salesPrices);
        Intrinsics.checkNotNullExpressionValue(arrays2, "java.util.Arrays.toString(this)");
        commonParam.put("salesPrices", arrays2);
        String arrays3 = Arrays.toString(counts);
        Intrinsics.checkNotNullExpressionValue(arrays3, "java.util.Arrays.toString(this)");
        commonParam.put("counts", arrays3);
        addSubscriber(this.apiClient.getOrderFreight((Map<String, Object>) (Map) commonParam.getParams()), new ResponseCallback<GetOrderFreight>(getView()) {
            @Override
            public void onData(GetOrderFreight getOrderFreight) {
                Intrinsics.checkNotNullParameter(getOrderFreight, "tResponse");
                ConfirmOrderView view = ConfirmOrderPresenter.this.getView();
                if (view != null) {
                    view.toOrderFreight(getOrderFreight);
                }
            }
        });
    }

    /**
     * Looks up one address for a supplier, sending the supplier type as supplie and the code as
     * supplierCodes; the answer goes to toShippingAddressInfo.
     */
    public void queryShippingAddress(long addressId, int supplierType, String supplierCode) {
        Intrinsics.checkNotNullParameter(supplierCode, "supplierCode");
        CommonParam commonParam = new CommonParam();
        commonParam.put("id", String.valueOf(addressId));
        commonParam.put("supplie", String.valueOf(supplierType));
        commonParam.put("supplierCodes", supplierCode);
        addSubscriber(this.apiClient.getShippingAddressInfo(commonParam.getParams()), new ResponseCallback<ShippingAddressInfo>(getView()) {
            @Override
            public void onData(ShippingAddressInfo shippingAddressInfo) {
                Intrinsics.checkNotNullParameter(shippingAddressInfo, "tResponse");
                ConfirmOrderView view = ConfirmOrderPresenter.this.getView();
                if (view != null) {
                    view.toShippingAddressInfo(shippingAddressInfo);
                }
            }
        });
    }

    /**
     * Sends only the goods JSON text; the response goes to toLuckDraw.
     */
    public void queryLuckDraw(JSONObject orderGoodsList) {
        Intrinsics.checkNotNullParameter(orderGoodsList, "orderGoodsList");
        CommonParam commonParam = new CommonParam();
        String goodsText = orderGoodsList.toString();
        Intrinsics.checkNotNullExpressionValue(goodsText, "orderGoodsList.toString()");
        commonParam.put("orderGoodsList", goodsText);
        addSubscriber(this.apiClient.couponLuckDraw(commonParam.getParams()), new ResponseCallback<CouponLuckDraw>(getView()) {
            @Override
            public void onData(CouponLuckDraw couponLuckDraw) {
                Intrinsics.checkNotNullParameter(couponLuckDraw, "tResponse");
                ConfirmOrderView view = ConfirmOrderPresenter.this.getView();
                if (view != null) {
                    view.toLuckDraw(couponLuckDraw);
                }
            }
        });
    }

    /**
     * Returns the member info captured in the constructor; no request in this class reads or
     * changes it.
     */
    public GetMemberInfo getMemberInfo() {
        return this.memberInfo;
    }

    /**
     * Sends an empty parameter set. It is the only request in this class that uses
     * CallbackWrapper, whose success hook is onSuccess rather than onData.
     */
    public void queryCoupons() {
        CommonParam commonParam = new CommonParam();
        addSubscriber(this.apiClient.queryCoupon(commonParam.getParams()), new CallbackWrapper<QueryCoupon>(getView()) {
            @Override
            public void onSuccess(QueryCoupon queryCoupon) {
                Intrinsics.checkNotNullParameter(queryCoupon, "tResponse");
                ConfirmOrderView view = ConfirmOrderPresenter.this.getView();
                if (view != null) {
                    view.toQueryCoupon(queryCoupon);
                }
            }
        });
    }

    /**
     * Sends an empty parameter set and hands the address list to toAddressList.
     */
    public void queryAddressList() {
        CommonParam commonParam = new CommonParam();
        addSubscriber(this.apiClient.queryAddressList(commonParam.getParams()), new ResponseCallback<QueryEcAddressList>(getView()) {
            @Override
            public void onData(QueryEcAddressList queryEcAddressList) {
                Intrinsics.checkNotNullParameter(queryEcAddressList, "tResponse");
                ConfirmOrderView view = ConfirmOrderPresenter.this.getView();
                if (view != null) {
                    view.toAddressList(queryEcAddressList);
                }
            }
        });
    }
}
