/*
 * Both routes are activities with priority -1. TaxActivity takes five extras and
 * TaxLogisticsActivity two, each extra declared with a type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.tax.TaxActivity;
import com.telvitia.shop.module.tax.TaxLogisticsActivity;

import java.util.Map;

/**
 * Registers the two routes of the "tax" group (parcel tracking), with the extras of their
 * @Autowired fields.
 */
public class ARouter$$Group$$tax implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isPost and flag share code 0, orderStatus has 3, logistics 8 and logisticsData 10.
    atlas.put("/tax/taxActivity", RouteMeta.build(RouteType.ACTIVITY, TaxActivity.class, "/tax/taxactivity", "tax", new java.util.HashMap<String, Integer>(){{put("logisticsData", 10); put("isPost", 0); put("orderStatus", 3); put("flag", 0); put("logistics", 8); }}, -1, Integer.MIN_VALUE));
    // logisticsList has code 9, which no other route here uses, and order has 10.
    atlas.put("/tax/taxLogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, TaxLogisticsActivity.class, "/tax/taxlogisticsactivity", "tax", new java.util.HashMap<String, Integer>(){{put("logisticsList", 9); put("order", 10); }}, -1, Integer.MIN_VALUE));
  }
}
