/*
 * Registers ForgetActivity as the only route of the "forget" group, with no extras; the root index
 * maps "forget" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.forget.ForgetActivity;

import java.util.Map;

public class ARouter$$Group$$forget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/forget/forgetActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetActivity.class, "/forget/forgetactivity", "forget", null, -1, Integer.MIN_VALUE));
  }
}
