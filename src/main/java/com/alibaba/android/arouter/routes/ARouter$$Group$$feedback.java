/*
 * Registers the three activity routes of the "feedback" group: the feedback form, the list and the
 * detail screen. Only the detail screen declares an extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.feedback.FeedbackActivity;
import com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity;
import com.telvitia.shop.module.feedback.list.FeedbackListActivity;

import java.util.Map;

public class ARouter$$Group$$feedback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null here and on the next line means these two screens declare no injected extras.
    atlas.put("/feedback/feedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/feedback/feedbackactivity", "feedback", null, -1, Integer.MIN_VALUE));
    atlas.put("/feedback/list/feedbackListActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackListActivity.class, "/feedback/list/feedbacklistactivity", "feedback", null, -1, Integer.MIN_VALUE));
    // id has type code 4, the same code that goodsId and addressId carry in the other groups.
    atlas.put("/feedback/detail/feedbackDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity.class, "/feedback/detail/feedbackdetailactivity", "feedback", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
  }
}
