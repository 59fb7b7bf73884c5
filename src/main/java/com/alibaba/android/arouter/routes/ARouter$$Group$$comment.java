/*
 * Registers ScoreDetailActivity under the "comment" group. The group comes from the path's first
 * segment, not from the class's package, so the root index lists this class as "comment".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.score.detail.ScoreDetailActivity;

import java.util.Map;

public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single extra, id, is declared with type code 4.
    atlas.put("/comment/scoreDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreDetailActivity.class, "/comment/scoredetailactivity", "comment", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
  }
}
