/*
 * Registers the two activity routes of the "share" group, ShareActivity and ShareDescActivity,
 * neither with extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.share.ShareActivity;
import com.telvitia.shop.module.share.ShareDescActivity;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes go into the same map, so their keys must differ; a second put under an equal key
    // would replace the first.
    atlas.put("/share/shareDescActivity", RouteMeta.build(RouteType.ACTIVITY, ShareDescActivity.class, "/share/sharedescactivity", "share", null, -1, Integer.MIN_VALUE));
    atlas.put("/share/shareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/share/shareactivity", "share", null, -1, Integer.MIN_VALUE));
  }
}
