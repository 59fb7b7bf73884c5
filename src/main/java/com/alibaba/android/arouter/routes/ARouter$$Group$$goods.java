/*
 * Registers the three activity routes of the "goods" group with the extras each screen takes.
 * TraceabilityDetailActivity sits in the same package as DetailActivity, but its path begins with
 * /traceability, so the "traceability" group registers it instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.goods.GoodsActivity;
import com.telvitia.shop.module.goods.comment.CommentActivity;
import com.telvitia.shop.module.goods.detail.DetailActivity;

import java.util.Map;

public class ARouter$$Group$$goods implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // goodsInfo has type code 10, the same code given to address and rotationImage.
    atlas.put("/goods/comment/commentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/goods/comment/commentactivity", "goods", new java.util.HashMap<String, Integer>(){{put("goodsInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/goods/detail/detailActivity", RouteMeta.build(RouteType.ACTIVITY, DetailActivity.class, "/goods/detail/detailactivity", "goods", new java.util.HashMap<String, Integer>(){{put("goodsId", 4); }}, -1, Integer.MIN_VALUE));
    // Seven extras: keyword, title, freeShip and directMail share code 8, goodsType has 3, actId 4
    // and catalog 10.
    atlas.put("/goods/goodsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsActivity.class, "/goods/goodsactivity", "goods", new java.util.HashMap<String, Integer>(){{put("catalog", 10); put("keyword", 8); put("goodsType", 3); put("title", 8); put("freeShip", 8); put("actId", 4); put("directMail", 8); }}, -1, Integer.MIN_VALUE));
  }
}
