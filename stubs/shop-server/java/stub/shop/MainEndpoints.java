// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The main area's endpoints: the main screen (cart badge, store invitation, franchise state),
// the home feed, categories, the cart and search (the share codes are the merchant area's).
// Seed keys (seed/main.json): homeBanners (served with the notices), homeCatalogs, homeTipsOff,
// couponOffer (the shop's coupon: amount, days valid), searchHotKeys,
// searchHistory. The goods, activities and cart are the goods area's
// (goodsCatalogue, goodsActivities, goodsCarts: a line's "selected" is its tick, ticked when
// absent); a claimed coupon joins the orders area's orderCoupons. The goods lists, the coupon,
// the draw check, the notices and the mine tab's figures are answered by GoodsEndpoints,
// OrdersEndpoints, ReviewsEndpoints and WalletEndpoints.
package stub.shop;

import static stub.shop.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

final class MainEndpoints {
    private final Store store;

    private MainEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        MainEndpoints e = new MainEndpoints(store);
        // main screen
        t.put("ecshop/ecgoodscart/getEcGoodsCartNum", e.member(e::cartCount));
        t.put("ecshop/sdmember/registered", e.member(e::registerStore));
        t.put("ecshop/ecmember/refuseOpenStore", e.member((m, req) -> set(m.getAsJsonObject("ecMember"), "isOpenStore", false)));
        t.put("ecshop/sdmember/acceptCloseSdMember", e.member(MainEndpoints::acceptClose));
        t.put("ecshop/sdmember/closeAnnouncementStatus", e.member((m, req) -> set(m.getAsJsonObject("ecMember"), "closeAnnouncement", 0)));
        // home
        t.put("ecshop/ecgoods/homePageGoods", e.member(e::homePageGoods));
        t.put("ecshop/ecgoods/queryCatalog", e::catalogs);
        t.put("ecshop/ecgoods/homeSeckillGoods", e.member(e::seckill));
        t.put("admin/sdactivity/isTips", e.member(e::tipsOff));
        // Guess-you-like pages through the goods as the goods list does.
        t.put("ecshop/ecgoods/guessLike", req -> t.get("ecshop/ecgoods/queryGoodsList").handle(req));
        t.put("ecshop/ecordercoupon/addCoupon", e.member(e::addCoupon));
        // cart
        t.put("ecshop/ecgoodscart/queryGoodsCart", e.member(e::cart));
        t.put("ecshop/ecgoodscart/addGoodsNum", e.member(e::addGoodsNum));
        t.put("ecshop/ecgoodscart/delGoodsCart", e.member(e::deleteLine));
        t.put("ecshop/ecgoodscart/allSelected", e.member(e::selectAll));
        // search
        t.put("ecshop/echotsearch/queryHotSearch", e.member(e::hotSearch));
        t.put("ecshop/echissearch/delHisSearch", e.member(e::deleteHistory));
    }

    // ---- helpers ----

    /** An endpoint for the session's member; without one, the app is told its token has lapsed. */
    private Endpoints.Endpoint member(BiFunction<JsonObject, Request, JsonObject> handler) {
        return Endpoints.signedIn(store, (req, member) -> handler.apply(member, req));
    }

    private static long memberId(JsonObject member) {
        return member.getAsJsonObject("ecMember").get("id").getAsLong();
    }

    private static JsonObject set(JsonObject o, String name, Object value) {
        o.add(name, value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive((Number) value));
        return Endpoints.ok();
    }

    private static int intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private JsonArray array(String key) {
        return store.data(key).getAsJsonArray();
    }

    /** A goods of goodsCatalogue by one of its numbers ("id": the cart's ec_goods_id, or "goodsId"). */
    private JsonObject goods(String field, long id) {
        for (JsonElement g : array("goodsCatalogue")) {
            if (g.getAsJsonObject().get(field).getAsLong() == id) return g.getAsJsonObject();
        }
        return null;
    }

    // ---- main screen ----

    /** GET getEcGoodsCartNum -> GetEcGoodsCartNum {sum}: the pieces in the member's cart. */
    private JsonObject cartCount(JsonObject member, Request req) {
        int sum = 0;
        for (JsonObject line : lines(member)) sum += intOf(line, "countnum");
        JsonObject o = Endpoints.ok();
        o.addProperty("sum", sum);
        return o;
    }

    /** POST sdmember/registered: the invited member opens a store under the name given. */
    private JsonObject registerStore(JsonObject member, Request req) {
        String name = req.param("shopName", "").trim();
        if (name.isEmpty()) return Endpoints.error("店铺名称不能为空");
        JsonObject ec = member.getAsJsonObject("ecMember");
        JsonObject sd = member.getAsJsonObject("sdMember");
        ec.addProperty("isOpenStore", false);
        ec.addProperty("openMallStatus", 1);
        sd.addProperty("shopName", name);
        // A new franchisee: the onboarding steps are still to do.
        sd.addProperty("addTime", now());
        sd.addProperty("submitData", 0);
        return Endpoints.ok();
    }

    /** GET acceptCloseSdMember(type): 1 accepts the upline's cancelling of the franchise, 0 refuses. */
    private static JsonObject acceptClose(JsonObject member, Request req) {
        boolean accept = "1".equals(req.param("type"));
        member.getAsJsonObject("sdMember").addProperty("sdMemberStatus", accept ? 0 : 1);
        if (accept) {
            member.getAsJsonObject("ecMember").addProperty("openMallStatus", 0);
        }
        return Endpoints.ok();
    }

    // ---- home ----

    /** GET homePageGoods -> HomePageGoods; newSdMemberId is the mall the member now belongs to. */
    private JsonObject homePageGoods(JsonObject member, Request req) {
        JsonObject o = Endpoints.ok();
        o.add("hotGoodsList", flagged("hotGoods"));
        o.add("newGoodsList", flagged("newGoods"));
        o.add("recordList", flagged("recordGoods"));
        JsonArray direct = new JsonArray();
        for (JsonElement g : array("goodsCatalogue")) {
            JsonObject goods = g.getAsJsonObject();
            if (!GoodsEndpoints.isDirectMail(intOf(goods, "supplie")) || intOf(goods, "boutique") != 1) continue;
            // The direct-mail cards show their price as agSalePrice.
            JsonObject card = GoodsEndpoints.listGoods(goods);
            card.add("agSalePrice", goods.get("price"));
            direct.add(card);
        }
        o.add("supplieList", direct);
        JsonElement moved = member.get("newSdMemberId");
        o.add("newSdMemberId", moved != null ? moved : member.getAsJsonObject("ecMember").get("sdMemberId"));
        return o;
    }

    private JsonArray flagged(String flag) {
        JsonArray out = new JsonArray();
        for (JsonElement g : array("goodsCatalogue")) {
            if (intOf(g.getAsJsonObject(), flag) == 1) out.add(GoodsEndpoints.listGoods(g.getAsJsonObject()));
        }
        return out;
    }

    /** GET queryCatalog(parentId) -> QueryCatalog {catalogList}: the children of a category. */
    private JsonObject catalogs(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement c : array("homeCatalogs")) {
            if (String.valueOf(intOf(c.getAsJsonObject(), "parent_id")).equals(req.param("parentId", "0"))) list.add(c);
        }
        JsonObject o = Endpoints.ok();
        o.add("catalogList", list);
        return o;
    }

    /** GET homeSeckillGoods -> HomeSecKillGoods: the activities with their goods, started or not. */
    private JsonObject seckill(JsonObject member, Request req) {
        String now = now();
        JsonArray all = new JsonArray();
        JsonArray started = new JsonArray();
        JsonArray notStarted = new JsonArray();
        for (JsonElement e : array("goodsActivities")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject data = new JsonObject();
            JsonArray goods = new JsonArray();
            for (JsonElement line : a.getAsJsonArray("goods")) {
                JsonObject g = GoodsEndpoints.listGoods(goods("goodsId", line.getAsJsonObject().get("goodsId").getAsLong()));
                GoodsEndpoints.addActivityPrice(g, a, line.getAsJsonObject());
                goods.add(g);
            }
            JsonObject sdActivity = a.deepCopy();
            sdActivity.remove("goods");
            data.add("activityGoods", goods);
            data.addProperty("count", goods.size());
            data.add("sdActivity", sdActivity);
            all.add(data);
            String begin = a.get("acBeginTime").getAsString();
            (begin.compareTo(now) <= 0 ? started : notStarted).add(data);
        }
        JsonObject o = Endpoints.ok();
        o.add("data", all);
        o.add("startList", started);
        o.add("hasNotStartList", notStarted);
        o.addProperty("isTips", array("homeTipsOff").contains(new JsonPrimitive(memberId(member))) ? 0 : 1);
        o.addProperty("sysDate", now);
        return o;
    }

    /** GET isTips: the member asks not to be told of the activities again. */
    private JsonObject tipsOff(JsonObject member, Request req) {
        JsonPrimitive id = new JsonPrimitive(memberId(member));
        if (!array("homeTipsOff").contains(id)) array("homeTipsOff").add(id);
        return Endpoints.ok();
    }

    /** GET addCoupon: a member holding no unused coupon claims the shop's, into orderCoupons. */
    private JsonObject addCoupon(JsonObject member, Request req) {
        JsonObject offer = store.data("couponOffer").getAsJsonObject();
        for (JsonElement e : array("orderCoupons")) {
            JsonObject held = e.getAsJsonObject();
            if (held.get("ecMemberId").getAsLong() == memberId(member) && intOf(held, "status") == 0) {
                return Endpoints.error("您已领取过优惠券");
            }
        }
        long now = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonObject c = new JsonObject();
        c.addProperty("ecMemberId", memberId(member));
        c.addProperty("id", store.nextId("orderCoupons", 1));
        c.addProperty("amount", offer.get("amount").getAsDouble());
        c.addProperty("addTime", f.format(new Date(now)));
        c.addProperty("invalidTime", f.format(new Date(now + offer.get("validDays").getAsLong() * 86_400_000L)));
        c.addProperty("loginStatus", 0);
        c.addProperty("status", 0);
        c.add("sdMemberId", member.getAsJsonObject("sdMember").get("id"));
        c.add("shopName", member.getAsJsonObject("sdMember").get("shopName"));
        c.add("wechatName", member.getAsJsonObject("ecMember").get("name"));
        array("orderCoupons").add(c);
        return Endpoints.ok();
    }

    // ---- cart ----

    private List<JsonObject> lines(JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("goodsCarts")) {
            if (e.getAsJsonObject().get("memberId").getAsLong() == memberId(member)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject line(JsonObject member, String id) {
        for (JsonObject l : lines(member)) {
            if (String.valueOf(l.get("ec_goods_id").getAsLong()).equals(id)) return l;
        }
        return null;
    }

    /** A line's tick: lines added elsewhere (goods detail, buying again) come ticked. */
    private static int selected(JsonObject line) {
        return line.has("selected") ? intOf(line, "selected") : 1;
    }

    /** The most of a goods one line may hold: its purchase limit, else its stock. */
    private static int cap(JsonObject goods) {
        return intOf(goods, "limit") > 0 ? intOf(goods, "limit") : intOf(goods, "stock");
    }

    /** A cart line as the Cart bean reads it, from its goods in goodsCatalogue. */
    private JsonObject shown(JsonObject line) {
        JsonObject g = goods("id", line.get("ec_goods_id").getAsLong());
        JsonObject c = new JsonObject();
        c.add("ec_goods_id", g.get("id"));
        c.add("goods_id", g.get("goodsId"));
        c.add("ec_goods_name", g.get("name"));
        c.add("ec_sales_price", g.get("price"));
        c.add("categoryId", g.get("categoryId"));
        c.addProperty("countnum", intOf(line, "countnum"));
        c.addProperty("limit_amount", cap(g));
        c.add("minimumOrder", g.get("minimumOrder"));
        c.add("supplie", g.get("supplie"));
        c.addProperty("supplier_code", "SP" + intOf(g, "supplie"));
        c.addProperty("goods_main_photo_url", Store.str(g, "photos").split(",")[0]);
        c.add("goods_spec", g.get("spec"));
        c.add("goods_spec_unit", g.get("specUnit"));
        JsonObject running = GoodsEndpoints.runningActivity(store, g);
        if (running != null) running.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        return c;
    }

    /** GET queryGoodsCart -> QueryGoodsCart: data holds every line by supplier, cartList the ticked ones. */
    private JsonObject cart(JsonObject member, Request req) {
        JsonArray ticked = new JsonArray();
        Map<Integer, JsonArray> groups = new TreeMap<>();
        for (JsonObject l : lines(member)) {
            JsonObject c = shown(l);
            groups.computeIfAbsent(c.get("supplie").getAsInt(), s -> new JsonArray()).add(c);
            if (selected(l) == 1) ticked.add(c);
        }
        JsonArray data = new JsonArray();
        groups.forEach((supplie, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("supplie", supplie);
            g.add("list", list);
            data.add(g);
        });
        JsonObject o = Endpoints.ok();
        o.add("cartList", ticked);
        o.add("data", data);
        o.addProperty("sysDate", now());
        return o;
    }

    /** GET addGoodsNum(ecGoodsCartId, selectedDefault, limitCount[, addCount]): tick, and change the count. */
    private JsonObject addGoodsNum(JsonObject member, Request req) {
        JsonObject l = line(member, req.param("ecGoodsCartId"));
        if (l == null) return Endpoints.error("购物车中没有该商品");
        if (req.param("addCount") != null) {
            int count = intOf(l, "countnum") + Integer.parseInt(req.param("addCount"));
            JsonObject g = goods("id", l.get("ec_goods_id").getAsLong());
            int limit = Math.min(cap(g), Integer.parseInt(req.param("limitCount", String.valueOf(cap(g)))));
            if (count > limit) return Endpoints.error("单笔限购" + limit + "件");
            if (count < Math.max(intOf(g, "minimumOrder"), 1)) return Endpoints.error("不能再少了");
            l.addProperty("countnum", count);
        }
        l.addProperty("selected", Integer.parseInt(req.param("selectedDefault", "1")));
        return Endpoints.ok();
    }

    /** GET delGoodsCart(id): the line leaves the cart. */
    private JsonObject deleteLine(JsonObject member, Request req) {
        JsonObject l = line(member, req.param("id"));
        if (l == null) return Endpoints.error("购物车中没有该商品");
        array("goodsCarts").remove(l);
        return Endpoints.ok();
    }

    /** GET allSelected(selectedDefault[, supplie]): ticks the whole cart, or one supplier's lines (0: bonded 0, 1, 3). */
    private JsonObject selectAll(JsonObject member, Request req) {
        String supplie = req.param("supplie");
        for (JsonObject l : lines(member)) {
            int s = intOf(goods("id", l.get("ec_goods_id").getAsLong()), "supplie");
            if (supplie == null || String.valueOf(s).equals(supplie) || ("0".equals(supplie) && (s == 1 || s == 3))) {
                l.addProperty("selected", Integer.parseInt(req.param("selectedDefault", "1")));
            }
        }
        return Endpoints.ok();
    }

    // ---- search ----

    private JsonArray history(JsonObject member) {
        JsonObject all = store.data("searchHistory").getAsJsonObject();
        String id = String.valueOf(memberId(member));
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    private static JsonArray keys(JsonArray words) {
        JsonArray out = new JsonArray();
        for (JsonElement w : words) {
            JsonObject k = new JsonObject();
            k.add("keyword", w);
            out.add(k);
        }
        return out;
    }

    /** GET queryHotSearch -> QueryHotSearch {hisList, hotList}. */
    private JsonObject hotSearch(JsonObject member, Request req) {
        JsonObject o = Endpoints.ok();
        o.add("hisList", keys(history(member)));
        o.add("hotList", keys(array("searchHotKeys")));
        return o;
    }

    /** GET delHisSearch(delAll | keyword): forgets the member's history, or one keyword of it. */
    private JsonObject deleteHistory(JsonObject member, Request req) {
        JsonArray history = history(member);
        if ("1".equals(req.param("delAll"))) {
            while (history.size() > 0) history.remove(0);
        } else if (req.param("keyword") != null) {
            history.remove(new JsonPrimitive(req.param("keyword")));
        } else {
            return Endpoints.error("请选择要删除的记录");
        }
        return Endpoints.ok();
    }
}
