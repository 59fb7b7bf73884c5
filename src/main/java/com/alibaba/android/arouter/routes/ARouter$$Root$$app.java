package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the route groups in the build, group name to group class.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("goods", ARouter$$Group$$goods.class);
    routes.put("direct", ARouter$$Group$$direct.class);
    routes.put("traceability", ARouter$$Group$$traceability.class);
    routes.put("preview", ARouter$$Group$$preview.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("store", ARouter$$Group$$store.class);
    routes.put("prep", ARouter$$Group$$prep.class);
  }
}
