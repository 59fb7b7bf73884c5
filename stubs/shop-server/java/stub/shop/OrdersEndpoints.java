// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The orders-and-payment endpoints: what the confirm screen needs (addresses, shipping notices,
// freight, coupons and the lucky draw), placing and paying orders, the order list and detail,
// cancelling, confirming receipt, buying again, and parcel trajectories. They work on the keys of
// resources/seed/orders.json, and keep what the app sends there. The goods, addresses and cart are
// the other areas' (goodsCatalogue, accountAddresses, goodsCarts); whether an order's goods are
// reviewed is read from reviewComments.
package stub.shop;

import static stub.shop.Store.dbl;
import static stub.shop.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrdersEndpoints {
    private static final int UNPAID = 1, PAID = 2, SHIPPED = 4, SIGNED = 5, COMPLETED = 7, CANCELLED = 8;

    private final Store store;

    private OrdersEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        OrdersEndpoints e = new OrdersEndpoints(store);
        t.put("ecshop/ecordercoupon/queryCoupon", Endpoints.signedIn(store, e::coupon));
        t.put("ecshop/ecdeliveryaddress/getShippingAddressInfo", Endpoints.signedIn(store, e::shippingNotice));
        t.put("ecshop/ecorders/getOrderFreight", Endpoints.signedIn(store, e::freight));
        t.put("ecshop/ecordercoupon/luckDraw", Endpoints.signedIn(store, e::luckDraw));
        t.put("ecshop/ecorders/createOrder", Endpoints.signedIn(store, e::createOrder));
        t.put("app/addOrderPay", Endpoints.signedIn(store, e::wechatPay));
        t.put("app/aliOrderPay", Endpoints.signedIn(store, e::aliPay));
        t.put("app/hLiPayaliOrderPay", Endpoints.signedIn(store, e::heliAliPay));
        t.put("ecshop/ecorderdetail/queryOrderDetail", Endpoints.signedIn(store, e::orderList));
        t.put("ecshop/ecorders/orderInfo", Endpoints.signedIn(store, e::orderInfo));
        t.put("app/cancelOrder", Endpoints.signedIn(store, e::cancel));
        t.put("ecshop/ecorders/confirmOrder", Endpoints.signedIn(store, e::confirmReceipt));
        t.put("ecshop/ecgoodscart/againBuy", Endpoints.signedIn(store, e::buyAgain));
        t.put("ecshop/ecmember/firstShowServiceInfo", Endpoints.signedIn(store, e::firstServiceShown));
        t.put("ecshop/ecorders/getLogisticsTrajectory", Endpoints.signedIn(store, e::trajectory));
    }

    // ---- the confirm screen ----

    /** ShippingAddressInfo {map}: a warning for this supplie's deliveries into the address's province, else null. */
    private JsonObject shippingNotice(Request req, JsonObject member) {
        JsonObject address = byId(addresses(member), req.param("id"));
        if (address == null) return Endpoints.error("收货地址不存在");
        JsonObject o = Endpoints.ok();
        o.add("map", JsonNull.INSTANCE);
        for (JsonElement e : array("orderShippingNotices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("supplie").getAsString().equals(req.param("supplie"))
                    && n.get("provinceName").getAsString().equals(Store.str(address, "provinceName"))) {
                o.add("map", n.get("message"));
            }
        }
        return o;
    }

    /** GetOrderFreight: free from 199 of goods (weight freight 10) and from 399 for direct mail (20). */
    private JsonObject freight(Request req, JsonObject member) {
        double[] prices = numbers(req.param("salesPrices", "[]"));
        double[] counts = numbers(req.param("counts", "[]"));
        double total = 0;
        for (int i = 0; i < prices.length && i < counts.length; i++) total += prices[i] * counts[i];
        JsonObject o = Endpoints.ok();
        o.addProperty("weightFreight", total >= 199 ? 0.0 : 10.0);
        o.addProperty("directMaileightFreight", total >= 399 ? 0.0 : 20.0);
        return o;
    }

    /** QueryCoupon: the member's first unused store coupon, or none (then the home may claim one: isCanGet 1), and the lucky draws the member has. */
    private JsonObject coupon(Request req, JsonObject member) {
        JsonObject o = Endpoints.ok();
        o.add("ecOrderCoupon", JsonNull.INSTANCE);
        for (JsonElement e : mine("orderCoupons", member)) {
            if (e.getAsJsonObject().get("status").getAsInt() == 0) {
                o.add("ecOrderCoupon", e);
                break;
            }
        }
        o.addProperty("rebatePlan", 0);
        o.addProperty("sysDate", now());
        o.addProperty("luckDrawNum", draws(store, member));
        o.addProperty("tipsNum", 0);
        o.addProperty("isCanGet", o.get("ecOrderCoupon").isJsonNull() ? 1 : 0);
        return o;
    }

    /**
     * CouponLuckDraw: a new coupon worth 5% of the goods drawn for (at least 1), kept for the
     * member; the draw uses up one of the member's draws, and is refused without one.
     */
    private JsonObject luckDraw(Request req, JsonObject member) {
        JsonArray lines = goodsLines(req.param("orderGoodsList"));
        if (lines == null) return Endpoints.error("商品不存在");
        int draws = draws(store, member);
        if (draws < 1) return Endpoints.error("抽奖次数已用完");
        store.data("couponDraws").getAsJsonObject().addProperty(String.valueOf(memberId(member)), draws - 1);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("ecMemberId", memberId(member));
        coupon.addProperty("id", store.nextId("orderCoupons", 600));
        coupon.addProperty("amount", (double) Math.max(1, Math.round(goodsTotal(lines) * 0.05)));
        coupon.addProperty("status", 0);
        coupon.addProperty("addTime", now());
        array("orderCoupons").add(coupon);
        JsonObject o = Endpoints.ok();
        o.add("ecOrderCoupon", coupon);
        o.addProperty("rebatePlan", 0);
        return o;
    }

    // ---- placing and paying ----

    /** AddOrderPay {resultData, order, orderNo}: the order placed from the goods, address, coupon and balance sent. */
    private JsonObject createOrder(Request req, JsonObject member) {
        JsonArray lines = goodsLines(req.param("orderGoodsList"));
        if (lines == null || lines.size() == 0) return Endpoints.error("商品不存在");
        if (byId(addresses(member), req.param("ecAddressId")) == null) return Endpoints.error("收货地址不存在");
        JsonObject coupon = null;
        if (req.param("orderCouponId") != null) {
            coupon = byId(mine("orderCoupons", member), req.param("orderCouponId"));
            if (coupon == null || coupon.get("status").getAsInt() != 0) return Endpoints.error("优惠券不可用");
        }
        double ship = Double.parseDouble(req.param("shipPrice", "0"));
        double discount = coupon == null ? 0 : coupon.get("amount").getAsDouble();
        double payable = goodsTotal(lines) + ship - discount;
        double deduction = 0;
        JsonObject ec = member.getAsJsonObject("ecMember");
        if ("1".equals(req.param("isUseBalance")) && ec.get("txAmount").getAsDouble() > 0) {
            deduction = Math.min(ec.get("txAmount").getAsDouble(), payable - 1);
            ec.addProperty("txAmount", ec.get("txAmount").getAsDouble() - deduction);
        }
        if (coupon != null) coupon.addProperty("status", 1);
        // Each line keeps the price it was placed at.
        for (JsonElement line : lines) line.getAsJsonArray().add(unitPrice(store, line));
        long id = store.nextId("orders", 9001);
        JsonObject order = new JsonObject();
        order.addProperty("ecMemberId", memberId(member));
        order.addProperty("id", id);
        order.addProperty("orderNo", "TV" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id);
        order.addProperty("orderStatus", UNPAID);
        order.addProperty("supplie", Integer.parseInt(req.param("supplie", "1")));
        order.addProperty("addressId", Long.parseLong(req.param("ecAddressId")));
        order.addProperty("addTime", now());
        order.addProperty("shipPrice", ship);
        order.addProperty("discountAmount", discount);
        order.addProperty("balanceDeduction", deduction);
        order.add("goods", lines);
        array("orders").add(order);
        return payAnswer(member, order, "");
    }

    /** AddOrderPay whose resultData is what the WeChat mini program pays with. */
    private JsonObject wechatPay(Request req, JsonObject member) {
        JsonObject order = unpaid(member, req.param("orderNo"));
        if (order == null) return Endpoints.error("订单状态已变更");
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", "wx-stand-in");
        pay.addProperty("partnerId", "1900000109");
        pay.addProperty("prepayId", "wx" + order.get("orderNo").getAsString());
        pay.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("packageValue", "Sign=WXPay");
        // This sign is a fixed text rather than one computed over the other fields with a merchant
        // key, as WeChat Pay requires of app payment requests, so the WeChat SDK cannot complete a
        // real payment from this answer.
        pay.addProperty("sign", "stand-in");
        order.addProperty("payType", req.param("payType"));
        return payAnswer(member, order, pay.toString());
    }

    /** AddOrderPay whose resultData is the order string the Alipay SDK pays with. */
    private JsonObject aliPay(Request req, JsonObject member) {
        JsonObject order = unpaid(member, req.param("orderNo"));
        if (order == null) return Endpoints.error("订单状态已变更");
        JsonObject expanded = expand(member, order);
        // This order string carries no sign or sign_type, which the Alipay SDK needs on an app
        // payment order string to start a payment, so a real Alipay payment cannot be made from
        // it.
        String info = "app_id=stand-in&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\""
                + order.get("orderNo").getAsString() + "\",\"total_amount\":\"" + expanded.get("totalPrice").getAsDouble() + "\"}";
        order.addProperty("payType", "ALIPAY");
        return payAnswer(member, order, info);
    }

    /** PayApp {resultData: {qrCode, orderNo, ...}}: a payment page for Alipay through the payment partner. */
    private JsonObject heliAliPay(Request req, JsonObject member) {
        JsonObject order = unpaid(member, req.param("orderNo"));
        if (order == null) return Endpoints.error("订单状态已变更");
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", order.get("orderNo").getAsString());
        data.addProperty("qrCode", "https://pay.shop.example/alipay/" + order.get("orderNo").getAsString());
        data.addProperty("productCode", "ALIPAY_H5");
        JsonObject o = Endpoints.ok();
        o.add("resultData", data);
        return o;
    }

    private JsonObject payAnswer(JsonObject member, JsonObject order, String resultData) {
        JsonObject o = Endpoints.ok();
        o.addProperty("resultData", resultData);
        o.add("order", expand(member, order));
        o.add("orderNo", order.get("orderNo"));
        return o;
    }

    // ---- my orders ----

    /** QueryOrderList {orderDetailList, sysDate, total}: one page of the member's orders of a status (all without one), newest first. */
    private JsonObject orderList(Request req, JsonObject member) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : mine("orders", member)) {
            JsonObject order = e.getAsJsonObject();
            if (req.param("orderStatus") == null || order.get("orderStatus").getAsString().equals(req.param("orderStatus"))) {
                matching.add(0, order);
            }
        }
        int page = Integer.parseInt(req.param("page", "1"));
        int limit = Integer.parseInt(req.param("limit", "10"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < matching.size() && i < page * limit; i++) {
            list.add(expand(member, matching.get(i)));
        }
        JsonObject o = Endpoints.ok();
        o.add("orderDetailList", list);
        o.addProperty("sysDate", now());
        o.addProperty("total", matching.size());
        return o;
    }

    /** OrderInfo {orders, logistics (one parcel's timeline), logisticsList (several parcels), goods to review and reviewed}. */
    private JsonObject orderInfo(Request req, JsonObject member) {
        JsonObject order = byId(mine("orders", member), req.param("orderId"));
        if (order == null) return Endpoints.error("订单不存在");
        JsonObject expanded = expand(member, order);
        JsonArray parcels = order.has("parcels") ? order.getAsJsonArray("parcels") : new JsonArray();
        JsonObject o = Endpoints.ok();
        o.add("orders", expanded);
        o.add("logistics", JsonNull.INSTANCE);
        o.add("logisticsList", JsonNull.INSTANCE);
        if (parcels.size() == 1) {
            JsonElement timeline = store.data("orderTrajectories").getAsJsonObject().get(parcels.get(0).getAsJsonArray().get(0).getAsString());
            o.addProperty("logistics", timeline == null ? null : timeline.toString());
        } else if (parcels.size() > 1) {
            JsonArray list = new JsonArray();
            for (JsonElement p : parcels) {
                JsonObject parcel = new JsonObject();
                parcel.add("logistics_code", p.getAsJsonArray().get(0));
                parcel.add("logistics_company", p.getAsJsonArray().get(1));
                list.add(parcel);
            }
            o.add("logisticsList", list);
        }
        JsonArray toReview = new JsonArray();
        JsonArray reviewed = new JsonArray();
        for (JsonElement g : expanded.getAsJsonArray("orderGoodsList")) {
            (g.getAsJsonObject().get("isComment").getAsInt() == 1 ? reviewed : toReview).add(g);
        }
        o.add("orderGoodsCommentNoList", toReview);
        o.add("orderGoodsIsCommentYesList", reviewed);
        return o;
    }

    /** Cancels an unpaid or paid order, and the orders split from the same main order with it. */
    private JsonObject cancel(Request req, JsonObject member) {
        JsonObject order = byId(mine("orders", member), req.param("orderId"));
        if (order == null || (order.get("orderStatus").getAsInt() != UNPAID && order.get("orderStatus").getAsInt() != PAID)) {
            return Endpoints.error("当前订单不可取消");
        }
        for (JsonElement e : mine("orders", member)) {
            JsonObject o = e.getAsJsonObject();
            if (o == order || (order.has("mainOrderNo") && order.get("mainOrderNo").equals(o.get("mainOrderNo")))) {
                o.addProperty("orderStatus", CANCELLED);
                o.addProperty("cancelPayType", req.param("pay_type"));
            }
        }
        return Endpoints.ok();
    }

    /** Confirms receipt of a shipped order: it becomes signed for. */
    private JsonObject confirmReceipt(Request req, JsonObject member) {
        JsonObject order = byId(mine("orders", member), req.param("orderId"));
        if (order == null || order.get("orderStatus").getAsInt() != SHIPPED) return Endpoints.error("当前订单尚未发货");
        order.addProperty("orderStatus", SIGNED);
        return Endpoints.ok();
    }

    /** Puts an order's goods back into the member's cart (goodsCarts lines: memberId, ec_goods_id, goods_id, countnum). */
    private JsonObject buyAgain(Request req, JsonObject member) {
        JsonObject order = null;
        for (JsonElement e : mine("orders", member)) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(req.param("orderNo"))) order = e.getAsJsonObject();
        }
        if (order == null) return Endpoints.error("订单不存在");
        for (JsonElement g : order.getAsJsonArray("goods")) {
            JsonObject line = null;
            for (JsonElement e : array("goodsCarts")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("memberId").getAsLong() == memberId(member) && l.get("ec_goods_id").equals(g.getAsJsonArray().get(0))) line = l;
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("memberId", memberId(member));
                line.add("ec_goods_id", g.getAsJsonArray().get(0));
                line.add("goods_id", catalogue(store, g).get("goodsId"));
                line.addProperty("countnum", 0);
                array("goodsCarts").add(line);
            }
            line.addProperty("countnum", line.get("countnum").getAsInt() + g.getAsJsonArray().get(1).getAsInt());
        }
        return Endpoints.ok();
    }

    /** The member has seen the first-service card: it is not offered again. */
    private JsonObject firstServiceShown(Request req, JsonObject member) {
        member.getAsJsonObject("ecMember").addProperty("firstShowServiceInfo", 1);
        return Endpoints.ok();
    }

    /** LogisticsTrajectory {result}: the parcel's timeline as JSON text, looked up by tracking number (expNo). */
    private JsonObject trajectory(Request req, JsonObject member) {
        JsonElement timeline = store.data("orderTrajectories").getAsJsonObject().get(req.param("expNo", ""));
        if (timeline == null) return Endpoints.error("暂无物流信息");
        JsonObject o = Endpoints.ok();
        o.addProperty("result", timeline.toString());
        return o;
    }

    // ---- helpers ----

    /** An order as the app reads it (Order), from its compact record. */
    private JsonObject expand(JsonObject member, JsonObject order) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "orderNo", "orderStatus", "supplie", "addTime", "shipPrice", "ecMemberId", "mainOrderNo"}) {
            o.add(key, order.get(key));
        }
        o.add("memberId", member.getAsJsonObject("ecMember").get("sdMemberId"));
        JsonObject address = byId(addresses(member), order.get("addressId").getAsString());
        if (address != null) {
            o.addProperty("receiverName", Store.str(address, "name"));
            o.addProperty("receiverMobile", Store.str(address, "phone"));
            o.addProperty("address", Store.str(address, "provinceName") + Store.str(address, "cityName")
                    + Store.str(address, "countyName") + Store.str(address, "address"));
        }
        JsonArray goods = orderGoods(store, order);
        int count = 0;
        int reviewed = 0;
        for (JsonElement g : goods) {
            count += g.getAsJsonObject().get("goodsAmount").getAsInt();
            reviewed += g.getAsJsonObject().get("isComment").getAsInt();
        }
        double goodsPrice = goodsTotal(order.getAsJsonArray("goods"));
        double discount = dbl(order, "discountAmount");
        double deduction = dbl(order, "balanceDeduction");
        o.add("orderGoodsList", goods);
        o.addProperty("sumGoodsAmount", String.valueOf(count));
        o.addProperty("goodsPrice", goodsPrice);
        o.addProperty("discountAmount", discount);
        o.addProperty("balanceDeduction", deduction);
        o.addProperty("totalTaxes", 0.0);
        o.addProperty("totalPrice", goodsPrice + dbl(order, "shipPrice") - discount - deduction);
        o.addProperty("isComment", goods.size() > 0 && reviewed == goods.size() ? 1 : 0);
        o.addProperty("isEntity", 0);
        o.addProperty("limitAddressId", 0);
        if (order.has("parcels")) {
            JsonArray first = order.getAsJsonArray("parcels").get(0).getAsJsonArray();
            o.add("logisticsCode", first.get(0));
            o.add("logisticsCompany", first.get(1));
        }
        return o;
    }

    /**
     * An order's goods lines as OrderGoods / OrderGoodsComment read them: the goods from
     * goodsCatalogue, the line id (orderId*10+i+1), the amount, and the review of the line, if any
     * (isComment, commentId). The reviews endpoints read them too.
     */
    static JsonArray orderGoods(Store store, JsonObject order) {
        JsonArray goods = new JsonArray();
        for (JsonElement g : order.getAsJsonArray("goods")) {
            JsonObject item = catalogue(store, g);
            JsonObject line = new JsonObject();
            line.addProperty("id", order.get("id").getAsLong() * 10 + goods.size() + 1);
            line.addProperty("orderId", order.get("id").getAsLong());
            line.add("ecMemberId", order.get("ecMemberId"));
            line.add("ecGoodsId", g.getAsJsonArray().get(0));
            line.add("goodsId", item.get("goodsId"));
            line.add("goodsName", item.get("name"));
            line.add("goodsSpec", item.get("spec"));
            line.add("goodsSpecUnit", item.get("specUnit"));
            line.add("goodsJanCode", item.get("jan"));
            line.addProperty("goodsImgUrl", Store.str(item, "photos").split(",")[0]);
            line.addProperty("salePrice", unitPrice(store, g));
            line.add("goodsAmount", g.getAsJsonArray().get(1));
            long commentId = 0;
            for (JsonElement c : store.data("reviewComments").getAsJsonArray()) {
                if (c.getAsJsonObject().get("ecOrderGoodsId").getAsLong() == line.get("id").getAsLong()) commentId = c.getAsJsonObject().get("id").getAsLong();
            }
            line.addProperty("isComment", commentId == 0 ? 0 : 1);
            line.addProperty("commentId", commentId);
            goods.add(line);
        }
        return goods;
    }

    /** Signed-for and completed orders: their goods can be reviewed. */
    static boolean received(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        return status == SIGNED || status == COMPLETED;
    }

    /** The lucky draws the member has (couponDraws, by ecMember.id). */
    static int draws(Store store, JsonObject member) {
        JsonElement n = member == null ? null : store.data("couponDraws").getAsJsonObject().get(String.valueOf(memberId(member)));
        return n == null ? 0 : n.getAsInt();
    }

    /** The member's delivery addresses: the account area's accountAddresses (live objects). */
    private JsonArray addresses(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array("accountAddresses")) {
            if (e.getAsJsonObject().get("memberId").getAsLong() == memberId(member)) out.add(e);
        }
        return out;
    }

    private JsonObject unpaid(JsonObject member, String orderNo) {
        for (JsonElement e : mine("orders", member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderNo").getAsString().equals(orderNo) && o.get("orderStatus").getAsInt() == UNPAID) return o;
        }
        return null;
    }

    /** [[ecGoodsId, amount], ...] from the app's {"ecGoodsId":"[101, 102]","goodsAmount":"[1, 2]"}; null if a goods is unknown. */
    private JsonArray goodsLines(String orderGoodsList) {
        if (orderGoodsList == null) return null;
        JsonObject sent = JsonParser.parseString(orderGoodsList).getAsJsonObject();
        double[] ids = numbers(sent.get("ecGoodsId").getAsString());
        double[] amounts = numbers(sent.get("goodsAmount").getAsString());
        JsonArray lines = new JsonArray();
        for (int i = 0; i < ids.length && i < amounts.length; i++) {
            if (catalogue(store, String.valueOf((long) ids[i])) == null) return null;
            JsonArray line = new JsonArray();
            line.add((long) ids[i]);
            line.add((long) amounts[i]);
            lines.add(line);
        }
        return lines;
    }

    /** The goods of an order line ([ecGoodsId, amount]) in goodsCatalogue. */
    private static JsonObject catalogue(Store store, JsonElement line) {
        return catalogue(store, line.getAsJsonArray().get(0).getAsString());
    }

    private static JsonObject catalogue(Store store, String ecGoodsId) {
        for (JsonElement e : store.data("goodsCatalogue").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(ecGoodsId)) return e.getAsJsonObject();
        }
        return null;
    }

    private double goodsTotal(JsonArray lines) {
        double total = 0;
        for (JsonElement g : lines) {
            total += unitPrice(store, g) * g.getAsJsonArray().get(1).getAsDouble();
        }
        return total;
    }

    /** The price of one of the goods of a line: the price it was placed at, else its running activity's, else its own. */
    private static double unitPrice(Store store, JsonElement line) {
        if (line.getAsJsonArray().size() > 2) return line.getAsJsonArray().get(2).getAsDouble();
        JsonObject item = catalogue(store, line);
        JsonObject running = GoodsEndpoints.runningActivity(store, item);
        return running != null ? running.get("agSalePrice").getAsDouble() : item.get("price").getAsDouble();
    }

    /** "[1, 2.5]" -> {1, 2.5}. */
    private static double[] numbers(String text) {
        String inner = text.replace("[", "").replace("]", "").trim();
        if (inner.isEmpty()) return new double[0];
        String[] parts = inner.split(",");
        double[] out = new double[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = Double.parseDouble(parts[i].trim());
        return out;
    }

    private JsonArray array(String key) {
        if (store.data(key) == null) {
            throw new IllegalStateException("seed key " + key + " is missing");
        }
        return store.data(key).getAsJsonArray();
    }

    /** The entries of a seed array that belong to the member (live objects). */
    private JsonArray mine(String key, JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(key)) {
            if (e.getAsJsonObject().get("ecMemberId").getAsLong() == memberId(member)) out.add(e);
        }
        return out;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id != null && e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static long memberId(JsonObject member) {
        return member.getAsJsonObject("ecMember").get("id").getAsLong();
    }
}
