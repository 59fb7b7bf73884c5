/*
 * Two load requests a view can trigger: the coupon list and the goods cart.
 */
package app.coupon.my;

import com.eldevik.framework.base.BasePresenter;

public interface MyCouponPresenter extends BasePresenter {

  void loadCouponList();

  void loadCart();
}
