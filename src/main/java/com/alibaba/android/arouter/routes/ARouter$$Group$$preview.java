/*
 * Adds the one "preview" group route to the caller's map. Its extras are position with code 3 and
 * imageList with code 9, the code goodsList also carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.preview.PreviewActivity;

import java.util.Map;

public class ARouter$$Group$$preview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/preview/previewActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewActivity.class, "/preview/previewactivity", "preview", new java.util.HashMap<String, Integer>(){{put("position", 3); put("imageList", 9); }}, -1, Integer.MIN_VALUE));
  }
}
