/*
 * Presenter contract for paged coupon loading, joining the coupon activity, and reading the Page
 * and member info.
 */
package app.manager.coupon;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface CouponPresenter extends BasePresenter {
    void loadCoupons();

    void joinCoupon();

    Page getPage();

    GetMemberInfo getMemberInfo();
}
