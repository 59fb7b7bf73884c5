/*
 * Registers TraceabilityDetailActivity under its own "traceability" group, even though the class
 * sits in the goods detail package; the path's first segment decides the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.goods.detail.TraceabilityDetailActivity;

import java.util.Map;

public class ARouter$$Group$$traceability implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // goodsId has code 4, as on the goods detail route.
    atlas.put("/traceability/traceabilityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TraceabilityDetailActivity.class, "/traceability/traceabilitydetailactivity", "traceability", new java.util.HashMap<String, Integer>(){{put("goodsId", 4); }}, -1, Integer.MIN_VALUE));
  }
}
