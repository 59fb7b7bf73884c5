/*
 * Registers WebActivity as the single route of the "web" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // url, content and title all carry type code 8, so all three are passed the same kind of
    // value.
    atlas.put("/web/webActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/webactivity", "web", new java.util.HashMap<String, Integer>(){{put("url", 8); put("content", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
