/*
 * Registers the two activity routes of the "coupon" group, CouponListActivity and
 * MyCouponListActivity, neither with extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.coupon.CouponListActivity;
import com.telvitia.shop.module.coupon.my.MyCouponListActivity;

import java.util.Map;

public class ARouter$$Group$$coupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coupon/couponListActivity", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/coupon/couponlistactivity", "coupon", null, -1, Integer.MIN_VALUE));
    // The deeper path /coupon/my/... still belongs to "coupon", since only the first segment names
    // the group.
    atlas.put("/coupon/my/myCouponListActivity", RouteMeta.build(RouteType.ACTIVITY, MyCouponListActivity.class, "/coupon/my/mycouponlistactivity", "coupon", null, -1, Integer.MIN_VALUE));
  }
}
