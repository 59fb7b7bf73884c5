/*
 * Adds the single "prep" group route to the caller's map, keyed by its path as written and
 * declaring one extra, cabinetNo, with type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.prep.PrepActivity;

import java.util.Map;

public class ARouter$$Group$$prep implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/prep/prepActivity", RouteMeta.build(RouteType.ACTIVITY, PrepActivity.class, "/prep/prepactivity", "prep", new java.util.HashMap<String, Integer>(){{put("cabinetNo", 8); }}, -1, Integer.MIN_VALUE));
  }
}
