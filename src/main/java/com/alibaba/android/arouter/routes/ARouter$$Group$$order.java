/*
 * Registers the three "order" group routes (order confirmation, order detail and order list) into
 * the map passed to loadInto. Each is keyed by its mixed-case path and holds the screen class, the
 * lowercase path and the extras with their type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.order.OrderListActivity;
import com.telvitia.shop.module.order.confirm.ConfirmOrderActivity;
import com.telvitia.shop.module.order.detail.OrderDetailActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // goodsList uses code 9, the code imageList also carries in the preview group, while the two
    // flags share code 0.
    atlas.put("/order/confirm/confirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/order/confirm/confirmorderactivity", "order", new java.util.HashMap<String, Integer>(){{put("goodsList", 9); put("isUseCoupon", 0); put("isNeedDraw", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/detail/orderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/detail/orderdetailactivity", "order", new java.util.HashMap<String, Integer>(){{put("orderId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/orderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order/orderlistactivity", "order", new java.util.HashMap<String, Integer>(){{put("current", 3); }}, -1, Integer.MIN_VALUE));
  }
}
