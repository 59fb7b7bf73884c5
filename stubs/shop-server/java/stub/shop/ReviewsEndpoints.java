// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The reviews and messages endpoints: the goods of the member's orders to review or reviewed,
// posting, reading and deleting reviews, and the member's notices with their read state. An
// order's goods by review state (orderInfo) and the orders themselves are OrdersEndpoints' (seed
// key "orders"); review photos go up through the one upload endpoint (AccountEndpoints).
// Seed: /seed/reviews.json.
//   reviewComments[] the reviews posted, in the fields of EcMemberComment; a review names the order
//                   goods line it reviews (ecOrderGoodsId), which is then reviewed
//   memberNotices[] notices in the fields of Notice, with readBy[] (ecMember ids that read it);
//                   the notice list also carries the home's banners (homeBanners, seed/main.json)
package stub.shop;

import static stub.shop.Store.num;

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
        t.put("ecshop/ecmembercomment/save", e::saveComment);
        t.put("ecshop/ecmembercomment/info", e::commentInfo);
        t.put("ecshop/ecmembercomment/deleteCommentInfo", e::deleteComment);
        t.put("ecshop/sdnotice/ecMemberNoticeList", e::noticeList);
        t.put("ecshop/sdnotice/addMemberNotice", e::readNotice);
    }

    /** The goods lines of the member's signed-for and completed orders, each with its review state. */
    private List<JsonObject> goodsOf(JsonObject ec) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement o : store.data("orders").getAsJsonArray()) {
            if (num(o.getAsJsonObject(), "ecMemberId") != num(ec, "id") || !OrdersEndpoints.received(o.getAsJsonObject())) continue;
            for (JsonElement g : OrdersEndpoints.orderGoods(store, o.getAsJsonObject())) {
                out.add(g.getAsJsonObject());
            }
        }
        return out;
    }

    /** POST selectEcOrderGoodsList(isComment) -> SelectEcOrderGoodsList. */
    private JsonElement orderGoodsList(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        boolean commented = "1".equals(req.param("isComment"));
        JsonArray list = new JsonArray();
        int no = 0, yes = 0;
        for (JsonObject g : goodsOf(ec)) {
            boolean done = num(g, "isComment") == 1;
            if (done) yes++; else no++;
            if (done != commented) continue;
            JsonObject row = new JsonObject();
            row.addProperty("commentId", num(g, "commentId"));
            row.addProperty("ecGoodsId", num(g, "ecGoodsId"));
            row.addProperty("ecOrderGoodsId", num(g, "id"));
            row.addProperty("goodsId", num(g, "goodsId"));
            row.add("goodsMainPhotoUrl", g.get("goodsImgUrl"));
            row.add("goodsName", g.get("goodsName"));
            row.add("goodsSpec", g.get("goodsSpec"));
            row.add("goodsSpecUnit", g.get("goodsSpecUnit"));
            row.addProperty("isComment", done ? 1 : 0);
            row.addProperty("orderId", num(g, "orderId"));
            list.add(row);
        }
        JsonObject o = Endpoints.ok();
        o.add("ecOrdersEntityList", list);
        o.addProperty("noCommentSum", no);
        o.addProperty("yesCommentSum", yes);
        return o;
    }

    /** POST save (JSON body) -> AddComment {commentId}; the goods line becomes reviewed. */
    private JsonElement saveComment(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject goods = null;
        for (JsonObject g : goodsOf(ec)) {
            if (String.valueOf(num(g, "id")).equals(req.param("ecOrderGoodsId"))) goods = g;
        }
        if (goods == null) return Endpoints.error("订单商品不存在");
        if (num(goods, "isComment") == 1) return Endpoints.error("该商品已评价");
        JsonArray comments = store.data("reviewComments").getAsJsonArray();
        long next = store.nextId("reviewComments", 9001);
        List<String> urls = new ArrayList<>();
        if (req.param("imageUrl") != null) {
            JsonParser.parseString(req.param("imageUrl")).getAsJsonArray().forEach(u -> urls.add(u.getAsString()));
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", next);
        c.addProperty("ecMemberId", num(ec, "id"));
        c.addProperty("ecOrderGoodsId", num(goods, "id"));
        c.addProperty("ecGoodsId", num(goods, "ecGoodsId"));
        c.addProperty("goodsId", num(goods, "goodsId"));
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
        JsonObject o = Endpoints.ok();
        o.addProperty("commentId", next);
        return o;
    }

    private JsonObject comment(JsonObject ec, String id) {
        for (JsonElement e : store.data("reviewComments").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(num(c, "id")).equals(id) && num(c, "ecMemberId") == num(ec, "id")) return c;
        }
        return null;
    }

    /** GET info(id) -> GetCommentInfo {ecMemberComment}: the member's review, with name and photo. */
    private JsonElement commentInfo(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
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

    /** POST deleteCommentInfo(id) -> BaseResponse; the goods line goes back to be reviewed. */
    private JsonElement deleteComment(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject c = comment(ec, req.param("id"));
        if (c == null) return Endpoints.error("评论不存在");
        store.data("reviewComments").getAsJsonArray().remove(c);
        return Endpoints.ok();
    }

    private static boolean readBy(JsonObject notice, JsonObject ec) {
        return notice.getAsJsonArray("readBy").contains(new JsonPrimitive(num(ec, "id")));
    }

    /** GET ecMemberNoticeList(contentType, type) -> EcMemberNoticeList, status = read by the member. */
    private JsonElement noticeList(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.data("memberNotices").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            if (!String.valueOf(num(n, "contentType")).equals(req.param("contentType"))
                    || !String.valueOf(num(n, "type")).equals(req.param("type"))) continue;
            JsonObject shown = n.deepCopy();
            shown.remove("readBy");
            shown.addProperty("status", readBy(n, ec));
            list.add(shown);
        }
        JsonObject o = Endpoints.ok();
        o.add("imageUrl", store.data("homeBanners"));
        o.add("sdNoticeList", list);
        return o;
    }

    /** GET addMemberNotice(sdNoticeId?, ecType) -> Boolean: one notice, or all of the type, read. */
    private JsonElement readNotice(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        for (JsonElement e : store.data("memberNotices").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            String one = req.param("sdNoticeId");
            boolean hit = one != null ? String.valueOf(num(n, "id")).equals(one)
                    : String.valueOf(num(n, "type")).equals(req.param("ecType"));
            if (hit && !readBy(n, ec)) {
                n.getAsJsonArray("readBy").add(num(ec, "id"));
            }
        }
        return new JsonPrimitive(true);
    }
}
