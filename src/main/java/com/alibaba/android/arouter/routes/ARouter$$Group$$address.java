/*
 * Registers the "address" group's two activity routes, the address list and the address editor.
 * Each comes with a map from extra name to the type code ARouter uses when it fills that screen's
 * injected fields.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.address.AddressActivity;
import com.telvitia.shop.module.address.edit.AddressEditActivity;

import java.util.Map;

public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isSelect and edit carry the same type code, 0, while addressId carries 4.
    atlas.put("/address/addressActivity", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/address/addressactivity", "address", new java.util.HashMap<String, Integer>(){{put("isSelect", 0); put("edit", 0); put("addressId", 4); }}, -1, Integer.MIN_VALUE));
    // Both extras of the editor, address and storeAddress, share type code 10.
    atlas.put("/address/edit/addressEditActivity", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/address/edit/addresseditactivity", "address", new java.util.HashMap<String, Integer>(){{put("address", 10); put("storeAddress", 10); }}, -1, Integer.MIN_VALUE));
  }
}
