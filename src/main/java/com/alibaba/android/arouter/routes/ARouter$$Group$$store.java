/*
 * Registers the two activity routes of the "store" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.store.StoreActivity;
import com.telvitia.shop.module.store.StoreDetailActivity;

import java.util.Map;

public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail screen's path has a /detail/ segment that its class's package lacks. Its one
    // extra, rotationImage, has type code 10; the store screen on the next line takes none.
    atlas.put("/store/detail/storeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StoreDetailActivity.class, "/store/detail/storedetailactivity", "store", new java.util.HashMap<String, Integer>(){{put("rotationImage", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/storeActivity", RouteMeta.build(RouteType.ACTIVITY, StoreActivity.class, "/store/storeactivity", "store", null, -1, Integer.MIN_VALUE));
  }
}
