/*
 * Puts the two "settings" group routes, the settings screen and its user sub-screen, into the
 * caller's map. Neither declares extras, so both pass null for the extras map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.settings.SettingsActivity;
import com.telvitia.shop.module.settings.user.UserActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/settingsActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/settings/settingsactivity", "settings", null, -1, Integer.MIN_VALUE));
    // The user screen's key nests under /settings/user, but it belongs to the same settings group
    // and loads during the same call.
    atlas.put("/settings/user/userActivity", RouteMeta.build(RouteType.ACTIVITY, UserActivity.class, "/settings/user/useractivity", "settings", null, -1, Integer.MIN_VALUE));
  }
}
