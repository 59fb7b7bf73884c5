/*
 * Receives presenter results: the coupon entries unwrapped from the response page, and the full
 * cart response.
 */
package app.coupon.my;

import com.telvitia.common.bean.EcOrderCoupon;
import com.telvitia.common.response.QueryGoodsCart;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface MyCouponView  extends BaseView {

  void toList(List<EcOrderCoupon> value);

  void toQueryCart(QueryGoodsCart value);

}
