/*
 * Puts the five "score" group routes into the caller's map, each under its path as written. Each
 * record holds the screen class, the lowercase path, the group name and any declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.message.MessageActivity;
import com.telvitia.shop.module.score.ScoreActivity;
import com.telvitia.shop.module.score.goods.ScoreGoodsActivity;
import com.telvitia.shop.module.score.result.ScoreResultActivity;
import com.telvitia.shop.module.score.submit.ScoreSubmitActivity;

import java.util.Map;

public class ARouter$$Group$$score implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key starts its last segment with a capital, "ScoreGoodsActivity", unlike the other keys
    // here, and lookups must match that case exactly.
    atlas.put("/score/goods/ScoreGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreGoodsActivity.class, "/score/goods/scoregoodsactivity", "score", new java.util.HashMap<String, Integer>(){{put("orderId", 4); }}, -1, Integer.MIN_VALUE));
    // MessageActivity comes from the message package but is registered under /score, so it loads
    // as part of the score group.
    atlas.put("/score/messageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/score/messageactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/score/result/scoreResultActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreResultActivity.class, "/score/result/scoreresultactivity", "score", new java.util.HashMap<String, Integer>(){{put("commentId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/score/scoreActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreActivity.class, "/score/scoreactivity", "score", null, -1, Integer.MIN_VALUE));
    // scoreForm is the only extra in this group with code 10; the other extras declared here,
    // orderId and commentId, use code 4.
    atlas.put("/score/submit/scoreSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreSubmitActivity.class, "/score/submit/scoresubmitactivity", "score", new java.util.HashMap<String, Integer>(){{put("scoreForm", 10); }}, -1, Integer.MIN_VALUE));
  }
}
