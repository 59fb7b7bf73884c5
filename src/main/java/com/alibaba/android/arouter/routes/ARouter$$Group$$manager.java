package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
// mall
import com.telvitia.manager.module.coupon.CouponManagerActivity;
import com.telvitia.manager.module.customer.CustomerManagerActivity;
import com.telvitia.manager.module.detail.DetailManagerActivity;
import com.telvitia.manager.module.detail.edit.DetailEditActivity;
import com.telvitia.manager.module.detail.upload.UploadActivity;
import com.telvitia.manager.module.mall.MallManagerActivity;
import com.telvitia.manager.module.mall.discount.DiscountActivity;
import com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity;
import com.telvitia.manager.module.post.PostManagerActivity;
import com.telvitia.manager.module.post.detail.PostDetailMangerActivity;
import com.telvitia.manager.module.post.detail2.PostOrderDetailActivity;
import com.telvitia.manager.module.user.UserManagerActivity;
import com.telvitia.manager.module.verified.VerifiedActivity;

import java.util.Map;

/**
 * Registers every route of the "manager" group. Each key is the path callers navigate to, and each
 * value pairs that path with its activity class and the names and type codes of the extras it
 * takes.
 */
public class ARouter$$Group$$manager implements IRouteGroup {
  /**
   * Only adds to the caller's map and never removes from it. Map.put replaces an existing value
   * with the same key, so a path repeated here, or already in atlas, keeps only the last activity
   * put for it. Every key is distinct, so the order of the lines has no effect.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the path's mixed case, while the third argument is the same path in lowercase:
    // "/manager/businessActivity" is stored as "/manager/businessactivity". A new route needs both
    // spellings. The group string "manager" equals the first path segment, as on every line here.
    // mall
    // A null parameter map means the route declares no extras. Routes with extras build a small
    // anonymous HashMap subclass instead.
    atlas.put("/manager/coupon/couponManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CouponManagerActivity.class, "/manager/coupon/couponmanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/customer/customerManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerManagerActivity.class, "/manager/customer/customermanageractivity", "manager", new java.util.HashMap<String, Integer>(){{put("sdMember", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/detail/detailEditActivity", RouteMeta.build(RouteType.ACTIVITY, DetailEditActivity.class, "/manager/detail/detaileditactivity", "manager", new java.util.HashMap<String, Integer>(){{put("jan", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/detail/detailManagerActivity", RouteMeta.build(RouteType.ACTIVITY, DetailManagerActivity.class, "/manager/detail/detailmanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    // A route may list several extras. Each name must match, exactly as written, the extra the
    // caller supplies.
    atlas.put("/manager/detail/upload/uploadActivity", RouteMeta.build(RouteType.ACTIVITY, UploadActivity.class, "/manager/detail/upload/uploadactivity", "manager", new java.util.HashMap<String, Integer>(){{put("ecGoods", 10); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/mall/discount/discountActivity", RouteMeta.build(RouteType.ACTIVITY, DiscountActivity.class, "/manager/mall/discount/discountactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/mall/discount/discountDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DiscountDetailActivity.class, "/manager/mall/discount/discountdetailactivity", "manager", new java.util.HashMap<String, Integer>(){{put("discount", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/mall/mallManagerActivity", RouteMeta.build(RouteType.ACTIVITY, MallManagerActivity.class, "/manager/mall/mallmanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/post/postDetailMangerActivity", RouteMeta.build(RouteType.ACTIVITY, PostDetailMangerActivity.class, "/manager/post/postdetailmangeractivity", "manager", new java.util.HashMap<String, Integer>(){{put("orderId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/post/postManagerActivity", RouteMeta.build(RouteType.ACTIVITY, PostManagerActivity.class, "/manager/post/postmanageractivity", "manager", new java.util.HashMap<String, Integer>(){{put("title", 8); put("isHelper", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/post/postOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostOrderDetailActivity.class, "/manager/post/postorderdetailactivity", "manager", new java.util.HashMap<String, Integer>(){{put("orderId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/user/userManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserManagerActivity.class, "/manager/user/usermanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/verified/verifiedActivity", RouteMeta.build(RouteType.ACTIVITY, VerifiedActivity.class, "/manager/verified/verifiedactivity", "manager", null, -1, Integer.MIN_VALUE));
  }
}
