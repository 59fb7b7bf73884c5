/*
 * Fills a caller-supplied map with the route records for the "manager" group, one entry per
 * screen, keyed by path. Each RouteMeta built here ties a path to an activity class and marks it
 * as an ACTIVITY route. It also names the group and lists the extras the screen accepts, each with
 * an integer type code. loadInto only writes: it reads nothing from the map and keeps no state of
 * its own. It can run more than once, each run replacing the same keys with fresh records. The
 * routes under /manager/finance and /manager/purchase follow the same pattern as the first block.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.manager.module.coupon.CouponManagerActivity;
import com.telvitia.manager.module.customer.CustomerManagerActivity;
import com.telvitia.manager.module.detail.DetailManagerActivity;
import com.telvitia.manager.module.detail.edit.DetailEditActivity;
import com.telvitia.manager.module.detail.upload.UploadActivity;
import com.telvitia.manager.module.goods.GoodsManagerActivity;
import com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity;
import com.telvitia.manager.module.join.JoinActivity;
import com.telvitia.manager.module.main.BusinessActivity;
import com.telvitia.manager.module.mall.MallManagerActivity;
import com.telvitia.manager.module.mall.discount.DiscountActivity;
import com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity;
import com.telvitia.manager.module.order.OrderManagerActivity;
import com.telvitia.manager.module.order.detail.OrderDetailManagerActivity;
import com.telvitia.manager.module.pending.PendingActivity;
import com.telvitia.manager.module.physical.OrderCancelActivity;
import com.telvitia.manager.module.post.PostManagerActivity;
import com.telvitia.manager.module.post.detail.PostDetailMangerActivity;
import com.telvitia.manager.module.post.detail2.PostOrderDetailActivity;
import com.telvitia.manager.module.sign.record.SignRecordActivity;
import com.telvitia.manager.module.sold.SoldActivity;
import com.telvitia.manager.module.sold.detail.SoldDetailActivity;
import com.telvitia.manager.module.user.UserManagerActivity;
import com.telvitia.manager.module.verified.VerifiedActivity;
// finance
import com.telvitia.manager.module.finance.FinanceManagerActivity;
import com.telvitia.manager.module.finance.order.OrderRebateActivity;
import com.telvitia.manager.module.finance.order.detail.RebateDetailActivity;
import com.telvitia.manager.module.finance.rebate.RebateActivity;
import com.telvitia.manager.module.finance.sales.SalesActivity;
import com.telvitia.manager.module.finance.withdrawal.WithdrawalStatisticalActivity;
import com.telvitia.manager.module.purchase.PurchaseActivity;
import com.telvitia.manager.module.purchase.buy.BuyActivity;
import com.telvitia.manager.module.purchase.buy.detail.BuyDetailActivity;
import com.telvitia.manager.module.purchase.buy.pay.BuyPayActivity;
import com.telvitia.manager.module.purchase.goods.PurchaseGoodsActivity;
import com.telvitia.manager.module.purchase.order.BuyGoodsActivity;
import com.telvitia.manager.module.purchase.order.promotion.PromotionActivity;
import com.telvitia.manager.module.purchase.order.share.ShareEditActivity;
import com.telvitia.manager.module.purchase.sales.SalesDetailsActivity;
import com.telvitia.shop.module.processing.ProcessingActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the routing library can load this group's table through loadInto; the
 * class has no fields and no constructor logic.
 */
