/*
 * Registers the one route of the "about" group, an activity, into the map ARouter passes in; the
 * key keeps the path's mixed case while the path stored in the meta is all lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.about.AboutActivity;

import java.util.Map;

public class ARouter$$Group$$about implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null means the screen declares no injected extras; -1 and Integer.MIN_VALUE fill the
    // priority and extra slots.
    atlas.put("/about/aboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/about/aboutactivity", "about", null, -1, Integer.MIN_VALUE));
  }
}
