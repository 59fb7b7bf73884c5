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
    routes.put("score", ARouter$$Group$$score.class);
    routes.put("comment", ARouter$$Group$$comment.class);
    routes.put("register", ARouter$$Group$$register.class);
    routes.put("forget", ARouter$$Group$$forget.class);
    routes.put("address", ARouter$$Group$$address.class);
    routes.put("settings", ARouter$$Group$$settings.class);
    routes.put("about", ARouter$$Group$$about.class);
    routes.put("web", ARouter$$Group$$web.class);
    routes.put("goods", ARouter$$Group$$goods.class);
    routes.put("direct", ARouter$$Group$$direct.class);
    routes.put("traceability", ARouter$$Group$$traceability.class);
    routes.put("preview", ARouter$$Group$$preview.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("store", ARouter$$Group$$store.class);
    routes.put("prep", ARouter$$Group$$prep.class);
    routes.put("manager", ARouter$$Group$$manager.class);
    routes.put("coupon", ARouter$$Group$$coupon.class);
    routes.put("customer", ARouter$$Group$$customer.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("feedback", ARouter$$Group$$feedback.class);
    routes.put("withdraw", ARouter$$Group$$withdraw.class);
  }
}