public class ARouter$$Group$$manager implements IRouteGroup {
  /**
   * Each put uses the path as written, with capitals, as its key, while the path stored inside
   * RouteMeta is the all-lowercase form. A lookup by key must match the key's case exactly, so
   * "/manager/businessactivity" would not find the businessActivity entry. Every entry also passes
   * -1 and Integer.MIN_VALUE as its last two arguments.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extras map uses double-brace initialisation: an anonymous HashMap subclass whose
    // instance block puts each extra name with its type code. Here "type" has code 3, the same
    // code "type" carries in the finance and purchase routes below.
    atlas.put("/manager/businessActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessActivity.class, "/manager/businessactivity", "manager", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Routes that declare no extras pass null instead of an empty map, so code reading the
    // parameter types of such a RouteMeta has to allow for null.
    atlas.put("/manager/coupon/couponManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CouponManagerActivity.class, "/manager/coupon/couponmanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    // sdMember shares type code 10 with ecGoods and discount below, so these three extras are
    // declared with one and the same type.
    atlas.put("/manager/customer/customerManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerManagerActivity.class, "/manager/customer/customermanageractivity", "manager", new java.util.HashMap<String, Integer>(){{put("sdMember", 10); }}, -1, Integer.MIN_VALUE));
    // jan carries code 8, the code this file also gives orderNo and title; extras that share a
    // code are declared with one type.
    atlas.put("/manager/detail/detailEditActivity", RouteMeta.build(RouteType.ACTIVITY, DetailEditActivity.class, "/manager/detail/detaileditactivity", "manager", new java.util.HashMap<String, Integer>(){{put("jan", 8); }}, -1, Integer.MIN_VALUE));
    // The detail edit and detail manager keys share the /manager/detail prefix but are separate
    // entries. put replaces only an identical key, so distinct paths never overwrite each other.
    atlas.put("/manager/detail/detailManagerActivity", RouteMeta.build(RouteType.ACTIVITY, DetailManagerActivity.class, "/manager/detail/detailmanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    // Several extras for one route go into the same anonymous map. HashMap keeps no order, so the
    // order of these puts carries no meaning.
    atlas.put("/manager/detail/upload/uploadActivity", RouteMeta.build(RouteType.ACTIVITY, UploadActivity.class, "/manager/detail/upload/uploadactivity", "manager", new java.util.HashMap<String, Integer>(){{put("ecGoods", 10); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // ecGoodsId takes code 4, as do id and orderId everywhere they appear in this file, while
    // orderNo uses 8. Ids and order numbers are therefore declared with different types.
    atlas.put("/manager/goods/goodsDetailManagerActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailManagerActivity.class, "/manager/goods/goodsdetailmanageractivity", "manager", new java.util.HashMap<String, Integer>(){{put("ecGoodsId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/goods/goodsManagerActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsManagerActivity.class, "/manager/goods/goodsmanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/join/joinActivity", RouteMeta.build(RouteType.ACTIVITY, JoinActivity.class, "/manager/join/joinactivity", "manager", null, -1, Integer.MIN_VALUE));
    // discountActivity takes no extras, while the detail screen on the next line receives a
    // discount extra with code 10.
    atlas.put("/manager/mall/discount/discountActivity", RouteMeta.build(RouteType.ACTIVITY, DiscountActivity.class, "/manager/mall/discount/discountactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/mall/discount/discountDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DiscountDetailActivity.class, "/manager/mall/discount/discountdetailactivity", "manager", new java.util.HashMap<String, Integer>(){{put("discount", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/mall/mallManagerActivity", RouteMeta.build(RouteType.ACTIVITY, MallManagerActivity.class, "/manager/mall/mallmanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    // There are three extras here: onlyShow and isSignOrder share code 0, and id has code 4. The
    // same 0 code appears on edit and isHelper, so all these flags are declared with one type.
    atlas.put("/manager/order/orderDetailManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailManagerActivity.class, "/manager/order/orderdetailmanageractivity", "manager", new java.util.HashMap<String, Integer>(){{put("onlyShow", 0); put("isSignOrder", 0); put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/order/orderManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrderManagerActivity.class, "/manager/order/ordermanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    // The cancel screen's class lives in the physical package, but its key sits under
    // /manager/order/physical. The key path, not the package, decides how it is reached.
    atlas.put("/manager/order/physical/orderCancelActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCancelActivity.class, "/manager/order/physical/ordercancelactivity", "manager", null, -1, Integer.MIN_VALUE));
    // orderNo (code 8) and orderId (code 4) are separate extras, so a caller can pass the order
    // number, the id, or both, each under its own name.
    atlas.put("/manager/pending/pendingActivity", RouteMeta.build(RouteType.ACTIVITY, PendingActivity.class, "/manager/pending/pendingactivity", "manager", new java.util.HashMap<String, Integer>(){{put("orderNo", 8); put("orderId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/post/postDetailMangerActivity", RouteMeta.build(RouteType.ACTIVITY, PostDetailMangerActivity.class, "/manager/post/postdetailmangeractivity", "manager", new java.util.HashMap<String, Integer>(){{put("orderId", 4); }}, -1, Integer.MIN_VALUE));
    // title is a code-8 extra and isHelper a code-0 extra. Both names are matched as written, so
    // callers must use the same spelling and case.
    atlas.put("/manager/post/postManagerActivity", RouteMeta.build(RouteType.ACTIVITY, PostManagerActivity.class, "/manager/post/postmanageractivity", "manager", new java.util.HashMap<String, Integer>(){{put("title", 8); put("isHelper", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/post/postOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostOrderDetailActivity.class, "/manager/post/postorderdetailactivity", "manager", new java.util.HashMap<String, Integer>(){{put("orderId", 4); }}, -1, Integer.MIN_VALUE));
    // ProcessingActivity comes from the shop module's package, yet it is registered with a
    // /manager path and the group "manager". It is therefore loaded together with the other
    // manager routes.
    atlas.put("/manager/processing/processingActivity", RouteMeta.build(RouteType.ACTIVITY, ProcessingActivity.class, "/manager/processing/processingactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/sign/record/signRecordActivity", RouteMeta.build(RouteType.ACTIVITY, SignRecordActivity.class, "/manager/sign/record/signrecordactivity", "manager", null, -1, Integer.MIN_VALUE));
    // soldActivity takes orderNo, while soldDetailActivity on the next line takes id instead, so
    // the two screens are keyed by different extras.
    atlas.put("/manager/sold/soldActivity", RouteMeta.build(RouteType.ACTIVITY, SoldActivity.class, "/manager/sold/soldactivity", "manager", new java.util.HashMap<String, Integer>(){{put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/sold/soldDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SoldDetailActivity.class, "/manager/sold/solddetailactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/user/userManagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserManagerActivity.class, "/manager/user/usermanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    // This is the last entry before the finance and purchase block. Those routes keep the group
    // name "manager", so they load into the same map during the same call.
    atlas.put("/manager/verified/verifiedActivity", RouteMeta.build(RouteType.ACTIVITY, VerifiedActivity.class, "/manager/verified/verifiedactivity", "manager", null, -1, Integer.MIN_VALUE));
    // finance
    atlas.put("/manager/finance/financeManagerActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceManagerActivity.class, "/manager/finance/financemanageractivity", "manager", null, -1, Integer.MIN_VALUE));
    // id and type use codes 4 and 3 here, the same pair as buyPayActivity and
    // rebateDetailActivity. These three screens take their extras under identical names and types.
    atlas.put("/manager/finance/orderRebateActivity", RouteMeta.build(RouteType.ACTIVITY, OrderRebateActivity.class, "/manager/finance/orderrebateactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/finance/rebateActivity", RouteMeta.build(RouteType.ACTIVITY, RebateActivity.class, "/manager/finance/rebateactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/finance/salesActivity", RouteMeta.build(RouteType.ACTIVITY, SalesActivity.class, "/manager/finance/salesactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/finance/withdrawalStatisticalActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawalStatisticalActivity.class, "/manager/finance/withdrawalstatisticalactivity", "manager", null, -1, Integer.MIN_VALUE));
    // buyActivity takes no extras, while buyDetailActivity on the next line adds an edit flag
    // (code 0) alongside its id.
    atlas.put("/manager/purchase/buyActivity", RouteMeta.build(RouteType.ACTIVITY, BuyActivity.class, "/manager/purchase/buyactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/purchase/buyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BuyDetailActivity.class, "/manager/purchase/buydetailactivity", "manager", new java.util.HashMap<String, Integer>(){{put("edit", 0); put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/purchase/buyGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, BuyGoodsActivity.class, "/manager/purchase/buygoodsactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/purchase/buyPayActivity", RouteMeta.build(RouteType.ACTIVITY, BuyPayActivity.class, "/manager/purchase/buypayactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // PromotionActivity is imported from purchase.order.promotion, but its key is
    // /manager/purchase/promotion/promotionActivity, without the order segment; callers must use
    // the key path.
    atlas.put("/manager/purchase/promotion/promotionActivity", RouteMeta.build(RouteType.ACTIVITY, PromotionActivity.class, "/manager/purchase/promotion/promotionactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/purchase/purchaseActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseActivity.class, "/manager/purchase/purchaseactivity", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/purchase/purchaseGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseGoodsActivity.class, "/manager/purchase/purchasegoodsactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/manager/purchase/salesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SalesDetailsActivity.class, "/manager/purchase/salesdetailsactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    // ShareEditActivity's class sits under purchase.order.share, while its key is
    // /manager/purchase/share/shareEditActivity. As with the other entries, only the key decides
    // how it is reached.
    atlas.put("/manager/purchase/share/shareEditActivity", RouteMeta.build(RouteType.ACTIVITY, ShareEditActivity.class, "/manager/purchase/share/shareeditactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    // RebateDetailActivity lives in the finance package, yet its path is
    // /manager/rebate/rebateDetailActivity, outside /manager/finance. It still belongs to this
    // group because its group argument is "manager".
    atlas.put("/manager/rebate/rebateDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RebateDetailActivity.class, "/manager/rebate/rebatedetailactivity", "manager", new java.util.HashMap<String, Integer>(){{put("id", 4); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
