/*
 * View callbacks for the two coupon results: the page of received coupons and the outcome of
 * joining the coupon activity.
 */
package app.manager.coupon;

import com.telvitia.common.response.JoinCouponActivity;
import com.telvitia.common.response.QueryMyCouponReceive;
import com.eldevik.framework.base.BaseView;

public interface CouponView extends BaseView {
    void toQueryMyCouponReceive(QueryMyCouponReceive responseList);

    void toJoinCouponActivity(JoinCouponActivity response);
}
