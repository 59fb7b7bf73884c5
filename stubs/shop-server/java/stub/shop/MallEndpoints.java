// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The merchant mall area's endpoints: lottery coupons, customers and franchisees, shop info,
// discount activities and their goods, goods details and material, mail forwarding and real-name
// verification, answered from seed/mall.json. The store owner is the member of the session; rows
// are that owner's store's through ownerSdMemberId. What the app sends is kept in the "mall*"
// entries, except the store's shop info, coupon activity and card status, which are kept on its
// sdMember record, and a submitted ID card, which joins the merchant area's merchantCards.
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class MallEndpoints {
    private final Store store;

    private MallEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        MallEndpoints m = new MallEndpoints(store);
        t.put("ecshop/ecordercoupon/queryMyCouponReceive", m::couponReceives);
        t.put("ecshop/sdmember/joinCouponActivity", m::joinCouponActivity);
        t.put("ecshop/ecadmin/ecMemberManage", m::customers);
        t.put("ecshop/ecadmin/inviteOpenStore", req -> m.changeCustomer(req, "id", c -> c.addProperty("isOpenStore", true)));
        t.put("ecshop/sdmember/closeSdMemberId", req -> m.changeCustomer(req, "id", c -> c.addProperty("closeStatus", 1)));
        t.put("ecshop/sdmember/acceptSdMember", req -> m.changeCustomer(req, "id", c -> c.addProperty("sdMemberStatus", 3)));
        t.put("ecshop/ecmember/unlockVerify", req -> m.changeCustomer(req, "ecMemberId", c -> c.addProperty("unlockStatus", Integer.parseInt(req.param("unlockStatus", "2")))));
        t.put("ecshop/sdmember/updateQrCodeAndShopName", m::updateShop);
        // Also asked for by the merchant dashboard. ecshop/ecadmin/ecGoodsList is answered by
        // MerchantEndpoints from the same mallGoods.
        t.put("ecshop/ecadmin/activityList", m::activities);
        t.put("ecshop/ecadmin/actGoodsList", m::activityGoods);
        t.put("ecshop/ecadmin/joinActivity", m::joinActivity);
        t.put("ecshop/ecadmin/allJoinActivity", m::joinAllActivities);
        t.put("ecshop/ecadmin/sdGoodsDetail", m::goodsDetail);
        t.put("ecshop/ecadmin/updAskGoodsInfo", m::updateGoods);
        t.put("ecshop/ecgoodsmaterial/save", m::saveMaterial);
        t.put("ecshop/mailorders/getPendingMailOrderList", req -> m.mailOrders(req, true));
        t.put("ecshop/mailorders/queryMailOrdersList", req -> m.mailOrders(req, false));
        t.put("ecshop/mailorders/getPendingMailOrderInfo", m::mailOrder);
        t.put("ecshop/mailorders/queryMailOrdersDetail", m::mailOrder);
        t.put("ecshop/ecmember/getEcMemberList", m::forwardMembers);
        t.put("ecshop/mailorders/forwardParcel", m::forwardParcel);
        t.put("ecshop/mailorders/confirmMailOrder", req -> m.changeMailOrder(req, 3, 4));
        t.put("ecshop/mailorders/refund", req -> m.changeMailOrder(req, -1, 6));
        // A marked (watermarked) upload is kept like any upload, so the ID card read-back finds it.
        t.put("sys/oss/uploadMarkImage", req -> t.get("sys/oss/upload").handle(req));
        t.put("ecshop/sdmember/addMemberCardInfo", m::addMemberCard);
    }

    // ---- helpers ----

    private JsonObject owner(Request req) {
        return store.memberByToken(req.token());
    }

    private static long sdMemberId(JsonObject owner) {
        return owner.getAsJsonObject("sdMember").get("id").getAsLong();
    }

    private static long ecMemberId(JsonObject owner) {
        return owner.getAsJsonObject("ecMember").get("id").getAsLong();
    }

    private List<JsonObject> rows(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.data(key).getAsJsonArray()) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The customers (type 1) and franchisees (type 2) of store sd; closed franchisees are left out. */
    static List<JsonObject> customers(Store store, long sd) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.data("mallCustomers").getAsJsonArray()) {
            if (is(e.getAsJsonObject(), "ownerSdMemberId", sd) && !is(e.getAsJsonObject(), "closeStatus", 1)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The coupons that the customers of store sd received. */
    static List<JsonObject> couponsReceived(Store store, long sd) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.data("mallCouponReceives").getAsJsonArray()) {
            if (is(e.getAsJsonObject(), "ownerSdMemberId", sd)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Whether a received coupon was used: an order was placed with it. */
    static boolean ordered(JsonObject received) {
        return received.get("orderInfo") != null && !received.get("orderInfo").isJsonNull();
    }

    private static boolean is(JsonObject row, String name, long value) {
        JsonElement e = row.get(name);
        return e != null && !e.isJsonNull() && e.getAsLong() == value;
    }

    private static int num(Request req, String name, int fallback) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** PageResponse {currPage, pageSize, list, totalCount, totalPage} of one page of rows. */
    private static JsonObject page(Request req, List<JsonObject> all) {
        int page = num(req, "page", 1), limit = num(req, "limit", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("currPage", page);
        p.addProperty("pageSize", limit);
        p.add("list", list);
        p.addProperty("totalCount", all.size());
        p.addProperty("totalPage", (all.size() + limit - 1) / limit);
        return p;
    }

    private static final JsonObject NO_SESSION = Endpoints.error("token失效");

    // ---- coupons ----

    /** GET queryMyCouponReceive -> QueryMyCouponReceive: the coupons the owner's customers received. */
    private JsonObject couponReceives(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        List<JsonObject> received = couponsReceived(store, sdMemberId(owner));
        long ordered = received.stream().filter(MallEndpoints::ordered).count();
        JsonObject o = Endpoints.ok();
        JsonObject data = new JsonObject();
        data.addProperty("orderCount", ordered);
        data.addProperty("receiveCount", received.size());
        o.add("data", data);
        o.addProperty("drawCoupon", received.size());
        o.addProperty("usedCoupon", ordered);
        o.add("listNew", page(req, received).get("list"));
        o.addProperty("ecMemberId", String.valueOf(ecMemberId(owner)));
        o.addProperty("sdMemberId", String.valueOf(sdMemberId(owner)));
        o.addProperty("totleCostAmount", 0.0);
        o.add("imageList", new JsonArray());
        o.add("list", new JsonArray());
        return o;
    }

    /** GET joinCouponActivity -> JoinCouponActivity {couponActivity}: switches the store's coupon activity on or off. */
    private JsonObject joinCouponActivity(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject sd = owner.getAsJsonObject("sdMember");
        int now = Store.num(sd, "couponActivity") == 1 ? 0 : 1;
        sd.addProperty("couponActivity", now);
        JsonObject o = Endpoints.ok();
        o.addProperty("couponActivity", now);
        return o;
    }

    // ---- customers and franchisees ----

    /**
     * GET ecMemberManage (type 1 customers / 2 franchisees, keyword) -> EcMemberManager: the owner's
     * rows of that type whose name or number holds the keyword; closed franchisees are left out.
     */
    private JsonObject customers(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        long type = num(req, "type", 1);
        String keyword = req.param("keyword", "");
        List<JsonObject> mine = customers(store, sdMemberId(owner));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : mine) {
            boolean hit = Store.str(c, "name").contains(keyword) || (Store.str(c, "number") != null && Store.str(c, "number").contains(keyword));
            if (is(c, "type", type) && hit) found.add(c);
        }
        JsonObject o = Endpoints.ok();
        o.add("page", page(req, found));
        o.addProperty("flag", mine.stream().filter(c -> is(c, "unlockStatus", 1)).count());
        o.addProperty("sdMemberParenNumber", mine.stream().filter(c -> is(c, "type", 2) && is(c, "sdMemberStatus", 3)).count());
        o.addProperty("sdMemberParenNumberAll", mine.stream().filter(c -> is(c, "type", 2)).count());
        o.addProperty("ecMemberIsOpenStoreNumber", mine.stream().filter(c -> is(c, "type", 1) && c.get("isOpenStore").getAsBoolean()).count());
        return o;
    }

    /** The invite, close, accept and unlock answers: the owner's row named by idParam is changed. */
    private JsonObject changeCustomer(Request req, String idParam, java.util.function.Consumer<JsonObject> change) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        for (JsonObject c : rows("mallCustomers", c -> is(c, "ownerSdMemberId", sdMemberId(owner)))) {
            if (String.valueOf(c.get("id").getAsLong()).equals(req.param(idParam))) {
                change.accept(c);
                return Endpoints.ok();
            }
        }
        return Endpoints.error("客户不存在");
    }

    /** POST updateQrCodeAndShopName (shopName, wechatNumber, qrCodeUrl): kept on the owner's store record. */
    private JsonObject updateShop(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject shop = owner.getAsJsonObject("sdMember");
        for (String name : new String[]{"shopName", "wechatNumber", "qrCodeUrl"}) shop.addProperty(name, req.param(name));
        return Endpoints.ok();
    }

    // ---- activities ----

    /** GET activityList -> ActivityList {activityList, sysDate}. */
    private JsonObject activities(Request req) {
        JsonObject o = Endpoints.ok();
        o.add("activityList", store.data("mallActivities"));
        o.addProperty("sysDate", Store.now());
        return o;
    }

    private List<JsonObject> actGoods(JsonObject owner, String actId) {
        return rows("mallActivityGoods", g -> is(g, "sdMemberId", sdMemberId(owner)) && String.valueOf(g.get("actId").getAsLong()).equals(actId));
    }

    /** GET actGoodsList (actId) -> ActGoodsList {activityGoodsList, count, joinActGoodsCount}. */
    private JsonObject activityGoods(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        List<JsonObject> goods = actGoods(owner, req.param("actId"));
        JsonObject o = Endpoints.ok();
        o.add("activityGoodsList", page(req, goods).get("list"));
        o.addProperty("count", goods.size());
        o.addProperty("joinActGoodsCount", goods.stream().filter(g -> !g.get("sd_act_goods_id").isJsonNull()).count());
        return o;
    }

    /** GET joinActivity (sdActGoodsId, sdGoodsId): that goods of the owner joins its activity. */
    private JsonObject joinActivity(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        for (JsonObject g : rows("mallActivityGoods", g -> is(g, "sdMemberId", sdMemberId(owner)))) {
            if (String.valueOf(g.get("sdActGoodsId").getAsLong()).equals(req.param("sdActGoodsId"))
                    && String.valueOf(g.get("sdGoodsId").getAsLong()).equals(req.param("sdGoodsId"))) {
                g.add("sd_act_goods_id", g.get("sdActGoodsId"));
                return Endpoints.ok();
            }
        }
        return Endpoints.error("活动商品不存在");
    }

    /** GET allJoinActivity (actId): every goods of the owner in that activity joins it. */
    private JsonObject joinAllActivities(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        List<JsonObject> goods = actGoods(owner, req.param("actId"));
        if (goods.isEmpty()) return Endpoints.error("活动没有可参加的商品");
        goods.forEach(g -> g.add("sd_act_goods_id", g.get("sdActGoodsId")));
        return Endpoints.ok();
    }

    // ---- goods details and material ----

    private JsonObject goodsByJan(JsonObject owner, String jan) {
        List<JsonObject> found = rows("mallGoods", g -> is(g, "ownerSdMemberId", sdMemberId(owner)) && Store.str(g, "goods_jan_code").equals(jan));
        return found.isEmpty() ? null : found.get(0);
    }

    /** GET sdGoodsDetail (goodsJanCode) -> SdGoodsDetail {sdGoods}: the goods as the detail edit reads it. */
    private JsonObject goodsDetail(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject g = goodsByJan(owner, req.param("goodsJanCode"));
        if (g == null) return Endpoints.error("商品不存在");
        JsonObject sd = new JsonObject();
        sd.add("id", g.get("goods_id"));
        sd.add("goodsName", g.get("ec_goods_name"));
        sd.add("goodsJanCode", g.get("goods_jan_code"));
        sd.add("goodsMainPhotoUrl", g.get("goods_main_photo_url"));
        sd.add("info", g.get("info"));
        sd.add("retailPrice", g.get("retail_price"));
        JsonObject o = Endpoints.ok();
        o.add("sdGoods", sd);
        return o;
    }

    /** GET updAskGoodsInfo (goodsId, goodsName, goodsJanCode, goodsMainPhotoUrl, info): the goods takes them. */
    private JsonObject updateGoods(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject g = goodsByJan(owner, req.param("goodsJanCode"));
        if (g == null || !String.valueOf(g.get("goods_id").getAsLong()).equals(req.param("goodsId"))) return Endpoints.error("商品不存在");
        if (req.param("goodsName", "").isEmpty()) return Endpoints.error("商品名称不能为空");
        g.addProperty("ec_goods_name", req.param("goodsName"));
        g.addProperty("goods_main_photo_url", req.param("goodsMainPhotoUrl", ""));
        g.addProperty("info", req.param("info", ""));
        return Endpoints.ok();
    }

    /** POST ecgoodsmaterial/save {goodsId, memberId, type, info, remarks}: kept as a material of the goods. */
    private JsonObject saveMaterial(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject material = new JsonObject();
        material.addProperty("goodsId", Long.parseLong(req.param("goodsId")));
        material.addProperty("memberId", req.param("memberId"));
        material.addProperty("type", Integer.parseInt(req.param("type")));
        material.add("info", JsonParser.parseString(req.param("info")));
        material.addProperty("remarks", req.param("remarks"));
        store.data("mallMaterials").getAsJsonArray().add(material);
        return Endpoints.ok();
    }

    // ---- mail forwarding ----

    /**
     * The mail orders of the session: a store's own (sdMemberId sent) or, for the mail helper, those
     * forwarded to the member (ecMemberId sent).
     */
    private List<JsonObject> mailOrdersOf(Request req, JsonObject owner) {
        boolean helper = req.param("ecMemberId") != null && req.param("sdMemberId") == null;
        return rows("mallMailOrders", m -> helper
                ? is(m.getAsJsonObject("mailOrders"), "ecMemberId", ecMemberId(owner))
                : is(m.getAsJsonObject("mailOrders"), "memberId", sdMemberId(owner)));
    }

    /** GET getPendingMailOrderList / queryMailOrdersList -> PendingMailOrderList {page}: unpaid, or paid on. */
    private JsonObject mailOrders(Request req, boolean pending) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : mailOrdersOf(req, owner)) {
            JsonObject order = m.getAsJsonObject("mailOrders");
            if ((order.get("orderStatus").getAsInt() <= 1) != pending) continue;
            JsonObject row = new JsonObject();
            row.add("id", order.get("id"));
            row.add("orderId", order.get("id"));
            for (String name : new String[]{"orderStatus", "parcelNo", "totalPrice", "memberPayId", "orderNo", "payTime"}) row.add(name, order.get(name));
            row.add("nowDate", order.get("addTime"));
            rows.add(row);
        }
        JsonObject o = Endpoints.ok();
        o.add("page", page(req, rows));
        return o;
    }

    private JsonObject findMailOrder(Request req, JsonObject owner) {
        for (JsonObject m : rows("mallMailOrders", m -> true)) {
            JsonObject order = m.getAsJsonObject("mailOrders");
            boolean mine = is(order, "memberId", sdMemberId(owner)) || is(order, "ecMemberId", ecMemberId(owner));
            if (mine && String.valueOf(order.get("id").getAsLong()).equals(req.param("orderId"))) return m;
        }
        return null;
    }

    /** GET getPendingMailOrderInfo / queryMailOrdersDetail (orderId) -> PendingMailOrderInfo {mailOrders, mailOrdersGoodsList}. */
    private JsonObject mailOrder(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject m = findMailOrder(req, owner);
        if (m == null) return Endpoints.error("订单不存在");
        JsonObject o = Endpoints.ok();
        o.add("mailOrders", m.get("mailOrders"));
        o.add("mailOrdersGoodsList", m.get("goods"));
        return o;
    }

    /** GET getEcMemberList (content: mobile) -> EcMemberList {page of ForwardMember}: the owner's customers by mobile. */
    private JsonObject forwardMembers(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        String mobile = req.param("content", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows("mallCustomers", c -> is(c, "ownerSdMemberId", sdMemberId(owner)) && is(c, "type", 1))) {
            if (!Store.str(c, "phone").contains(mobile)) continue;
            JsonObject f = new JsonObject();
            f.add("ecMemberId", c.get("memberId"));
            f.add("name", c.get("name"));
            f.addProperty("cartName", "");
            f.addProperty("head_photos_url", "");
            found.add(f);
        }
        JsonObject o = Endpoints.ok();
        o.add("page", page(req, found));
        return o;
    }

    /** GET forwardParcel (ecMemberId, orderId): an unforwarded parcel of the store goes to that customer. */
    private JsonObject forwardParcel(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject m = findMailOrder(req, owner);
        if (m == null) return Endpoints.error("订单不存在");
        JsonObject order = m.getAsJsonObject("mailOrders");
        if (!order.get("ecMemberId").isJsonNull()) return Endpoints.error("邮包已转发");
        for (JsonObject c : rows("mallCustomers", c -> is(c, "ownerSdMemberId", sdMemberId(owner)))) {
            if (String.valueOf(c.get("memberId").getAsLong()).equals(req.param("ecMemberId"))) {
                order.add("ecMemberId", c.get("memberId"));
                order.add("ecMemberName", c.get("name"));
                order.addProperty("ecMemberHeadUrl", "");
                return Endpoints.ok();
            }
        }
        return Endpoints.error("会员不存在");
    }

    /** GET confirmMailOrder / refund (orderId): the order moves from status "from" (-1: any unfinished) to "to". */
    private JsonObject changeMailOrder(Request req, int from, int to) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject m = findMailOrder(req, owner);
        if (m == null) return Endpoints.error("订单不存在");
        JsonObject order = m.getAsJsonObject("mailOrders");
        int status = order.get("orderStatus").getAsInt();
        if (from >= 0 ? status != from : status >= 4) return Endpoints.error("订单状态已变更");
        order.addProperty("orderStatus", to);
        if (to == 4) order.addProperty("confirmTime", Store.now());
        return Endpoints.ok();
    }

    // ---- verification ----

    /**
     * POST addMemberCardInfo {cardName, cardType, cardNo, cardFrontal, cardReverse, sdMemberId}: the
     * store's card, in place of the one it had, waits for review (1), and so does its card status.
     */
    private JsonObject addMemberCard(Request req) {
        JsonObject owner = owner(req);
        if (owner == null) return NO_SESSION;
        JsonObject card = new JsonObject();
        for (String name : new String[]{"cardName", "cardType", "cardNo", "cardFrontal", "cardReverse", "sdMemberId"}) {
            String value = req.param(name);
            if (value == null || value.isEmpty()) return Endpoints.error("证件信息不完整");
            card.addProperty(name, value);
        }
        long sd = sdMemberId(owner);
        JsonArray cards = store.data("merchantCards").getAsJsonArray();
        rows("merchantCards", c -> is(c, "sdMemberId", sd)).forEach(cards::remove);
        card.addProperty("id", store.nextId("merchantCards", 1));
        card.addProperty("sdMemberId", sd);
        card.addProperty("status", 1);
        card.addProperty("content", "");
        cards.add(card);
        owner.getAsJsonObject("sdMember").addProperty("cardStatus", 1);
        return Endpoints.ok();
    }
}
