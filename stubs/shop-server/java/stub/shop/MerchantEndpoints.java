// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The merchant area's endpoints: the store owner's dashboard and onboarding state, goods and
// prices, orders, after-sales, cancellations, in-transit goods and sign-for records, answered
// from seed/merchant.json, and the goods from seed/mall.json's mallGoods (one goods list, shared with
// the mall area, whose MallEndpoints answers activityList). Seed keys:
//   merchantMembers      store owners (same shape as members[]); Store adds them to members[]
//   merchantShops        sdMemberId -> the store's own settings (expiry, balance, notices, auto-sign)
//   merchantCards        real-name cards {sdMemberId, status, content}
//   merchantCatalogs     categories {id, parent_id, level, category_name}
//   merchantBrands       brands, each with the categoryId it is filed under
//   mallGoods            the stores' goods, one EcGoods record each with ownerSdMemberId, class1/class2,
//                        goods_status (1 on sale, 2 off), isNew and the market prices
//   merchantOrders       orders: the Order fields, the store (sdMemberId, parentMemberId), the
//                        receiver and goods[]
//   merchantAfterSales   after-sales requests (AfterSales fields) with their chat[]
// Counts on the dashboard and in the in-transit screen are worked out from these records and from
// the mall and finance areas' rows of the store (coupons, customers, purchase requests), so they
// follow what the app does (prices saved, orders signed or cancelled, requests filed).
package stub.shop;

