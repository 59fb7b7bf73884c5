/*
 * Registers the "customer" group's single activity route, with no declared extras and the same
 * priority -1 and extra Integer.MIN_VALUE as the other routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.customer.CustomerActivity;

import java.util.Map;

public class ARouter$$Group$$customer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/customer/customerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerActivity.class, "/customer/customeractivity", "customer", null, -1, Integer.MIN_VALUE));
  }
}
