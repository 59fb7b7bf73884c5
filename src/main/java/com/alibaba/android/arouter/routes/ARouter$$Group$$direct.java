/*
 * Registers DirectActivity as the only route of the "direct" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.direct.DirectActivity;

import java.util.Map;

public class ARouter$$Group$$direct implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra name is kept as spelled, supplie, with type code 3; an extra passed under any
    // other spelling is a different key.
    atlas.put("/direct/directActivity", RouteMeta.build(RouteType.ACTIVITY, DirectActivity.class, "/direct/directactivity", "direct", new java.util.HashMap<String, Integer>(){{put("supplie", 3); }}, -1, Integer.MIN_VALUE));
  }
}