import static stub.shop.Store.now;
import static stub.shop.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class MerchantEndpoints {
    private final Store store;

    private MerchantEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        MerchantEndpoints m = new MerchantEndpoints(store);
        t.put("ecshop/ecadmin/adminHome", Endpoints.signedIn(store, m::adminHome));
        t.put("ecshop/sdmember/getMemberCardById", Endpoints.signedIn(store, m::memberCard));
        t.put("ecshop/sdmember/alterDelistingNotice", Endpoints.signedIn(store, m::alterDelistingNotice));
        t.put("ecshop/sdmember/updateMemberCheckStatus", Endpoints.signedIn(store, m::updateCheckStatus));
        t.put("ecshop/ecadmin/shareMemberIdQRCode", Endpoints.signedIn(store, m::shareQrCode));
        t.put("ecshop/ecadmin/getOpenStoreCode", Endpoints.signedIn(store, m::openStoreCode));
        t.put("ecshop/ecadmin/ecGoodsList", Endpoints.signedIn(store, m::goodsList));
        t.put("ecshop/ecadmin/showEcGoods", Endpoints.signedIn(store, m::showGoods));
        t.put("ecshop/ecadmin/synReferencePrice", Endpoints.signedIn(store, (req, member) -> m.syncReferencePrice(member, 1)));
        t.put("ecshop/ecadmin/refuseSynRefPrice", Endpoints.signedIn(store, (req, member) -> m.syncReferencePrice(member, 2)));
        orElse(t, "ecshop/ecgoods/queryCatalog", m::storeOwner, m::catalogs);
        t.put("admin/sdbrandmanagement/getBrandList", m::brands);
        t.put("ecshop/ecadmin/getEcGoodsInfo", Endpoints.signedIn(store, m::goodsInfo));
        t.put("ecshop/ecadmin/getEcGoodsRate", Endpoints.signedIn(store, m::goodsRate));
        t.put("ecshop/ecadmin/saveEcGoods", Endpoints.signedIn(store, m::saveGoods));
        t.put("ecshop/ecgoods/downloadGoodsPosterCode", Endpoints.signedIn(store, m::posterCode));
        t.put("ecshop/ecadmin/queryOrderList", Endpoints.signedIn(store, m::orderList));
        t.put("ecshop/ecadmin/orderInfo", Endpoints.signedIn(store, m::orderInfo));
        orElse(t, "ecshop/ecorders/confirmOrder", req -> m.order(req.param("orderId")) != null, Endpoints.signedIn(store, m::confirmOrder));
        orElse(t, "ecshop/ecorders/cancelOrder", req -> m.order(req.param("orderId")) != null, Endpoints.signedIn(store, m::cancelOrder));
        t.put("ecshop/ecorderservice/afterSalesList", Endpoints.signedIn(store, m::afterSalesList));
        t.put("ecshop/ecorderservice/afterSalesDetail", Endpoints.signedIn(store, m::afterSalesDetail));
        t.put("ecshop/ecorderservice/afterSalesReply", Endpoints.signedIn(store, m::afterSalesReply));
        t.put("ecshop/ecorderservice/apply", Endpoints.signedIn(store, m::applyAfterSales));
        t.put("ecshop/ecorders/getPhysicalStoreJourneyOrderList", Endpoints.signedIn(store, m::journeyGoods));
        t.put("ecshop/ecorders/getPhysicalStoreNum", Endpoints.signedIn(store, m::storeNum));
        t.put("ecshop/ecorders/isSignButton", Endpoints.signedIn(store, m::switchAutoSign));
        t.put("ecshop/ecorders/querySignOrdersList", Endpoints.signedIn(store, m::signOrders));
        t.put("ecshop/ecorders/getStoreOrderSignForList", Endpoints.signedIn(store, m::signRecords));
    }

    /** A path other areas may answer too: this area answers the requests that concern it. */
    private static void orElse(Map<String, Endpoints.Endpoint> t, String path, Predicate<Request> mine, Endpoints.Endpoint handler) {
        Endpoints.Endpoint earlier = t.get(path);
        t.put(path, req -> earlier == null || mine.test(req) ? handler.handle(req) : earlier.handle(req));
    }

    /** Whether the request comes from a store owner of this area's seed (known by phone). */
    private boolean storeOwner(Request req) {
        JsonObject member = store.memberByToken(req.token());
        String phone = member == null ? null : Store.str(member.getAsJsonObject("ecMember"), "phone");
        return first(store.data("merchantMembers").getAsJsonArray(), o -> Store.str(o.getAsJsonObject("ecMember"), "phone").equals(phone)) != null;
    }

    // ---- dashboard and onboarding ----

    /**
     * GET adminHome -> AdminHome: the store's name and settings, with its goods, orders, coupons,
     * customers and purchase requests counted from their rows.
     */
    private JsonObject adminHome(Request req, JsonObject member) {
        long sd = sdMemberId(member);
        JsonObject shop = shop(sd);
        JsonObject o = Endpoints.ok();
        o.add("shopName", member.getAsJsonObject("sdMember").get("shopName"));
        for (String k : new String[]{"expireDate", "delistingNotice", "balance"}) {
            o.add(k, shop.get(k));
        }
        List<JsonObject> coupons = MallEndpoints.couponsReceived(store, sd);
        long used = coupons.stream().filter(MallEndpoints::ordered).count();
        o.addProperty("drawCoupon", coupons.size());
        o.addProperty("usedCoupon", used);
        JsonObject data = new JsonObject();
        data.addProperty("receiveCount", coupons.size());
        data.addProperty("orderCount", used);
        o.add("data", data);
        List<JsonObject> customers = MallEndpoints.customers(store, sd);
        o.addProperty("ecMemberCount", customers.stream().filter(c -> num(c, "type") == 1).count());
        o.addProperty("sdMemberCount", customers.stream().filter(c -> num(c, "type") == 2).count());
        o.addProperty("asktobuyCount", all("financeAskToBuy", r -> num(r, "sdMemberId") == sd).size());
        o.add("goodsStatistical", goodsStatistical(sd));
        JsonObject orders = new JsonObject();
        orders.addProperty("notPay", orders(sd, x -> num(x, "orderStatus") == 1).size());
        orders.addProperty("notDelivery", orders(sd, x -> num(x, "orderStatus") == 2 || num(x, "orderStatus") == 3).size());
        orders.addProperty("notSignIn", orders(sd, x -> num(x, "orderStatus") == 4).size());
        o.add("orderStatistical", orders);
        o.addProperty("untreatedOrder", orders(sd, x -> num(x, "orderStatus") == 6).size());
        o.addProperty("afterSalesCount", afterSales(sd, a -> inProcess(a)).size());
        o.add("physicalStoreNum", storeNum(req, member));
        return o;
    }

    private JsonObject memberCard(Request req, JsonObject member) {
        JsonObject o = Endpoints.ok();
        o.add("sdMemberCard", first(store.data("merchantCards").getAsJsonArray(), c -> num(c, "sdMemberId") == sdMemberId(member)));
        return o;
    }

    private JsonObject alterDelistingNotice(Request req, JsonObject member) {
        shop(sdMemberId(member)).addProperty("delistingNotice", 0);
        return Endpoints.ok();
    }

    /** GET updateMemberCheckStatus: the onboarding steps the app reports done (submitData, agreement, cardStatus). */
    private JsonObject updateCheckStatus(Request req, JsonObject member) {
        JsonObject sd = member.getAsJsonObject("sdMember");
        for (String k : new String[]{"submitData", "agreement", "cardStatus"}) {
            if (req.param(k) != null) sd.addProperty(k, Integer.parseInt(req.param(k)));
        }
        return Endpoints.ok();
    }

    /** POST shareMemberIdQRCode -> ShareMemberIdQRCode: the address of the member's mini-program code. */
    private JsonObject shareQrCode(Request req, JsonObject member) {
        JsonObject o = Endpoints.ok();
        o.addProperty("ShareQRCode", here(req) + "qr/member/" + member.getAsJsonObject("ecMember").get("id").getAsLong()
                + ".png?path=" + enc(req.param("path", "")));
        return o;
    }

    /** GET getOpenStoreCode -> OpenStoreCode: the address of the store's code, named for the shop. */
    private JsonObject openStoreCode(Request req, JsonObject member) {
        JsonObject o = Endpoints.ok();
        o.addProperty("openStoreCode", here(req) + "qr/store/" + sdMemberId(member) + ".png?path=" + enc(req.param("path", ""))
                + "&shopName=" + enc(req.param("shopName", "")));
        return o;
    }

    // ---- goods ----

    private JsonObject goodsStatistical(long sd) {
        JsonObject s = new JsonObject();
        s.addProperty("upCount", goods(sd, g -> num(g, "goods_status") == 1).size());
        // The app reads this count under "downCountt" (GoodsStatistical).
        s.addProperty("downCountt", goods(sd, g -> num(g, "goods_status") == 2).size());
        s.addProperty("newCount", goods(sd, g -> num(g, "isNew") == 1).size());
        return s;
    }

    /** GET ecGoodsList -> EcGoodsList: the store's goods by status, categories and keyword (each if sent), one page. */
    private JsonObject goodsList(Request req, JsonObject member) {
        long sd = sdMemberId(member);
        String keyword = req.param("goodsKeyword");
        List<JsonObject> found = goods(sd, g -> (req.param("goodsStatus") == null || String.valueOf(num(g, "goods_status")).equals(req.param("goodsStatus")))
                && (req.param("claseId1") == null || String.valueOf(num(g, "class1")).equals(req.param("claseId1")))
                && (req.param("claseId2") == null || String.valueOf(num(g, "class2")).equals(req.param("claseId2")))
                && (keyword == null || Store.str(g, "ec_goods_name").contains(keyword) || Store.str(g, "goods_jan_code").contains(keyword)));
        JsonArray list = new JsonArray();
        for (JsonObject g : page(found, req)) list.add(ecGoods(g, member));
        JsonObject o = Endpoints.ok();
        o.add("list", list);
        o.addProperty("total", found.size());
        o.add("goodsStatistical", goodsStatistical(sd));
        return o;
    }

    /** The list's EcGoods: the record, with the retail profit worked out from price, tax and cost. */
    private JsonObject ecGoods(JsonObject g, JsonObject member) {
        JsonObject e = g.deepCopy();
        double profit = dbl(g, "ec_sales_price") / (1 + dbl(g, "tax_rate") / 100) - dbl(g, "retail_price");
        e.addProperty("retail_profit", Math.round(profit * 100) / 100.0);
        e.addProperty("sg_retail_profit", Math.round(profit * 100) / 100.0);
        e.addProperty("isSynReferencePrice", num(member.getAsJsonObject("sdMember"), "isSynReferencePrice"));
        return e;
    }

    /** GET showEcGoods: the new arrivals go on sale. */
    private JsonObject showGoods(Request req, JsonObject member) {
        for (JsonObject g : goods(sdMemberId(member), g -> num(g, "isNew") == 1)) {
            g.addProperty("isNew", 0);
            g.addProperty("goods_status", 1);
        }
        return Endpoints.ok();
    }

    /** 1: the store's prices follow the suggested retail price (goods that have one take it now); 2: its own prices. */
    private JsonObject syncReferencePrice(JsonObject member, int mode) {
        member.getAsJsonObject("sdMember").addProperty("isSynReferencePrice", mode);
        if (mode == 1) {
            for (JsonObject g : goods(sdMemberId(member), g -> g.has("sale_reference_price"))) g.add("ec_sales_price", g.get("sale_reference_price"));
        }
        return Endpoints.ok();
    }

    /** GET queryCatalog -> QueryCatalog: the categories under parentId (0: the first level). */
    private JsonObject catalogs(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement c : store.data("merchantCatalogs").getAsJsonArray()) {
            if (String.valueOf(num(c.getAsJsonObject(), "parent_id")).equals(req.param("parentId", "0"))) list.add(c);
        }
        JsonObject o = Endpoints.ok();
        o.add("catalogList", list);
        return o;
    }

    /** GET getBrandList -> QueryBrand: the brands filed under the category parentId (0: all). */
    private JsonObject brands(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement b : store.data("merchantBrands").getAsJsonArray()) {
            String parent = req.param("parentId", "0");
            if (parent.equals("0") || String.valueOf(num(b.getAsJsonObject(), "categoryId")).equals(parent)) list.add(b);
        }
        JsonObject o = Endpoints.ok();
        o.add("brandList", list);
        return o;
    }

    /** GET getEcGoodsInfo -> EcGoodsInfo {EcGoodsInfo: EcGoodsInfoX}. */
    private JsonObject goodsInfo(Request req, JsonObject member) {
        JsonObject g = ownGoods(member, req.param("ecGoodsId"));
        if (g == null) return Endpoints.error("商品不存在");
        JsonObject info = ecGoods(g, member);
        info.add("saleReferencePrice", g.get("sale_reference_price"));
        JsonObject o = Endpoints.ok();
        o.add("EcGoodsInfo", info);
        return o;
    }

    /** GET getEcGoodsRate -> EcGoodsRate: the tax rate (percent) of the goods sdGoodsId. */
    private JsonObject goodsRate(Request req, JsonObject member) {
        JsonObject g = first(store.data("mallGoods").getAsJsonArray(), x -> num(x, "ownerSdMemberId") == sdMemberId(member)
                && String.valueOf(num(x, "goods_id")).equals(req.param("sdGoodsId")));
        if (g == null || req.param("salesPrice") == null) return Endpoints.error("商品不存在");
        JsonObject o = Endpoints.ok();
        o.add("rate", g.get("tax_rate"));
        return o;
    }

    /** POST saveEcGoods: name, sale and market price, status and price display as sent. */
    private JsonObject saveGoods(Request req, JsonObject member) {
        JsonObject g = ownGoods(member, req.param("id"));
        if (g == null) return Endpoints.error("商品不存在");
        if (req.param("ec_sales_price") != null && req.param("ecMarketPrice") != null
                && Double.parseDouble(req.param("ec_sales_price")) > Double.parseDouble(req.param("ecMarketPrice"))) {
            return Endpoints.error("自营店零售价不能大于市场价");
        }
        if (req.param("ec_goods_name") != null) g.addProperty("ec_goods_name", req.param("ec_goods_name"));
        for (String k : new String[]{"ec_sales_price", "ecMarketPrice"}) {
            if (req.param(k) != null) g.addProperty(k, Double.parseDouble(req.param(k)));
        }
        for (String k : new String[]{"goods_status", "show_price"}) {
            if (req.param(k) != null) g.addProperty(k, Integer.parseInt(req.param(k)));
        }
        return Endpoints.ok();
    }

    /** GET downloadGoodsPosterCode -> DownloadGoodsPosterCode: the poster of the goods at its price. */
    private JsonObject posterCode(Request req, JsonObject member) {
        JsonObject g = ownGoods(member, req.param("ecGoodsId"));
        if (g == null) return Endpoints.error("商品不存在");
        JsonObject o = Endpoints.ok();
        o.addProperty("goodsCardPrice", here(req) + "poster/" + num(g, "id") + ".png?price=" + g.get("ec_sales_price").getAsString());
        return o;
    }

    // ---- orders ----

    /**
     * GET queryOrderList -> QueryManagerOrderList. sdMemberId: the store's orders and its
     * franchisees'; parentMemberId instead: the franchisees' only. orderStatus 0 or absent: all;
     * -1: the after-sales requests in process (one row each, its id the request's); otherwise
     * that status. orderNo, startTime and endTime (days of addTime) narrow it.
     */
    private JsonObject orderList(Request req, JsonObject member) {
        String parent = req.param("parentMemberId");
        long sd = parent != null ? Long.parseLong(parent) : sdMemberId(member);
        String status = req.param("orderStatus", "0");
        Predicate<JsonObject> picked = x -> (parent == null && num(x, "sdMemberId") == sd) || num(x, "parentMemberId") == sd;
        Predicate<JsonObject> dated = x -> within(Store.str(x, "addTime"), req);
        String orderNo = req.param("orderNo");
        Predicate<JsonObject> numbered = x -> orderNo == null || orderNo.isEmpty() || Store.str(x, "orderNo").contains(orderNo);
        List<JsonObject> rows = new ArrayList<>();
        if (status.equals("-1")) {
            for (JsonObject a : afterSales(sd, MerchantEndpoints::inProcess)) {
                JsonObject x = order(String.valueOf(num(a, "orderId")));
                if (numbered.test(x) && dated.test(x)) {
                    JsonObject row = orderRow(x);
                    row.add("id", a.get("id"));
                    row.addProperty("statusString", inProcess(a) ? "处理中" : "已完结");
                    rows.add(row);
                }
            }
        } else {
            for (JsonElement e : store.data("merchantOrders").getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                if (picked.test(x) && dated.test(x) && numbered.test(x) && (status.equals("0") || String.valueOf(num(x, "orderStatus")).equals(status))) {
                    rows.add(orderRow(x));
                }
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req).forEach(list::add);
        JsonObject o = Endpoints.ok();
        o.add("orderDetailList", list);
        o.addProperty("total", rows.size());
        return o;
    }

    /** An order as a list row (OrderDetail). */
    private JsonObject orderRow(JsonObject x) {
        JsonObject r = new JsonObject();
        r.add("id", x.get("id"));
        r.add("orderId", x.get("id"));
        r.add("order_no", x.get("orderNo"));
        r.add("order_status", x.get("orderStatus"));
        r.add("add_time", x.get("addTime"));
        r.add("total_price", x.get("totalPrice"));
        r.add("ecName", x.get("ecName"));
        r.add("member_id", x.get("memberId"));
        r.add("type", x.get("type"));
        r.add("parentMemberId", x.get("parentMemberId"));
        r.add("shopName", x.get("shopName"));
        r.add("smShopName", x.get("shopName"));
        r.addProperty("afterSalesCount", afterSales(-1, a -> num(a, "orderId") == num(x, "id")).size());
        return r;
    }

    /** GET orderInfo -> OrderInfoManager: the order, its goods, its logistics and after-sales. */
    private JsonObject orderInfo(Request req, JsonObject member) {
        JsonObject x = order(req.param("id"));
        if (x == null) return Endpoints.error("订单不存在");
        JsonObject ecOrders = x.deepCopy();
        ecOrders.remove("goods");
        JsonObject detail = new JsonObject();
        for (String k : new String[]{"receiverName", "receiverMobile", "addressAll", "addTime"}) detail.add(k, x.get(k));
        ecOrders.add("ecOrderDetail", detail);
        JsonObject o = Endpoints.ok();
        o.add("ecOrders", ecOrders);
        JsonArray goods = new JsonArray();
        for (JsonElement g : x.getAsJsonArray("goods")) goods.add(g);
        o.add("ecOrderGoodsList", goods);
        List<JsonObject> requests = afterSales(-1, a -> num(a, "orderId") == num(x, "id"));
        o.addProperty("afterSalesCount", requests.size());
        o.addProperty("orderServiceId", requests.isEmpty() ? 0 : num(requests.get(requests.size() - 1), "id"));
        if (Store.str(x, "logisticsCode") != null) {
            JsonArray track = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("date", Store.str(x, "shipTime"));
            step.addProperty("detail", num(x, "orderStatus") >= 5 ? "已签收" : "运输中，发往" + Store.str(x, "addressAll"));
            track.add(step);
            o.addProperty("logistics", track.toString());
        } else {
            o.add("logistics", JsonNull.INSTANCE);
        }
        return o;
    }

    /** GET confirmOrder: the store signs for a shipped order (status 4 -> 5). */
    private JsonObject confirmOrder(Request req, JsonObject member) {
        JsonObject x = order(req.param("orderId"));
        if (num(x, "orderStatus") != 4) return Endpoints.error("当前订单尚未发货");
        x.addProperty("orderStatus", 5);
        x.addProperty("confirmTime", now());
        x.addProperty("isAutoSign", 0);
        return Endpoints.ok();
    }

    /** GET cancelOrder: a cancellation the customer asked for (status 6) is granted (-> 8, cancelled). */
    private JsonObject cancelOrder(Request req, JsonObject member) {
        JsonObject x = order(req.param("orderId"));
        if (num(x, "orderStatus") != 6) return Endpoints.error("该订单不能取消");
        x.addProperty("orderStatus", 8);
        return Endpoints.ok();
    }

    // ---- after-sales ----

    private JsonObject afterSalesList(Request req, JsonObject member) {
        JsonArray data = new JsonArray();
        for (JsonObject a : afterSales(-1, a -> Store.str(a, "orderNo").equals(req.param("orderNo")))) data.add(afterSalesRecord(a));
        JsonObject o = Endpoints.ok();
        o.add("data", data);
        o.addProperty("total", data.size());
        return o;
    }

    private JsonObject afterSalesDetail(Request req, JsonObject member) {
        JsonObject a = afterSale(req.param("id"));
        if (a == null) return Endpoints.error("售后不存在");
        JsonObject o = Endpoints.ok();
        o.add("afterSales", afterSalesRecord(a));
        o.add("chatRecordList", a.get("chat"));
        return o;
    }

    /** GET afterSalesReply: the store's reply (type 0) joins the thread. */
    private JsonObject afterSalesReply(Request req, JsonObject member) {
        JsonObject a = afterSale(req.param("id"));
        String content = req.param("content", "").trim();
        if (a == null) return Endpoints.error("售后不存在");
        if (content.isEmpty()) return Endpoints.error("内容不能为空");
        JsonObject chat = new JsonObject();
        chat.addProperty("addTime", now());
        chat.addProperty("content", content);
        chat.addProperty("type", 0);
        a.getAsJsonArray("chat").add(chat);
        JsonObject o = Endpoints.ok();
        o.addProperty("sysDate", now());
        o.addProperty("content", content);
        return o;
    }

    /** POST apply (JSON): a new request on the order, in process (status 0). */
    private JsonObject applyAfterSales(Request req, JsonObject member) {
        JsonObject x = order(req.param("orderId"));
        if (x == null || !Store.str(x, "orderNo").equals(req.param("orderNo"))) return Endpoints.error("订单不存在");
        if (req.param("wechat", "").isEmpty()) return Endpoints.error("微信号不能为空");
        JsonArray all = store.data("merchantAfterSales").getAsJsonArray();
        long id = store.nextId("merchantAfterSales", 9101);
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.add("orderId", x.get("id"));
        a.add("orderNo", x.get("orderNo"));
        a.addProperty("memberId", Long.parseLong(req.param("memberId", "0")));
        a.addProperty("type", Integer.parseInt(req.param("type", "3")));
        a.addProperty("reason", req.param("reason"));
        a.addProperty("imgs", req.param("imgs"));
        a.addProperty("wechat", req.param("wechat"));
        a.addProperty("status", 0);
        a.addProperty("createTime", now());
        a.add("chat", new JsonArray());
        all.add(a);
        return Endpoints.ok();
    }

    private JsonObject afterSalesRecord(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.remove("chat");
        r.addProperty("statusString", inProcess(a) ? "处理中" : "已完结");
        return r;
    }

    private static boolean inProcess(JsonObject a) {
        return num(a, "status") == 0 || num(a, "status") == 3;
    }

    // ---- in-transit goods and signing ----

    /** GET getPhysicalStoreJourneyOrderList: the goods of the store's shipped orders, summed by goods. */
    private JsonObject journeyGoods(Request req, JsonObject member) {
        Map<String, JsonObject> byJan = new LinkedHashMap<>();
        for (JsonObject x : orders(sdMemberId(member), x -> num(x, "orderStatus") == 4)) {
            for (JsonElement e : x.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject row = byJan.computeIfAbsent(Store.str(g, "goodsJanCode"), jan -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("goodsJanCode", jan);
                    r.add("goodsName", g.get("goodsName"));
                    r.addProperty("num", 0);
                    return r;
                });
                row.addProperty("num", num(row, "num") + num(g, "goodsAmount"));
            }
        }
        String search = req.param("searchName", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : byJan.values()) {
            if (Store.str(r, "goodsName").contains(search) || Store.str(r, "goodsJanCode").contains(search)) rows.add(r);
        }
        return pageResponse(rows, req);
    }

    /** GET getPhysicalStoreNum -> PhysicalStoreNum {isAutoSign, num {goodsNum, orderNum}}. */
    private JsonObject storeNum(Request req, JsonObject member) {
        List<JsonObject> shipped = orders(sdMemberId(member), x -> num(x, "orderStatus") == 4);
        long goods = 0;
        for (JsonObject x : shipped) {
            for (JsonElement g : x.getAsJsonArray("goods")) goods += num(g.getAsJsonObject(), "goodsAmount");
        }
        JsonObject n = new JsonObject();
        n.addProperty("goodsNum", goods);
        n.addProperty("orderNum", shipped.size());
        JsonObject o = Endpoints.ok();
        o.add("isAutoSign", shop(sdMemberId(member)).get("isAutoSign"));
        o.add("num", n);
        return o;
    }

    /** GET isSignButton: the store's automatic signing is switched over. */
    private JsonObject switchAutoSign(Request req, JsonObject member) {
        JsonObject shop = shop(sdMemberId(member));
        shop.addProperty("isAutoSign", num(shop, "isAutoSign") == 1 ? 0 : 1);
        return Endpoints.ok();
    }

    /** GET querySignOrdersList: the store's orders of orderStatus, by number or waybill and addTime days. */
    private JsonObject signOrders(Request req, JsonObject member) {
        String search = req.param("searchName", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : orders(sdMemberId(member), x -> String.valueOf(num(x, "orderStatus")).equals(req.param("orderStatus", "4"))
                && within(Store.str(x, "addTime"), req) && matches(x, search))) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "orderNo", "orderStatus", "addTime", "totalPrice", "isAutoSign", "logisticsCode"}) r.add(k, x.get(k));
            r.add("confirmTime", x.get("confirmTime"));
            rows.add(r);
        }
        return pageResponse(rows, req);
    }

    /** GET getStoreOrderSignForList: the orders the store signed for, by content and confirm days. */
    private JsonObject signRecords(Request req, JsonObject member) {
        String content = req.param("content", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : orders(sdMemberId(member), x -> Store.str(x, "confirmTime") != null
                && within(Store.str(x, "confirmTime"), req) && matches(x, content))) {
            JsonObject r = new JsonObject();
            r.add("id", x.get("id"));
            r.add("order_no", x.get("orderNo"));
            r.add("order_status", x.get("orderStatus"));
            r.add("add_time", x.get("addTime"));
            r.add("confirm_time", x.get("confirmTime"));
            r.add("total_price", x.get("totalPrice"));
            r.add("is_auto_sign", x.get("isAutoSign"));
            r.add("logistics_code", x.get("logisticsCode"));
            rows.add(r);
        }
        return pageResponse(rows, req);
    }

    private static boolean matches(JsonObject x, String text) {
        return Store.str(x, "orderNo").contains(text) || (Store.str(x, "logisticsCode") != null && Store.str(x, "logisticsCode").contains(text));
    }

    // ---- records ----

    private static long sdMemberId(JsonObject member) {
        return member.getAsJsonObject("ecMember").get("sdMemberId").getAsLong();
    }

    private JsonObject shop(long sd) {
        return store.data("merchantShops").getAsJsonObject().getAsJsonObject(String.valueOf(sd));
    }

    private List<JsonObject> goods(long sd, Predicate<JsonObject> p) {
        return all("mallGoods", g -> num(g, "ownerSdMemberId") == sd && p.test(g));
    }

    private JsonObject ownGoods(JsonObject member, String id) {
        return first(store.data("mallGoods").getAsJsonArray(), g -> num(g, "ownerSdMemberId") == sdMemberId(member) && String.valueOf(num(g, "id")).equals(id));
    }

    private List<JsonObject> orders(long sd, Predicate<JsonObject> p) {
        return all("merchantOrders", x -> num(x, "sdMemberId") == sd && p.test(x));
    }

    private JsonObject order(String id) {
        return first(store.data("merchantOrders").getAsJsonArray(), x -> String.valueOf(num(x, "id")).equals(id));
    }

    /** The after-sales requests on the orders of store sd (-1: of any store) that pass p. */
    private List<JsonObject> afterSales(long sd, Predicate<JsonObject> p) {
        return all("merchantAfterSales", a -> (sd < 0 || num(order(String.valueOf(num(a, "orderId"))), "sdMemberId") == sd) && p.test(a));
    }

    private JsonObject afterSale(String id) {
        return first(store.data("merchantAfterSales").getAsJsonArray(), a -> String.valueOf(num(a, "id")).equals(id));
    }

    private List<JsonObject> all(String key, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.data(key).getAsJsonArray()) {
            if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject first(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private static double dbl(JsonObject o, String name) {
        return o.get(name).getAsDouble();
    }

    /** The page asked for (page from 1, limit rows). */
    private static List<JsonObject> page(List<JsonObject> rows, Request req) {
        int limit = Integer.parseInt(req.param("limit", "10"));
        int from = (Integer.parseInt(req.param("page", "1")) - 1) * limit;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
    }

    /** {page: PageResponse {currPage, pageSize, list, totalCount, totalPage}}. */
    private static JsonObject pageResponse(List<JsonObject> rows, Request req) {
        int limit = Integer.parseInt(req.param("limit", "10"));
        JsonObject p = new JsonObject();
        p.addProperty("currPage", Integer.parseInt(req.param("page", "1")));
        p.addProperty("pageSize", limit);
        JsonArray list = new JsonArray();
        page(rows, req).forEach(list::add);
        p.add("list", list);
        p.addProperty("totalCount", rows.size());
        p.addProperty("totalPage", (rows.size() + limit - 1) / limit);
        JsonObject o = Endpoints.ok();
        o.add("page", p);
        return o;
    }

    /** Whether the day of time ("yyyy-MM-dd ...") lies within startTime..endTime, both days included. */
    private static boolean within(String time, Request req) {
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        String start = req.param("startTime");
        String end = req.param("endTime");
        return (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0);
    }

    /** This server's own address, as the app reached it. */
    private static String here(Request req) {
        return "http://" + req.header("Host") + "/";
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
