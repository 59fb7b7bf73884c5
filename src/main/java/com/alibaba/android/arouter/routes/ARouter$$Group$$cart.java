/*
 * Registers CartActivity as the only route of the "cart" group, with no extras declared (null
 * map), keyed by its mixed-case path with a lower-cased copy inside the meta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.cart.CartActivity;

import java.util.Map;

public class ARouter$$Group$$cart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cart/cartActivity", RouteMeta.build(RouteType.ACTIVITY, CartActivity.class, "/cart/cartactivity", "cart", null, -1, Integer.MIN_VALUE));
  }
}
