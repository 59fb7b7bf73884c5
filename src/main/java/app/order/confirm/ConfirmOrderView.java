/*
 * Callbacks through which ConfirmOrderPresenter delivers results. Each of its six requests maps to
 * one method here, for example createOrder to toCreateOrder and queryCoupons to toQueryCoupon, and
 * each call receives a response already checked to be non-null.
 */
package app.order.confirm;

import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.CouponLuckDraw;
import com.telvitia.common.response.GetOrderFreight;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryEcAddressList;
import com.telvitia.common.response.ShippingAddressInfo;
import com.eldevik.framework.base.BaseView;

public interface ConfirmOrderView extends BaseView {
    void toAddressList(QueryEcAddressList response);

    void toCreateOrder(AddOrderPay response);

    void toLuckDraw(CouponLuckDraw response);

    void toOrderFreight(GetOrderFreight response);

    void toQueryCoupon(QueryCoupon response);

    void toShippingAddressInfo(ShippingAddressInfo response);
}
