// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The goods area's endpoints: goods lists and detail, reviews, traceability, the lucky-draw check,
// adding to the cart, store banners and smart cabinets, answered from seed/goods.json. Goods are
// kept there in one short record each and shown in the shape each response class reads (Goods in
// lists, GoodsInfo in the detail). The cart lines added here stay in "goodsCarts", the one cart.
// The member's coupon (queryCoupon) is answered by OrdersEndpoints from the one coupon list.
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class GoodsEndpoints {
    private final Store store;

    private GoodsEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        GoodsEndpoints g = new GoodsEndpoints(store);
        t.put("ecshop/ecgoods/queryGoodsList", g::queryGoodsList);
        t.put("ecshop/ecgoods/queryBoutiqueGoodsList", g::queryBoutiqueGoodsList);
        t.put("ecshop/ecgoods/homeSeckillGoodsList", g::activityGoods);
        t.put("ecshop/ecgoods/getGoodsInfo", g::goodsInfo);
        t.put("ecshop/sdgoodtraceability/getSdGoodTraceabilityInfoV2", g::traceability);
        t.put("ecshop/sdgoodtraceability/getSdGoodTraceabilityInfoV2List", g::traceabilityList);
        t.put("ecshop/ecmembercomment/getNewInfo", g::newComment);
        t.put("ecshop/ecmembercomment/selectCommentList", g::comments);
        t.put("ecshop/ecgoodscart/inserGoodsCart", g::addToCart);
        t.put("ecshop/ecordercoupon/isNeedDraw", g::needDraw);
        t.put("ecshop/home/queryRotationImageInfo", g::stores);
        t.put("ecshop/SdCabinetGoods/queryAll", g::cabinets);
    }

    // ---- goods lists ----

    /**
     * GET queryGoodsList -> QueryGoodsList {list, total, labelList}: the goods that pass every filter
     * sent (keyword, category, parent, flags, supplier codes, countries), sorted by sidx/order, one
     * page of them.
     */
    private JsonObject queryGoodsList(Request req) {
        List<Predicate<JsonObject>> filters = new ArrayList<>();
        String keyword = req.param("keyword");
        if (keyword != null) filters.add(g -> Store.str(g, "name").contains(keyword));
        matchNumber(filters, req, "categoryId", "categoryId");
        matchNumber(filters, req, "parentId", "parentId");
        matchNumber(filters, req, "supplie", "supplie");
        for (String flag : new String[]{"freeShip", "newGoods", "hotGoods", "recordGoods", "vipGoods", "boutique"}) {
            matchNumber(filters, req, flag, flag);
        }
        if ("1".equals(req.param("directMail"))) filters.add(g -> isDirectMail(num(g, "supplie")));
        if ("1".equals(req.param("isJPGoods"))) filters.add(g -> "日本".equals(Store.str(g, "country")));
        String suppliers = req.param("supplieIndex");
        if (suppliers != null) filters.add(g -> Arrays.asList(suppliers.split(",")).contains(String.valueOf(num(g, "supplie"))));
        String countries = req.param("brandCountry");
        if (countries != null) filters.add(g -> Arrays.asList(countries.split(",")).contains(Store.str(g, "country")));

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.data("goodsCatalogue").getAsJsonArray()) {
            if (filters.stream().allMatch(f -> f.test(e.getAsJsonObject()))) found.add(e.getAsJsonObject());
        }
        Comparator<JsonObject> order = null;
        String sidx = req.param("sidx", "");
        if (sidx.equals("salesvolume")) order = Comparator.comparingInt(g -> num(g, "sales"));
        if (sidx.equals("salesprice")) order = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        if (sidx.equals("jancode")) order = Comparator.comparing(g -> Store.str(g, "jan"));
        if (order != null) found.sort("desc".equals(req.param("order")) ? order.reversed() : order);

        JsonArray list = new JsonArray();
        for (JsonObject g : page(found, req)) list.add(listGoods(g));
        JsonArray labels = new JsonArray();
        for (JsonElement e : store.data("goodsLabels").getAsJsonArray()) {
            if (String.valueOf(num(e.getAsJsonObject(), "parentId")).equals(req.param("parentId"))) labels.add(e);
        }
        JsonObject o = Endpoints.ok();
        o.add("list", list);
        o.addProperty("total", found.size());
        o.add("labelList", labels);
        return o;
    }

    private static void matchNumber(List<Predicate<JsonObject>> filters, Request req, String param, String field) {
        String value = req.param(param);
        if (value != null) filters.add(g -> String.valueOf(num(g, field)).equals(value));
    }

    /** Supplier codes 2 and 5 to 10 are the overseas direct-mail warehouses. */
    static boolean isDirectMail(int supplie) {
        return supplie == 2 || (supplie >= 5 && supplie <= 10);
    }

    /**
     * GET queryBoutiqueGoodsList -> QueryGoodsList2 {list: GoodsParent[], total}: the boutique goods
     * of the supplier sent, by category, at most limit of them.
     */
    private JsonObject queryBoutiqueGoodsList(Request req) {
        int limit = Integer.parseInt(req.param("limit", "10"));
        Map<String, JsonObject> parents = new LinkedHashMap<>();
        int total = 0;
        for (JsonElement e : store.data("goodsCatalogue").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            if (num(g, "boutique") != 1 || !String.valueOf(num(g, "supplie")).equals(req.param("supplie")) || total == limit) continue;
            JsonObject parent = parents.computeIfAbsent(Store.str(g, "categoryName"), name -> {
                JsonObject p = new JsonObject();
                p.addProperty("categoryName", name);
                p.addProperty("id", num(g, "categoryId"));
                p.addProperty("newSort", 0);
                p.add("data", new JsonArray());
                return p;
            });
            parent.getAsJsonArray("data").add(listGoods(g));
            total++;
        }
        JsonObject o = Endpoints.ok();
        JsonArray list = new JsonArray();
        parents.values().forEach(list::add);
        o.add("list", list);
        o.addProperty("newSdMemberId", 0);
        o.addProperty("sysDate", Store.now());
        o.addProperty("total", total);
        return o;
    }

    /**
     * GET homeSeckillGoodsList -> HomeSecKillGoodsList {activityGoods, count, sdActivity}: the goods
     * of the activity actId at its prices, one page of them.
     */
    private JsonObject activityGoods(Request req) {
        JsonObject activity = find("goodsActivities", "id", req.param("actId"));
        if (activity == null) return Endpoints.error("活动不存在");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : activity.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = listGoods(find("goodsCatalogue", "goodsId", line.get("goodsId").getAsString()));
            addActivityPrice(g, activity, line);
            goods.add(g);
        }
        JsonObject sdActivity = activity.deepCopy();
        sdActivity.remove("goods");
        JsonObject o = Endpoints.ok();
        JsonArray list = new JsonArray();
        page(goods, req).forEach(list::add);
        o.add("activityGoods", list);
        o.addProperty("count", goods.size());
        o.add("sdActivity", sdActivity);
        o.addProperty("sysDate", Store.now());
        return o;
    }

    // ---- goods detail ----

    /**
     * GET getGoodsInfo(goodsid) -> GetGoodsInfo {goodsInfo: [GoodsInfo], count}: count is how many
     * goods the member's cart holds. Goods in a running activity come with its price and times.
     * Unknown goods give an empty goodsInfo.
     */
    private JsonObject goodsInfo(Request req) {
        JsonObject g = find("goodsCatalogue", "goodsId", req.param("goodsid"));
        JsonArray info = new JsonArray();
        if (g != null) {
            JsonObject detail = detailGoods(g);
            JsonObject running = runningActivity(store, g);
            if (running != null) running.entrySet().forEach(e -> detail.add(e.getKey(), e.getValue()));
            info.add(detail);
        }
        JsonObject o = Endpoints.ok();
        o.add("goodsInfo", info);
        o.addProperty("count", cartCount(store.memberByToken(req.token())));
        o.addProperty("sysDate", Store.now());
        return o;
    }

    /**
     * The price and times of the running activity that sells the goods (agSalePrice, acBeginTime,
     * acEndTime, as the activity goods list gives them); null when none does.
     */
    static JsonObject runningActivity(Store store, JsonObject goods) {
        String now = Store.now();
        for (JsonElement e : store.data("goodsActivities").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (Store.str(a, "acBeginTime").compareTo(now) > 0 || Store.str(a, "acEndTime").compareTo(now) < 0) continue;
            for (JsonElement line : a.getAsJsonArray("goods")) {
                if (num(line.getAsJsonObject(), "goodsId") != num(goods, "goodsId")) continue;
                JsonObject o = new JsonObject();
                addActivityPrice(o, a, line.getAsJsonObject());
                return o;
            }
        }
        return null;
    }

    /** The goods' price in the activity (line) and the activity's times, as the app reads them beside the goods. */
    static void addActivityPrice(JsonObject to, JsonObject activity, JsonObject line) {
        to.add("agSalePrice", line.get("agSalePrice"));
        to.add("acBeginTime", activity.get("acBeginTime"));
        to.add("acEndTime", activity.get("acEndTime"));
    }

    /** GET getSdGoodTraceabilityInfoV2(goodsId) -> the latest record: title, time, image and video URLs. */
    private JsonObject traceability(Request req) {
        JsonObject o = Endpoints.ok();
        JsonArray records = records(req.param("goodsId"));
        if (records.size() == 0) return o;
        JsonObject latest = records.get(records.size() - 1).getAsJsonObject();
        o.add("traceabilityTitle", latest.get("traceabilityTitle"));
        o.add("uploadTime", latest.get("uploadTime"));
        JsonArray images = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            urls(images, Store.str(r, "cabinetImageUrl"), Store.str(r, "stockImageUrl"));
            urls(videos, Store.str(r, "cabinetVideoUrl"), Store.str(r, "stockVideoUrl"));
        }
        o.add("imageUrls", images);
        o.add("videoUrls", videos);
        return o;
    }

    private static void urls(JsonArray into, String... lists) {
        for (String list : lists) {
            for (String url : list == null ? new String[0] : list.split(",")) {
                if (!url.isEmpty()) into.add(url);
            }
        }
    }

    /** GET getSdGoodTraceabilityInfoV2List(goodsId) -> {sdGoodTraceabilityInfoList}: every record. */
    private JsonObject traceabilityList(Request req) {
        JsonObject o = Endpoints.ok();
        o.add("sdGoodTraceabilityInfoList", records(req.param("goodsId")));
        return o;
    }

    private JsonArray records(String goodsId) {
        JsonElement records = store.data("goodsTraceability").getAsJsonObject().get(goodsId);
        return records == null ? new JsonArray() : records.getAsJsonArray();
    }

    /** The goods' reviews, newest first. */
    private List<JsonObject> reviews(String goodsId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.data("goodsComments").getAsJsonArray()) {
            if (String.valueOf(num(e.getAsJsonObject(), "goodsId")).equals(goodsId)) found.add(e.getAsJsonObject());
        }
        found.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "updateTime")).reversed());
        return found;
    }

    /** GET getNewInfo(goodsId) -> GetNewInfo {num, goodCommentRate, ecMemberComment}: the newest review. */
    private JsonObject newComment(Request req) {
        List<JsonObject> found = reviews(req.param("goodsId"));
        long good = found.stream().filter(c -> num(c, "level") >= 4).count();
        JsonObject o = Endpoints.ok();
        o.addProperty("num", found.size());
        o.addProperty("goodCommentRate", found.isEmpty() ? "100%" : (good * 100 / found.size()) + "%");
        o.add("ecMemberComment", found.isEmpty() ? null : found.get(0));
        return o;
    }

    /** GET selectCommentList(goodsId, page, limit) -> SelectCommentList {page: {list, totalCount, ...}}. */
    private JsonObject comments(Request req) {
        List<JsonObject> found = reviews(req.param("goodsId"));
        JsonArray list = new JsonArray();
        page(found, req).forEach(list::add);
        JsonObject o = Endpoints.ok();
        o.add("page", pageOf(list, found.size(), req));
        return o;
    }

    // ---- cart, draw ----

    /**
     * GET inserGoodsCart(ecGoodsId, sdGoodsId, limitCount, goodsNum) -> InsertGoodsCart {count}:
     * adds goodsNum to the member's cart line of the goods, within its purchase limit and stock;
     * count is then the number of goods in the cart.
     */
    private JsonObject addToCart(Request req) {
        JsonObject member = store.memberByToken(req.token());
        if (member == null) return Endpoints.error("token失效");
        JsonObject g = find("goodsCatalogue", "goodsId", req.param("sdGoodsId"));
        int goodsNum = Integer.parseInt(req.param("goodsNum", "0"));
        if (g == null) return Endpoints.error("商品不存在");
        if (goodsNum < 1) return Endpoints.error("请选择购买数量");
        JsonObject line = null;
        for (JsonElement e : store.data("goodsCarts").getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            if (num(l, "memberId") == memberId(member) && num(l, "goods_id") == num(g, "goodsId")) line = l;
        }
        int inCart = line == null ? 0 : num(line, "countnum");
        int limit = num(g, "limit");
        if (limit > 0 && inCart + goodsNum > limit) return Endpoints.error("该商品限购" + limit + "件，购物车已有" + inCart + "件");
        if (inCart + goodsNum > num(g, "stock")) return Endpoints.error("库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("memberId", memberId(member));
            line.addProperty("ec_goods_id", num(g, "id"));
            line.addProperty("goods_id", num(g, "goodsId"));
            store.data("goodsCarts").getAsJsonArray().add(line);
        }
        line.addProperty("countnum", inCart + goodsNum);
        JsonObject o = Endpoints.ok();
        o.addProperty("count", cartCount(member));
        return o;
    }

    private int cartCount(JsonObject member) {
        int count = 0;
        for (JsonElement e : store.data("goodsCarts").getAsJsonArray()) {
            if (member != null && num(e.getAsJsonObject(), "memberId") == memberId(member)) count += num(e.getAsJsonObject(), "countnum");
        }
        return count;
    }

    private static int memberId(JsonObject member) {
        return num(member.getAsJsonObject("ecMember"), "id");
    }

    /**
     * GET isNeedDraw(oldGoodsList, newGoodsList) -> IsNeedDraw {isNeedDraw}: 1 when the order brings
     * goods that the earlier one did not have and the member has draws left.
     */
    private JsonObject needDraw(Request req) {
        int draws = OrdersEndpoints.draws(store, store.memberByToken(req.token()));
        List<String> old = new ArrayList<>();
        JsonElement oldGoods = JsonParser.parseString(req.param("oldGoodsList", "[]"));
        for (JsonElement e : oldGoods.isJsonArray() ? oldGoods.getAsJsonArray() : new JsonArray()) old.add(String.valueOf(e.getAsJsonObject().get("ecGoodsId")));
        boolean added = false;
        for (JsonElement e : JsonParser.parseString(req.param("newGoodsList", "[]")).getAsJsonArray()) {
            added |= !old.contains(String.valueOf(e.getAsJsonObject().get("ecGoodsId")));
        }
        JsonObject o = Endpoints.ok();
        o.addProperty("isNeedDraw", added && draws > 0 ? 1 : 0);
        return o;
    }

    // ---- stores and cabinets ----

    /** GET queryRotationImageInfo -> QueryRotationImageInfo {map: {rotationImageList}}: the stores. */
    private JsonObject stores(Request req) {
        JsonObject map = new JsonObject();
        map.add("rotationImageList", store.data("goodsStores"));
        map.add("sdRotationList", new JsonArray());
        JsonObject o = Endpoints.ok();
        o.add("map", map);
        return o;
    }

    /**
     * GET SdCabinetGoods/queryAll(key, cabinetNo, page, limit) -> SdCabinetGoodsAll {page}: the
     * cabinets of that number, or whose number or goods names contain key.
     */
    private JsonObject cabinets(Request req) {
        String key = req.param("key", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.data("goodsCabinets").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            boolean keyed = Store.str(c, "cabinetNo").contains(key);
            for (JsonElement i : c.getAsJsonArray("items")) keyed |= Store.str(i.getAsJsonObject(), "goodsName").contains(key);
            if (keyed && (req.param("cabinetNo") == null || req.param("cabinetNo").equals(Store.str(c, "cabinetNo")))) found.add(c);
        }
        JsonArray list = new JsonArray();
        page(found, req).forEach(list::add);
        JsonObject o = Endpoints.ok();
        o.add("page", pageOf(list, found.size(), req));
        return o;
    }

    // ---- helpers ----

    private JsonObject find(String key, String field, String value) {
        for (JsonElement e : store.data(key).getAsJsonArray()) {
            if (String.valueOf(num(e.getAsJsonObject(), field)).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static <T> List<T> page(List<T> all, Request req) {
        int limit = Integer.parseInt(req.param("limit", "10"));
        int from = Math.min(all.size(), (Integer.parseInt(req.param("page", "1")) - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /** PageResponse {currPage, pageSize, list, totalCount, totalPage}. */
    private static JsonObject pageOf(JsonArray list, int total, Request req) {
        int limit = Integer.parseInt(req.param("limit", "10"));
        JsonObject p = new JsonObject();
        p.addProperty("currPage", Integer.parseInt(req.param("page", "1")));
        p.addProperty("pageSize", limit);
        p.add("list", list);
        p.addProperty("totalCount", total);
        p.addProperty("totalPage", (total + limit - 1) / limit);
        return p;
    }

    private static String mainPhoto(JsonObject g) {
        return Store.str(g, "photos").split(",")[0];
    }

    /** The goods as the Goods bean of a list reads it. */
    static JsonObject listGoods(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(g, "id"));
        o.addProperty("ecGoodsId", num(g, "id"));
        o.addProperty("goods_id", num(g, "goodsId"));
        o.add("ec_goods_name", g.get("name"));
        o.add("goods_jan_code", g.get("jan"));
        o.add("ec_sales_price", g.get("price"));
        o.add("marketPrice", g.get("marketPrice"));
        o.addProperty("goods_main_photo_url", mainPhoto(g));
        o.addProperty("free_ship", num(g, "freeShip"));
        o.addProperty("hotGoods", num(g, "hotGoods"));
        o.addProperty("newGoods", num(g, "newGoods"));
        o.addProperty("recordGoods", num(g, "recordGoods"));
        o.addProperty("boutique", num(g, "boutique"));
        o.add("sale_inventory", g.get("stock"));
        o.add("total_inventory", g.get("stock"));
        o.addProperty("show_price", 1);
        o.add("supplie", g.get("supplie"));
        o.addProperty("supplier_code", "SP" + num(g, "supplie"));
        o.add("categoryId", g.get("categoryId"));
        o.add("categoryName", g.get("categoryName"));
        o.add("parentId", g.get("parentId"));
        o.add("brandCountry", g.get("country"));
        o.add("goods_spec", g.get("spec"));
        o.add("goods_spec_unit", g.get("specUnit"));
        o.addProperty("acEndTime", "");
        o.add("month_sales_volume", g.get("sales"));
        return o;
    }

    /** The goods as the GoodsInfo bean of the detail reads it. */
    private static JsonObject detailGoods(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("ec_good_id", num(g, "id"));
        o.addProperty("goods_id", num(g, "goodsId"));
        o.add("ec_goods_name", g.get("name"));
        o.add("goods_jan_code", g.get("jan"));
        o.add("ec_sales_price", g.get("price"));
        o.add("marketPrice", g.get("marketPrice"));
        o.addProperty("goods_main_photo_url", mainPhoto(g));
        o.add("goods_photo_url", g.get("photos"));
        o.add("goods_salenum", g.get("sales"));
        o.add("monthSalesVolume", g.get("sales"));
        o.add("goods_spec", g.get("spec"));
        o.add("goods_spec_unit", g.get("specUnit"));
        o.add("goodsCtegoryId", g.get("categoryId"));
        o.add("info", g.get("info"));
        o.add("limit_amount", g.get("limit"));
        o.add("minimumOrder", g.get("minimumOrder"));
        o.add("sale_inventory", g.get("stock"));
        o.add("total_inventory", g.get("stock"));
        o.addProperty("show_price", 1);
        o.add("supplie", g.get("supplie"));
        o.addProperty("supplier_code", "SP" + num(g, "supplie"));
        o.add("brandCountry", g.get("country"));
        o.addProperty("number", 1);
        return o;
    }
}
