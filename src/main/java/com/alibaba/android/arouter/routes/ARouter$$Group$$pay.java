/*
 * Puts the two "pay" group routes, payment and payment result, into the caller's map under their
 * mixed-case paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.pay.PayActivity;
import com.telvitia.shop.module.pay.PayResultActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // There are six extras: amount and orderNo share code 8, supplie and type share code 3, and
    // orderId and ecMemberId share code 4. Names such as supplie are matched exactly as spelled.
    atlas.put("/pay/payActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/pay/payactivity", "pay", new java.util.HashMap<String, Integer>(){{put("amount", 8); put("orderNo", 8); put("supplie", 3); put("orderId", 4); put("ecMemberId", 4); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/payResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/pay/payresultactivity", "pay", new java.util.HashMap<String, Integer>(){{put("amount", 8); put("orderId", 4); }}, -1, Integer.MIN_VALUE));
  }
}
