// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The reviews and messages endpoints: the goods of the member's orders to review or reviewed, an
// order's goods by review state, posting, reading and deleting reviews,
// and the member's notices with their read state. Seed: /seed/reviews.json.
//   reviewOrders[]  {id, orderNo, ecMemberId, goods[]: {id (the order-goods id), ecGoodsId,
//                   goodsId, goodsName, goodsImgUrl, goodsSpec, goodsSpecUnit, isComment, commentId}}
//   reviewComments[] the reviews posted, in the fields of EcMemberComment
//   memberNotices[] notices in the fields of Notice, with readBy[] (ecMember ids that read it)
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReviewsEndpoints {
    private final Store store;

    private ReviewsEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        ReviewsEndpoints e = new ReviewsEndpoints(store);
        t.put("ecshop/ecordergoods/selectEcOrderGoodsList", e::orderGoodsList);
        // An order of another area's seed goes on to the handler registered before, if any.
        Endpoints.Endpoint earlier = t.get("ecshop/ecorders/orderInfo");
        t.put("ecshop/ecorders/orderInfo", req -> e.order(req.param("orderId")) != null || earlier == null ? e.orderInfo(req) : earlier.handle(req));
        t.put("ecshop/ecmembercomment/save", e::saveComment);
        t.put("ecshop/ecmembercomment/info", e::commentInfo);
        t.put("ecshop/ecmembercomment/deleteCommentInfo", e::deleteComment);
        t.put("ecshop/sdnotice/ecMemberNoticeList", e::noticeList);
        t.put("ecshop/sdnotice/addMemberNotice", e::readNotice);
    }

    private JsonObject member(Request req) {
        JsonObject m = store.memberByToken(req.token());
        return m == null ? null : m.getAsJsonObject("ecMember");
    }

    private static long id(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private JsonObject order(String orderId) {
        for (JsonElement e : store.data("reviewOrders").getAsJsonArray()) {
            if (String.valueOf(id(e.getAsJsonObject(), "id")).equals(orderId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The order goods of the member's orders, each with its order. */
    private List<JsonObject[]> goodsOf(JsonObject ec) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement o : store.data("reviewOrders").getAsJsonArray()) {
            if (id(o.getAsJsonObject(), "ecMemberId") != id(ec, "id")) continue;
            for (JsonElement g : o.getAsJsonObject().getAsJsonArray("goods")) {
                out.add(new JsonObject[]{o.getAsJsonObject(), g.getAsJsonObject()});
            }
        }
        return out;
    }

    /** POST selectEcOrderGoodsList(isComment) -> SelectEcOrderGoodsList. */
    private JsonElement orderGoodsList(Request req) {
        JsonObject ec = member(req);
        if (ec == null) return Endpoints.error("token失效");
        boolean commented = "1".equals(req.param("isComment"));
        JsonArray list = new JsonArray();
        int no = 0, yes = 0;
        for (JsonObject[] og : goodsOf(ec)) {
            JsonObject g = og[1];
            boolean done = id(g, "isComment") == 1;
            if (done) yes++; else no++;
            if (done != commented) continue;
            JsonObject row = new JsonObject();
            row.addProperty("commentId", id(g, "commentId"));
            row.addProperty("ecGoodsId", id(g, "ecGoodsId"));
            row.addProperty("ecOrderGoodsId", id(g, "id"));
            row.addProperty("goodsId", id(g, "goodsId"));
            row.add("goodsMainPhotoUrl", g.get("goodsImgUrl"));
            row.add("goodsName", g.get("goodsName"));
            row.add("goodsSpec", g.get("goodsSpec"));
            row.add("goodsSpecUnit", g.get("goodsSpecUnit"));
            row.addProperty("isComment", done ? 1 : 0);
            row.addProperty("orderId", id(og[0], "id"));
            list.add(row);
        }
        JsonObject o = Endpoints.ok();
        o.add("ecOrdersEntityList", list);
        o.addProperty("noCommentSum", no);
        o.addProperty("yesCommentSum", yes);
        return o;
    }

    /** GET orderInfo(orderId) -> OrderInfo: the order and its goods not reviewed / reviewed. */
    private JsonElement orderInfo(Request req) {
        JsonObject ec = member(req);
        JsonObject order = order(req.param("orderId"));
        if (ec == null) return Endpoints.error("token失效");
        if (order == null || id(order, "ecMemberId") != id(ec, "id")) return Endpoints.error("订单不存在");
        JsonArray no = new JsonArray(), yes = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("orderId", id(order, "id"));
            g.addProperty("ecMemberId", id(ec, "id"));
            (id(g, "isComment") == 1 ? yes : no).add(g);
        }
        JsonObject orders = new JsonObject();
        orders.addProperty("id", id(order, "id"));
        orders.add("orderNo", order.get("orderNo"));
        JsonObject o = Endpoints.ok();
        o.add("orders", orders);
        o.add("orderGoodsCommentNoList", no);
        o.add("orderGoodsIsCommentYesList", yes);
        return o;
    }

    /** POST save (JSON body) -> AddComment {commentId}; the goods becomes reviewed. */
    private JsonElement saveComment(Request req) {
        JsonObject ec = member(req);
        if (ec == null) return Endpoints.error("token失效");
        JsonObject goods = null;
        for (JsonObject[] og : goodsOf(ec)) {
            if (String.valueOf(id(og[1], "id")).equals(req.param("ecOrderGoodsId"))) goods = og[1];
        }
        if (goods == null) return Endpoints.error("订单商品不存在");
        if (id(goods, "isComment") == 1) return Endpoints.error("该商品已评价");
        JsonArray comments = store.data("reviewComments").getAsJsonArray();
        long next = 9001;
        for (JsonElement c : comments) next = Math.max(next, id(c.getAsJsonObject(), "id") + 1);
        List<String> urls = new ArrayList<>();
        if (req.param("imageUrl") != null) {
            JsonParser.parseString(req.param("imageUrl")).getAsJsonArray().forEach(u -> urls.add(u.getAsString()));
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", next);
        c.addProperty("ecMemberId", id(ec, "id"));
        c.addProperty("ecOrderGoodsId", id(goods, "id"));
        c.addProperty("ecGoodsId", id(goods, "ecGoodsId"));
        c.addProperty("goodsId", id(goods, "goodsId"));
        c.add("goodsName", goods.get("goodsName"));
        c.addProperty("level", Integer.parseInt(req.param("level", "5")));
        c.addProperty("isAnonymous", Integer.parseInt(req.param("isAnonymous", "0")));
        c.addProperty("comments", req.param("comments", ""));
        // The list form the review screens split: "[a,b]"
        c.addProperty("imageUrl", urls.isEmpty() ? "" : "[" + String.join(",", urls) + "]");
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        c.addProperty("addTime", now);
        c.addProperty("updateTime", now);
        comments.add(c);
        goods.addProperty("isComment", 1);
        goods.addProperty("commentId", next);
        JsonObject o = Endpoints.ok();
        o.addProperty("commentId", next);
        return o;
    }

    private JsonObject comment(JsonObject ec, String id) {
        for (JsonElement e : store.data("reviewComments").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(id(c, "id")).equals(id) && id(c, "ecMemberId") == id(ec, "id")) return c;
        }
        return null;
    }

    /** GET info(id) -> GetCommentInfo {ecMemberComment}: the member's review, with name and photo. */
    private JsonElement commentInfo(Request req) {
        JsonObject ec = member(req);
        if (ec == null) return Endpoints.error("token失效");
        JsonObject c = comment(ec, req.param("id"));
        if (c == null) return Endpoints.error("评论不存在");
        JsonObject shown = c.deepCopy();
        shown.add("name", ec.get("name"));
        shown.add("headPhotosUrl", ec.get("headPhotosUrl"));
        shown.addProperty("dataStatus", true);
        JsonObject o = Endpoints.ok();
        o.add("ecMemberComment", shown);
        return o;
    }

    /** POST deleteCommentInfo(id) -> BaseResponse; the goods goes back to be reviewed. */
    private JsonElement deleteComment(Request req) {
        JsonObject ec = member(req);
        if (ec == null) return Endpoints.error("token失效");
        JsonObject c = comment(ec, req.param("id"));
        if (c == null) return Endpoints.error("评论不存在");
        store.data("reviewComments").getAsJsonArray().remove(c);
        for (JsonObject[] og : goodsOf(ec)) {
            if (id(og[1], "commentId") == id(c, "id")) {
                og[1].addProperty("isComment", 0);
                og[1].addProperty("commentId", 0);
            }
        }
        return Endpoints.ok();
    }

    private static boolean readBy(JsonObject notice, JsonObject ec) {
        return notice.getAsJsonArray("readBy").contains(new JsonPrimitive(id(ec, "id")));
    }

    /** GET ecMemberNoticeList(contentType, type) -> EcMemberNoticeList, status = read by the member. */
    private JsonElement noticeList(Request req) {
        JsonObject ec = member(req);
        if (ec == null) return Endpoints.error("token失效");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.data("memberNotices").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            if (!String.valueOf(id(n, "contentType")).equals(req.param("contentType"))
                    || !String.valueOf(id(n, "type")).equals(req.param("type"))) continue;
            JsonObject shown = n.deepCopy();
            shown.remove("readBy");
            shown.addProperty("status", readBy(n, ec));
            list.add(shown);
        }
        JsonObject o = Endpoints.ok();
        o.add("imageUrl", new JsonArray());
        o.add("sdNoticeList", list);
        return o;
    }

    /** GET addMemberNotice(sdNoticeId?, ecType) -> Boolean: one notice, or all of the type, read. */
    private JsonElement readNotice(Request req) {
        JsonObject ec = member(req);
        if (ec == null) return Endpoints.error("token失效");
        for (JsonElement e : store.data("memberNotices").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            String one = req.param("sdNoticeId");
            boolean hit = one != null ? String.valueOf(id(n, "id")).equals(one)
                    : String.valueOf(id(n, "type")).equals(req.param("ecType"));
            if (hit && !readBy(n, ec)) {
                n.getAsJsonArray("readBy").add(id(ec, "id"));
            }
        }
        return new JsonPrimitive(true);
    }
}
