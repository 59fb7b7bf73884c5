// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The merchant finance and purchase-request endpoints, answered from seed/finance.json for the
// store of the session's member (its sdMember id):
//   financeRetailOrders[]  the store's retail orders, with their rebate (costAmount) and whether it
//                          was paid out (transferStatus, transferTime), and their order detail
//   financeTraders[]       the franchisees under the store; financeJoinOrders[] their orders (memberId)
//   financeTrainees[]      the members trained by the store; financeTrainRebates[] (traineeId)
//   financeSdGoods[]       goods a purchase request can name by JAN, with a store's locked price
//                          (appoint, for its sdMemberId alone)
//   financeAskToBuy[]      purchase requests (sdMemberId = the store); from status 4 (paid) on, the
//                          bought stock; financeConsults[] the platform's quoted replies (asktobuyId);
//                          financeStockSales[] the sales of bought stock (asktobuyId)
// Totals are summed from these rows, so they follow what the app changes. Withdrawal records are
// the wallet area's walletWithdrawals, where the withdraw screen keeps them.
package stub.shop;

import static stub.shop.Store.dbl;
import static stub.shop.Store.now;
import static stub.shop.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class FinanceEndpoints {
    private final Store store;

    private FinanceEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        FinanceEndpoints f = new FinanceEndpoints(store);
        t.put("ecshop/ecadmin/salesReturnTotal", f::salesReturnTotal);
        t.put("ecshop/ecadmin/salesReturnListByPage", f::salesReturnList);
        t.put("ecshop/ecadmin/orderReturnList", f::orderReturnList);
        t.put("ecshop/ecadmin/orderReturnListSum", f::orderReturnSum);
        t.put("ecshop/ecadmin/getOrdersDetail", req -> f.orderDetail(req, "financeRetailOrders"));
        t.put("ecshop/ecadmin/joinOrderListInfo", req -> f.orderDetail(req, "financeJoinOrders"));
        t.put("ecshop/ecadmin/joinTraderTotal", f::joinTraderTotal);
        t.put("ecshop/ecadmin/joinTraderlist", f::joinTraderList);
        t.put("ecshop/ecadmin/joinOrderList", f::joinOrderList);
        t.put("ecshop/ecadmin/trainRebateInfo", f::trainRebateInfo);
        t.put("ecshop/ecadmin/salesJoinTrader", f::salesJoinTrader);
        t.put("ecshop/ecadmin/getWithdrawal", f::withdrawals);
        t.put("ecshop/ecadmin/asktobuyStockSum", f::stockSum);
        t.put("ecshop/ecadmin/asktobuyStockList", f::stockList);
        t.put("ecshop/ecadmin/asktobuySalesResume", f::salesResume);
        t.put("ecshop/ecadmin/asktobuyList", f::askToBuyList);
        t.put("ecshop/ecadmin/delAsktobuyGoods", f::deleteAskToBuy);
        t.put("ecshop/ecadmin/againAsktobuyGoods", f::againAskToBuy);
        t.put("ecshop/ecadmin/updAsktobuyGoods", f::updateAskToBuy);
        t.put("ecshop/ecadmin/queSdGoods", f::querySdGoods);
        t.put("ecshop/ecadmin/addAsktobuyGoods", f::addAskToBuy);
        t.put("ecshop/ecadmin/asktobuyGoodsInfo", f::askToBuyInfo);
        t.put("ecshop/ecadmin/updateAutoConsult", f::answerConsult);
        t.put("telvitia/ehking/addQgOrderPay", f::pay);
    }

    private static final JsonObject NO_SESSION = Endpoints.error("token失效");

    // ---- helpers ----

    /** The store (sdMember id) of the session, or -1 without one. */
    private long store(Request req) {
        JsonObject member = store.memberByToken(req.token());
        return member == null ? -1 : member.getAsJsonObject("sdMember").get("id").getAsLong();
    }

    private List<JsonObject> rows(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.data(key).getAsJsonArray()) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String text(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long param(Request req, String name) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    private static double sum(List<JsonObject> rows, Function<JsonObject, Double> value) {
        return rows.stream().mapToDouble(value::apply).sum();
    }

    /** A status filter on a paid-out field: none sends all, 0 the unpaid, any other the paid. */
    private static boolean status(Request req, JsonObject row, String field) {
        String s = req.param("status");
        return s == null || ("0".equals(s) == (num(row, field) == 0));
    }

    /** startTime / endTime (yyyy-MM-dd) against the day of the row's date field; a row without one is left out. */
    private static boolean dated(Request req, JsonObject row, String field) {
        String day = text(row, field);
        day = day.length() >= 10 ? day.substring(0, 10) : day;
        String from = req.param("startTime"), to = req.param("endTime");
        if (day.isEmpty()) return from == null && to == null;
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    private static JsonArray slice(Request req, List<JsonObject> all) {
        int page = (int) Math.max(1, param(req, "page")), limit = (int) (param(req, "limit") > 0 ? param(req, "limit") : 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        return list;
    }

    /** PageResponse {currPage, pageSize, list, totalCount, totalPage}. */
    private static JsonObject page(Request req, List<JsonObject> all) {
        int limit = (int) (param(req, "limit") > 0 ? param(req, "limit") : 10);
        JsonObject p = new JsonObject();
        p.addProperty("currPage", Math.max(1, param(req, "page")));
        p.addProperty("pageSize", limit);
        p.add("list", slice(req, all));
        p.addProperty("totalCount", all.size());
        p.addProperty("totalPage", (all.size() + limit - 1) / limit);
        return p;
    }

    private static JsonObject find(List<JsonObject> rows, long id) {
        return rows.stream().filter(r -> num(r, "id") == id).findFirst().orElse(null);
    }

    // ---- retail rebates ----

    private List<JsonObject> retailOrders(Request req) {
        long owner = store(req);
        return rows("financeRetailOrders", o -> num(o, "ownerSdMemberId") == owner);
    }

    /** GET salesReturnTotal -> SalesReturnTotal {orderTotalPrice, returnAmount, alreadyRebate}. */
    private JsonElement salesReturnTotal(Request req) {
        if (store(req) < 0) return NO_SESSION;
        List<JsonObject> orders = retailOrders(req);
        JsonObject o = Endpoints.ok();
        o.addProperty("orderTotalPrice", sum(orders, r -> dbl(r, "totalPrice")));
        o.addProperty("returnAmount", sum(orders, r -> dbl(r, "costAmount")));
        o.addProperty("alreadyRebate", sum(orders, r -> num(r, "transferStatus") != 0 ? dbl(r, "costAmount") : 0));
        return o;
    }

    /** GET salesReturnListByPage(name, page, limit) -> {list: Sales per customer, total}. */
    private JsonElement salesReturnList(Request req) {
        long owner = store(req);
        if (owner < 0) return NO_SESSION;
        Map<Long, JsonObject> byCustomer = new LinkedHashMap<>();
        for (JsonObject order : retailOrders(req)) {
            JsonObject s = byCustomer.computeIfAbsent(num(order, "ecMemberId"), id -> {
                JsonObject n = new JsonObject();
                n.addProperty("id", id);
                n.add("memberName", order.get("memberName"));
                n.addProperty("sdMemberId", owner);
                n.add("shopName", order.get("shopName"));
                n.addProperty("type", 0);
                n.addProperty("selesTotal", 0.0);
                n.addProperty("selesReturn", 0.0);
                return n;
            });
            s.addProperty("selesTotal", dbl(s, "selesTotal") + dbl(order, "totalPrice"));
            s.addProperty("selesReturn", dbl(s, "selesReturn") + dbl(order, "costAmount"));
        }
        String name = req.param("name");
        List<JsonObject> list = new ArrayList<>();
        byCustomer.values().stream().filter(s -> name == null || text(s, "memberName").contains(name)).forEach(list::add);
        JsonObject o = Endpoints.ok();
        o.add("list", slice(req, list));
        o.addProperty("total", list.size());
        return o;
    }

    private List<JsonObject> customerOrders(Request req) {
        long customer = param(req, "ecMemberId");
        List<JsonObject> out = new ArrayList<>();
        retailOrders(req).stream().filter(r -> num(r, "ecMemberId") == customer && status(req, r, "transferStatus") && dated(req, r, "transferTime")).forEach(out::add);
        return out;
    }

    /** GET orderReturnList(ecMemberId, status, startTime, endTime, page, limit) -> {list, total}. */
    private JsonElement orderReturnList(Request req) {
        if (store(req) < 0) return NO_SESSION;
        List<JsonObject> orders = customerOrders(req);
        JsonObject o = Endpoints.ok();
        o.add("list", slice(req, orders));
        o.addProperty("total", orders.size());
        return o;
    }

    /** GET orderReturnListSum(the same filters) -> {sumData: {totalPrice, costAmount, alreadyRebate}}. */
    private JsonElement orderReturnSum(Request req) {
        if (store(req) < 0) return NO_SESSION;
        List<JsonObject> orders = customerOrders(req);
        JsonObject sum = new JsonObject();
        sum.addProperty("totalPrice", sum(orders, r -> dbl(r, "totalPrice")));
        sum.addProperty("costAmount", sum(orders, r -> dbl(r, "costAmount")));
        sum.addProperty("alreadyRebate", sum(orders, r -> num(r, "transferStatus") != 0 ? dbl(r, "costAmount") : 0));
        JsonObject o = Endpoints.ok();
        o.add("sumData", sum);
        return o;
    }

    /** GET getOrdersDetail / joinOrderListInfo(orderId) -> GetOrdersDetail {orders: Order}. */
    private JsonElement orderDetail(Request req, String key) {
        long owner = store(req);
        if (owner < 0) return NO_SESSION;
        JsonObject order = find(rows(key, r -> num(r, "ownerSdMemberId") == owner), param(req, "orderId"));
        if (order == null) return Endpoints.error("订单不存在");
        JsonObject o = Endpoints.ok();
        o.add("orders", order);
        return o;
    }

    // ---- franchisee and training rebates, sales ----

    private List<JsonObject> joinOrders(Request req, long trader) {
        long owner = store(req);
        return rows("financeJoinOrders", r -> num(r, "ownerSdMemberId") == owner && (trader < 0 || num(r, "memberId") == trader));
    }

    /** GET joinTraderTotal -> {data: {totalAmount, topReturnAmount, alreadyTopReturnAmount}}. */
    private JsonElement joinTraderTotal(Request req) {
        if (store(req) < 0) return NO_SESSION;
        List<JsonObject> orders = joinOrders(req, -1);
        JsonObject data = new JsonObject();
        data.addProperty("totalAmount", sum(orders, r -> dbl(r, "totalPrice")));
        data.addProperty("topReturnAmount", sum(orders, r -> dbl(r, "costAmount")));
        data.addProperty("alreadyTopReturnAmount", sum(orders, r -> num(r, "transferStatus") != 0 ? dbl(r, "costAmount") : 0));
        JsonObject o = Endpoints.ok();
        o.add("data", data);
        return o;
    }

    /** The store's franchisees, each with the sums of its orders (all, or those of the dates). */
    private List<JsonObject> traders(Request req, boolean dated) {
        long owner = store(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows("financeTraders", r -> num(r, "ownerSdMemberId") == owner)) {
            List<JsonObject> orders = joinOrders(req, num(t, "id"));
            orders.removeIf(r -> dated && !dated(req, r, "addTime"));
            JsonObject row = t.deepCopy();
            row.addProperty("totalAmount", sum(orders, r -> dbl(r, "totalPrice")));
            row.addProperty("topRebateMoney", sum(orders, r -> dbl(r, "costAmount")));
            row.addProperty("orderCount", orders.size());
            out.add(row);
        }
        return out;
    }

    /** GET joinTraderlist(page, limit) -> {list: JoinTrader, total}. */
    private JsonElement joinTraderList(Request req) {
        if (store(req) < 0) return NO_SESSION;
        List<JsonObject> list = traders(req, false);
        JsonObject o = Endpoints.ok();
        o.add("list", slice(req, list));
        o.addProperty("total", list.size());
        return o;
    }

    /**
     * GET joinOrderList: type 1 lists the trained members with what their training earned
     * (JoinOrderList); type 0 lists one franchisee's orders, sdMemberId, with the rebate filters
     * (JoinOrderList2).
     */
    private JsonElement joinOrderList(Request req) {
        long owner = store(req);
        if (owner < 0) return NO_SESSION;
        JsonObject sum = new JsonObject();
        List<JsonObject> list = new ArrayList<>();
        if ("1".equals(req.param("type"))) {
            for (JsonObject t : rows("financeTrainees", r -> num(r, "ownerSdMemberId") == owner)) {
                JsonObject row = t.deepCopy();
                row.addProperty("totalPrice", sum(rows("financeTrainRebates", r -> num(r, "traineeId") == num(t, "id")), r -> dbl(r, "rpAmount")));
                list.add(row);
            }
            sum.addProperty("sumTotalPrice", sum(list, r -> dbl(r, "totalPrice")));
        } else {
            joinOrders(req, param(req, "sdMemberId")).stream().filter(r -> status(req, r, "transferStatus") && dated(req, r, "addTime")).forEach(list::add);
            sum.addProperty("totalAmont", sum(list, r -> dbl(r, "totalPrice")));
            sum.addProperty("sumCostAmount", sum(list, r -> dbl(r, "costAmount")));
            sum.addProperty("alreadySumCostAmount", sum(list, r -> num(r, "transferStatus") != 0 ? dbl(r, "costAmount") : 0));
        }
        sum.addProperty("total", list.size());
        JsonObject o = Endpoints.ok();
        o.add("list", slice(req, list));
        o.add("sumData", sum);
        return o;
    }

    /** GET trainRebateInfo(id, status, startTime, endTime, page, limit) -> {list, sumData}. */
    private JsonElement trainRebateInfo(Request req) {
        if (store(req) < 0) return NO_SESSION;
        long trainee = param(req, "id");
        List<JsonObject> list = rows("financeTrainRebates", r -> num(r, "traineeId") == trainee && status(req, r, "status") && dated(req, r, "rpTime"));
        JsonObject sum = new JsonObject();
        sum.addProperty("total", list.size());
        sum.addProperty("totalRpAmount", sum(list, r -> dbl(r, "rpAmount")));
        JsonObject o = Endpoints.ok();
        o.add("list", slice(req, list));
        o.add("sumData", sum);
        return o;
    }

    /**
     * GET salesJoinTrader(startTime, endTime, keyWord) -> SalesJoinTrader: the store's own retail
     * sales, each franchisee's (shop name holding the keyword) and the franchisees' together.
     */
    private JsonElement salesJoinTrader(Request req) {
        if (store(req) < 0) return NO_SESSION;
        List<JsonObject> own = new ArrayList<>();
        retailOrders(req).stream().filter(r -> dated(req, r, "addTime")).forEach(own::add);
        JsonObject proprietary = new JsonObject();
        proprietary.addProperty("total", sum(own, r -> dbl(r, "totalPrice")));
        proprietary.addProperty("totalCount", own.size());
        proprietary.addProperty("costAmount", sum(own, r -> dbl(r, "costAmount")));
        String key = req.param("keyWord");
        JsonArray lower = new JsonArray();
        List<JsonObject> shown = new ArrayList<>();
        List<JsonObject> ever = traders(req, false);
        for (JsonObject t : traders(req, true)) {
            if (key != null && !text(t, "smShopName").contains(key)) continue;
            JsonObject m = new JsonObject();
            m.add("memberId", t.get("id"));
            m.add("smShopName", t.get("smShopName"));
            m.add("formalSmCount", t.get("formalSmCount"));
            m.add("downTotalPrice", t.get("downTotalPrice"));
            m.add("orderCount", t.get("orderCount"));
            // bought from the store between the dates, and ever
            m.add("wholesaleCostAmount", t.get("totalAmount"));
            m.add("totalPrice", find(ever, num(t, "id")).get("totalAmount"));
            lower.add(m);
            shown.add(m);
        }
        JsonObject combined = new JsonObject();
        combined.addProperty("totalPrice", sum(shown, r -> dbl(r, "wholesaleCostAmount")));
        combined.addProperty("orderCount", (long) sum(shown, r -> dbl(r, "orderCount")));
        combined.addProperty("downTotalPrice", sum(shown, r -> dbl(r, "downTotalPrice")));
        combined.addProperty("formalSmCount", (long) sum(shown, r -> dbl(r, "formalSmCount")));
        JsonObject o = Endpoints.ok();
        o.add("salesProprietary", proprietary);
        o.add("lowerSdMember", lower);
        o.add("combinedMap", combined);
        return o;
    }

    /** GET getWithdrawal(ecMemberId) -> {list: WithdrawalRecord, totalWithdrawal}, from walletWithdrawals. */
    private JsonElement withdrawals(Request req) {
        if (store(req) < 0) return NO_SESSION;
        long member = param(req, "ecMemberId");
        JsonArray list = new JsonArray();
        double total = 0;
        int i = 0;
        for (JsonElement e : store.data("walletWithdrawals").getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            i++;
            if (num(w, "ecMemberId") != member) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", i);
            r.add("add_time", w.get("addTime"));
            r.add("amount", w.get("amount"));
            // A request stays in progress (2) until the bank pays it.
            r.addProperty("status", w.has("status") ? num(w, "status") : 2);
            list.add(r);
            total += dbl(w, "amount");
        }
        JsonObject o = Endpoints.ok();
        o.add("list", list);
        o.addProperty("totalWithdrawal", total);
        return o;
    }

    // ---- purchase requests and bought stock ----

    private List<JsonObject> requests(Request req) {
        long owner = store(req);
        return rows("financeAskToBuy", r -> num(r, "sdMemberId") == owner);
    }

    private List<JsonObject> sales(long stock) {
        return rows("financeStockSales", r -> num(r, "asktobuyId") == stock);
    }

    /** Bought stock: the requests paid for (status 4 on) and not cancelled, refunded or closed. */
    private List<JsonObject> stock(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : requests(req)) {
            long s = num(r, "status");
            if (s >= 4 && s != 8 && s < 10) {
                JsonObject row = r.deepCopy();
                row.addProperty("sumTransAmount", sum(sales(num(r, "id")), x -> dbl(x, "transAmount")));
                out.add(row);
            }
        }
        return out;
    }

    /** GET asktobuyStockSum -> {sumData: {totalPrice, sumPurchaseCostPrice (rebates), alreadyRebate}}. */
    private JsonElement stockSum(Request req) {
        if (store(req) < 0) return NO_SESSION;
        List<JsonObject> stock = stock(req);
        List<JsonObject> sold = new ArrayList<>();
        stock.forEach(s -> sold.addAll(sales(num(s, "id"))));
        JsonObject sum = new JsonObject();
        sum.addProperty("totalPrice", sum(stock, r -> dbl(r, "price") * num(r, "quantity")));
        sum.addProperty("sumPurchaseCostPrice", sum(sold, r -> dbl(r, "transAmount")));
        sum.addProperty("alreadyRebate", sum(sold, r -> num(r, "isPurchaseProfit") != 0 ? dbl(r, "transAmount") : 0));
        JsonObject o = Endpoints.ok();
        o.add("sumData", sum);
        return o;
    }

    /** GET asktobuyStockList(name, status, isShared, page, limit) -> {appointCount, page, total}. */
    private JsonElement stockList(Request req) {
        if (store(req) < 0) return NO_SESSION;
        String name = req.param("name"), status = req.param("status"), shared = req.param("isShared");
        List<JsonObject> list = new ArrayList<>();
        stock(req).stream().filter(r -> (name == null || text(r, "goodsName").contains(name))
                && (status == null || String.valueOf(num(r, "status")).equals(status))
                && (shared == null || String.valueOf(num(r, "is_shared")).equals(shared))).forEach(list::add);
        JsonObject o = Endpoints.ok();
        o.addProperty("appointCount", 0);
        o.add("page", page(req, list));
        o.addProperty("total", list.size());
        return o;
    }

    /** GET asktobuySalesResume(id, status, startTime, endTime, page, limit) -> {page, salesResumeReturnTotal}. */
    private JsonElement salesResume(Request req) {
        if (store(req) < 0) return NO_SESSION;
        JsonObject stock = find(requests(req), param(req, "id"));
        List<JsonObject> list = new ArrayList<>();
        if (stock != null) {
            sales(num(stock, "id")).stream().filter(r -> status(req, r, "isPurchaseProfit") && dated(req, r, "addTime")).forEach(list::add);
        }
        JsonObject total = new JsonObject();
        total.addProperty("sumCount", (long) sum(list, r -> dbl(r, "goodsAmount")));
        total.addProperty("sumPurchaseCostPrice", sum(list, r -> dbl(r, "purchaseCostPrice")));
        total.addProperty("sumTransAmount", sum(list, r -> dbl(r, "transAmount")));
        total.addProperty("alreadyPurchaseCostPrice", sum(list, r -> num(r, "isPurchaseProfit") != 0 ? dbl(r, "purchaseCostPrice") : 0));
        total.addProperty("alreadyTransAmount", sum(list, r -> num(r, "isPurchaseProfit") != 0 ? dbl(r, "transAmount") : 0));
        JsonObject o = Endpoints.ok();
        o.add("page", page(req, list));
        o.add("salesResumeReturnTotal", total);
        return o;
    }

    /** GET asktobuyList(name, status, page, limit) -> {appointCount, page}, newest first. */
    private JsonElement askToBuyList(Request req) {
        if (store(req) < 0) return NO_SESSION;
        String name = req.param("name"), status = req.param("status");
        List<JsonObject> list = new ArrayList<>();
        requests(req).stream().filter(r -> (name == null || text(r, "goodsName").contains(name))
                && (status == null || String.valueOf(num(r, "status")).equals(status))).forEach(list::add);
        list.sort((a, b) -> Long.compare(num(b, "id"), num(a, "id")));
        JsonObject o = Endpoints.ok();
        o.addProperty("appointCount", 0);
        o.add("page", page(req, list));
        return o;
    }

    /** GET delAsktobuyGoods(id) -> BaseResponse: the request is gone. */
    private JsonElement deleteAskToBuy(Request req) {
        if (store(req) < 0) return NO_SESSION;
        JsonObject row = find(requests(req), param(req, "id"));
        if (row == null) return Endpoints.error("求购单不存在");
        store.data("financeAskToBuy").getAsJsonArray().remove(row);
        return Endpoints.ok();
    }

    /** The locked price (appointment) of the goods for the session's store; another store's is not answered. */
    private JsonElement appointment(long sdGoodsId, long owner) {
        for (JsonObject g : rows("financeSdGoods", r -> num(r, "id") == sdGoodsId)) {
            JsonElement a = g.get("appoint");
            if (a != null && a.isJsonObject() && num(a.getAsJsonObject(), "sdMemberId") == owner) return a;
        }
        return JsonNull.INSTANCE;
    }

    /** GET againAsktobuyGoods(id) -> {asktobuyGoodsInfo, sdAppointAsktobuyEntity}. */
    private JsonElement againAskToBuy(Request req) {
        if (store(req) < 0) return NO_SESSION;
        JsonObject row = find(requests(req), param(req, "id"));
        if (row == null) return Endpoints.error("求购单不存在");
        JsonObject o = Endpoints.ok();
        o.add("asktobuyGoodsInfo", row);
        o.add("sdAppointAsktobuyEntity", appointment(num(row, "sdGoodsId"), store(req)));
        return o;
    }

    /**
     * GET updAsktobuyGoods(id, ...) -> BaseResponse. Keeps what is sent: a revision (quantity,
     * price, standard), a promotion (status, activity_price) or the sharing (is_shared), each with
     * the remaining inventories.
     */
    private JsonElement updateAskToBuy(Request req) {
        if (store(req) < 0) return NO_SESSION;
        JsonObject row = find(requests(req), param(req, "id"));
        if (row == null) return Endpoints.error("求购单不存在");
        for (String n : new String[]{"quantity", "standard", "status", "is_shared", "remain_shared_inventory", "remain_private_inventory"}) {
            if (req.param(n) != null) row.addProperty(n, Long.parseLong(req.param(n)));
        }
        if (req.param("price") != null) row.addProperty("price", Double.parseDouble(req.param("price")));
        if (req.param("activity_price") != null) row.addProperty("activityPrice", Double.parseDouble(req.param("activity_price")));
        return Endpoints.ok();
    }

    /** GET queSdGoods(goodsJanCode) -> QueSdGoods {sdGoodsEntity, sdAppointAsktobuy}; unknown: code 1. */
    private JsonElement querySdGoods(Request req) {
        if (store(req) < 0) return NO_SESSION;
        String jan = req.param("goodsJanCode", "");
        for (JsonObject g : rows("financeSdGoods", r -> text(r, "goodsJanCode").equals(jan))) {
            JsonObject goods = g.deepCopy();
            goods.remove("appoint");
            JsonObject o = Endpoints.ok();
            o.add("sdGoodsEntity", goods);
            o.add("sdAppointAsktobuy", appointment(num(g, "id"), store(req)));
            return o;
        }
        return Endpoints.error("未查询到该商品，请填写求购信息");
    }

    /**
     * GET addAsktobuyGoods(sd_goods_id, price, quantity, standard, standardUnit, goodsName,
     * goodsMainPhotoUrl, goodsJanCode) -> AddAskToBuyGoods: a new request waiting for review (0),
     * for goods known by id, or for the goods named by the form.
     */
    private JsonElement addAskToBuy(Request req) {
        long owner = store(req);
        if (owner < 0) return NO_SESSION;
        JsonArray all = store.data("financeAskToBuy").getAsJsonArray();
        long id = store.nextId("financeAskToBuy", 1);
        long sdGoodsId = param(req, "sd_goods_id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("sdMemberId", owner);
        row.addProperty("asktobuy_no", "QG" + id);
        row.addProperty("sdGoodsId", sdGoodsId);
        JsonObject goods = find(rows("financeSdGoods", r -> true), sdGoodsId);
        for (String n : new String[]{"goodsName", "goodsJanCode", "goodsMainPhotoUrl", "standardUnit"}) {
            row.add(n, goods != null ? goods.get(n) : null);
            if (req.param(n) != null) row.addProperty(n, req.param(n));
        }
        row.addProperty("rmbCostPrice", goods != null ? dbl(goods, "rmbCostPrice") : 0);
        row.addProperty("retailPrice", goods != null ? dbl(goods, "retailPrice") : 0);
        row.addProperty("price", Double.parseDouble(req.param("price", "0")));
        row.addProperty("quantity", param(req, "quantity"));
        row.addProperty("standard", param(req, "standard"));
        row.addProperty("status", 0);
        row.addProperty("is_shared", 0);
        row.addProperty("add_time", now());
        row.addProperty("total_inventory", 0);
        row.addProperty("remain_private_inventory", 0);
        row.addProperty("remain_shared_inventory", 0);
        all.add(row);
        return Endpoints.ok();
    }

    /** GET asktobuyGoodsInfo(id) -> {asktobuyGoodsInfo, list: the quoted replies}. */
    private JsonElement askToBuyInfo(Request req) {
        if (store(req) < 0) return NO_SESSION;
        JsonObject row = find(requests(req), param(req, "id"));
        if (row == null) return Endpoints.error("求购单不存在");
        JsonArray list = new JsonArray();
        rows("financeConsults", r -> num(r, "asktobuyId") == num(row, "id")).forEach(list::add);
        JsonObject o = Endpoints.ok();
        o.add("asktobuyGoodsInfo", row);
        o.add("list", list);
        return o;
    }

    /**
     * GET updateAutoConsult(id, status) -> BaseResponse. 1 accepts the quoted reply: a request at
     * its price and quantity is made, waiting for payment (3), and the reply points at it; 2
     * refuses it.
     */
    private JsonElement answerConsult(Request req) {
        if (store(req) < 0) return NO_SESSION;
        JsonObject reply = find(rows("financeConsults", r -> true), param(req, "id"));
        JsonObject asked = reply == null ? null : find(requests(req), num(reply, "asktobuyId"));
        if (asked == null) return Endpoints.error("报价不存在");
        if (num(reply, "status") != 0) return Endpoints.error("该报价已回复");
        long status = param(req, "status");
        reply.addProperty("status", status);
        if (status == 1) {
            JsonArray all = store.data("financeAskToBuy").getAsJsonArray();
            JsonObject made = asked.deepCopy();
            long id = store.nextId("financeAskToBuy", 1);
            made.addProperty("id", id);
            made.addProperty("asktobuy_no", "QG" + id);
            made.add("price", reply.get("price"));
            made.add("quantity", reply.get("quantity"));
            made.add("nohinDate", reply.get("nohinDate"));
            made.addProperty("status", 3);
            made.addProperty("add_time", now());
            all.add(made);
            reply.addProperty("newAsktobuyId", id);
        }
        return Endpoints.ok();
    }

    /** GET addQgOrderPay(asktobuyNo) -> BaseResponse: a request waiting for payment (3) is paid (4) and becomes stock. */
    private JsonElement pay(Request req) {
        if (store(req) < 0) return NO_SESSION;
        String no = req.param("asktobuyNo", "");
        JsonObject row = requests(req).stream().filter(r -> text(r, "asktobuy_no").equals(no)).findFirst().orElse(null);
        if (row == null) return Endpoints.error("求购单不存在");
        if (num(row, "status") != 3) return Endpoints.error("该求购单不是待付款状态");
        row.addProperty("status", 4);
        row.addProperty("pay_time", now());
        row.add("total_inventory", row.get("quantity"));
        row.add("remain_private_inventory", row.get("quantity"));
        row.addProperty("remain_shared_inventory", 0);
        return Endpoints.ok();
    }
}
