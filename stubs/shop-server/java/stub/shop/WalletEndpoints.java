// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The wallet-area endpoints: red packets from invited friends and their lucky draw, the member's
// coupons, unlocking from the mall owner, the sharing figures, feedback, bank cards, the balance
// and its movements, the withdrawal password and withdrawals. Seed: /seed/wallet.json.
//   walletInviters[]   Inviter rows of the member (ecMemberId) with their redPacketList[]; an
//                      unopened packet (status 0) holds the amount its draw gives
//   walletFeedback[]   FeedBack rows as the list shows them
//   walletBanks[]      Bank rows;  walletBalance[] Balance rows;  walletWithdrawals[] requests made
// The coupons are the orders area's orderCoupons (EcOrderCoupon rows, ecMemberId = owner), a card's
// region names the address area's accountAreas (what its area picker offers). The cart the coupon
// list checks is answered by MainEndpoints (queryGoodsCart).
// The member's balance, withdrawal password and unlock state live on members[].ecMember
// (txAmount, txPwd, unlockStatus, unlockApplyReason).
package stub.shop;

import static stub.shop.Store.dbl;
import static stub.shop.Store.now;
import static stub.shop.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletEndpoints {
    private final Store store;

    private WalletEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        WalletEndpoints e = new WalletEndpoints(store);
        t.put("ecshop/ecordercoupon/queryReceiveList", e::receiveList);
        t.put("ecshop/ecredpacket/luckDraw", e::luckDraw);
        t.put("ecshop/ecordercoupon/queryCouponListInfo", e::couponList);
        t.put("ecshop/ecmember/unlockApply", e::unlockApply);
        t.put("ecshop/ecordercoupon/queryCouponExtension", e::couponExtension);
        t.put("ecshop/ecmemberfeedback/save", e::saveFeedback);
        t.put("ecshop/ecmemberfeedback/getList", e::feedbackList);
        t.put("ecshop/ecmemberfeedback/deleteOne", e::deleteFeedback);
        t.put("ecshop/ecmemberfeedback/getEcMemberFeedbackInfo", e::feedbackInfo);
        t.put("ecshop/ecmemberfeedback/alterUserReadStatus", e::readFeedback);
        t.put("ehking/sdwithdrawal/getWithdrawalDateByTime", e::withdrawalDate);
        t.put("ecshop/ecadmin/ecQueryWithdrawalpwd", e::passwordState);
        t.put("ecshop/ecadmin/ecUpdTxPwd", e::setPassword);
        t.put("ecshop/ecadmin/memberBankList", e::bankList);
        t.put("ecshop/ecadmin/addMemberBank", e::addBank);
        t.put("ecshop/ecadmin/delBank", e::deleteBank);
        t.put("ecshop/ecadmin/ecCashWithdrawal", e::withdraw);
        t.put("ecshop/ecamountdetail/list", e::balanceList);
    }

    // ---- helpers ----

    /** The rows of a seed list that belong to the member (ecMemberId), in seed order. */
    private List<JsonObject> mine(String key, JsonObject ec) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.data(key).getAsJsonArray()) {
            if (num(e.getAsJsonObject(), "ecMemberId") == num(ec, "id")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, String id) {
        for (JsonObject o : rows) {
            if (String.valueOf(num(o, "id")).equals(id)) return o;
        }
        return null;
    }

    /** One page (page, limit params, 1-based) of rows, in the page fields of PageData/BalancePage. */
    private static JsonObject page(Request req, List<JsonObject> rows) {
        int page = Math.max(1, Integer.parseInt(req.param("page", "1")));
        int limit = Math.max(1, Integer.parseInt(req.param("limit", "10")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) list.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("currPage", page);
        o.addProperty("pageSize", limit);
        o.addProperty("totalCount", rows.size());
        o.addProperty("totalPage", (rows.size() + limit - 1) / limit);
        o.add("list", list);
        return o;
    }

    /** Adds a movement of the member's balance (type as BalanceActivity labels it) and moves txAmount. */
    private void move(JsonObject ec, int type, double change) {
        double balance = Math.round((dbl(ec, "txAmount") + change) * 100) / 100.0;
        ec.addProperty("txAmount", balance);
        JsonArray rows = store.data("walletBalance").getAsJsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("walletBalance", 501));
        m.addProperty("ecMemberId", num(ec, "id"));
        m.addProperty("sdMemberId", num(ec, "sdMemberId"));
        m.addProperty("type", type);
        m.addProperty("changeAmount", change);
        m.addProperty("balance", balance);
        m.add("orderNo", JsonNull.INSTANCE);
        m.addProperty("addTime", now());
        rows.add(m);
    }

    // ---- red packets and coupons ----

    /** GET queryReceiveList(page, limit) -> QueryReceiveList: friends who took the member's coupons. */
    private JsonElement receiveList(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        List<JsonObject> rows = mine("walletInviters", ec);
        int closed = 0;
        for (JsonObject inviter : rows) {
            for (JsonElement p : inviter.getAsJsonArray("redPacketList")) {
                if (num(p.getAsJsonObject(), "status") == 0) closed++;
            }
        }
        JsonObject o = Endpoints.ok();
        o.add("list", page(req, rows).get("list"));
        o.addProperty("redPacketCount", closed);
        o.addProperty("time", now());
        o.addProperty("total", rows.size());
        return o;
    }

    /** GET luckDraw(id) -> RedPackage: opens the packet; what it holds goes onto the balance. */
    private JsonElement luckDraw(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject packet = null;
        for (JsonObject inviter : mine("walletInviters", ec)) {
            for (JsonElement p : inviter.getAsJsonArray("redPacketList")) {
                if (String.valueOf(num(p.getAsJsonObject(), "id")).equals(req.param("id"))) packet = p.getAsJsonObject();
            }
        }
        if (packet == null) return Endpoints.error("红包不存在");
        if (num(packet, "status") != 0) return Endpoints.error("红包已开启");
        packet.addProperty("status", 1);
        packet.addProperty("shipTime", now());
        move(ec, 10, dbl(packet, "amount"));
        JsonObject drawn = packet.deepCopy();
        drawn.addProperty("dataStatus", 1);
        drawn.addProperty("sdMemberId", num(ec, "sdMemberId"));
        drawn.addProperty("updateTime", now());
        JsonObject o = Endpoints.ok();
        o.add("ecRedPacket", drawn);
        return o;
    }

    /** GET queryCouponListInfo(page, limit) -> QueryCouponListInfo {page}. */
    private JsonElement couponList(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject o = Endpoints.ok();
        o.add("page", page(req, mine("orderCoupons", ec)));
        return o;
    }

    /** GET queryCouponExtension -> QueryCouponExtension {data}: friends invited, packets, unread replies. */
    private JsonElement couponExtension(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        int friends = 0, packets = 0, unread = 0;
        double won = 0;
        for (JsonObject inviter : mine("walletInviters", ec)) {
            friends++;
            for (JsonElement p : inviter.getAsJsonArray("redPacketList")) {
                packets++;
                if (num(p.getAsJsonObject(), "status") != 0) won += dbl(p.getAsJsonObject(), "amount");
            }
        }
        for (JsonObject f : mine("walletFeedback", ec)) {
            if (num(f, "replyStatus") == 1 && num(f, "userReadStatus") == 0) unread++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("feedbackCount", unread);
        data.addProperty("orderCount", packets);
        data.addProperty("receiveCount", friends);
        data.addProperty("receiveNum", mine("orderCoupons", ec).size());
        data.addProperty("redPacketAmount", won);
        JsonObject o = Endpoints.ok();
        o.add("data", data);
        return o;
    }

    /** GET unlockApply(reason) -> UnlockApply {unlockStatus}: the request now waits (1). */
    private JsonElement unlockApply(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        String reason = req.param("reason", "");
        if (reason.trim().isEmpty()) return Endpoints.error("请选择申请理由");
        if (num(ec, "unlockStatus") == 1) return Endpoints.error("申请已经提交, 请等待处理");
        if (num(ec, "unlockStatus") == 2) return Endpoints.error("您的解锁申请已通过");
        ec.addProperty("unlockStatus", 1);
        ec.addProperty("unlockApplyReason", reason);
        ec.addProperty("unlockApplyTime", now());
        JsonObject o = Endpoints.ok();
        o.addProperty("unlockStatus", 1);
        return o;
    }

    // ---- feedback ----

    /** POST save (JSON body: type, content, wechatNumber, phone, imageUrls[]) -> BaseResponse. */
    private JsonElement saveFeedback(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        String content = req.param("content", "");
        if (content.trim().isEmpty()) return Endpoints.error("请输入内容");
        JsonArray rows = store.data("walletFeedback").getAsJsonArray();
        List<String> urls = new ArrayList<>();
        if (req.param("imageUrls") != null) {
            JsonParser.parseString(req.param("imageUrls")).getAsJsonArray().forEach(u -> urls.add(u.getAsString()));
        }
        long next = store.nextId("walletFeedback", 701);
        JsonObject f = new JsonObject();
        f.addProperty("id", next);
        f.addProperty("ecMemberId", num(ec, "id"));
        f.addProperty("sdMemberId", num(ec, "sdMemberId"));
        f.add("emName", ec.get("name"));
        f.addProperty("number", "FB0" + next);
        f.addProperty("type", Integer.parseInt(req.param("type", "1")));
        f.addProperty("content", content);
        // The list form the detail page splits: "[a,b]"
        f.addProperty("imageUrl", urls.isEmpty() ? "" : "[" + String.join(",", urls) + "]");
        f.add("imageUrls", JsonNull.INSTANCE);
        f.addProperty("wechatNumber", req.param("wechatNumber", ""));
        f.addProperty("phone", req.param("phone", ""));
        f.addProperty("addTime", now());
        f.addProperty("adminReadStatus", 0);
        f.addProperty("dataStatus", 1);
        f.addProperty("replyStatus", 0);
        f.add("replyContent", JsonNull.INSTANCE);
        f.add("responseTime", JsonNull.INSTANCE);
        f.addProperty("userReadStatus", 1);
        rows.add(f);
        return Endpoints.ok();
    }

    /** GET getList(page, limit) -> GetFeedbackList {page}, newest first. */
    private JsonElement feedbackList(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        List<JsonObject> rows = mine("walletFeedback", ec);
        rows.sort((a, b) -> Long.compare(num(b, "id"), num(a, "id")));
        JsonObject o = Endpoints.ok();
        o.add("page", page(req, rows));
        return o;
    }

    /** POST deleteOne(id) -> BaseResponse. */
    private JsonElement deleteFeedback(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject f = find(mine("walletFeedback", ec), req.param("id"));
        if (f == null) return Endpoints.error("反馈不存在");
        store.data("walletFeedback").getAsJsonArray().remove(f);
        return Endpoints.ok();
    }

    /** GET getEcMemberFeedbackInfo(feedbackId) -> FeedbackInfo {EcMemberFeedbackInfo}, in its snake_case fields. */
    private JsonElement feedbackInfo(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject f = find(mine("walletFeedback", ec), req.param("feedbackId"));
        if (f == null) return Endpoints.error("反馈不存在");
        JsonObject info = new JsonObject();
        String[][] names = {{"add_time", "addTime"}, {"admin_read_status", "adminReadStatus"}, {"content", "content"},
                {"data_status", "dataStatus"}, {"ec_member_id", "ecMemberId"}, {"id", "id"}, {"image_url", "imageUrl"},
                {"phone", "phone"}, {"reply_content", "replyContent"}, {"reply_status", "replyStatus"},
                {"response_time", "responseTime"}, {"sd_member_id", "sdMemberId"}, {"type", "type"},
                {"user_read_status", "userReadStatus"}, {"wechat_number", "wechatNumber"}};
        for (String[] n : names) info.add(n[0], f.get(n[1]));
        JsonObject o = Endpoints.ok();
        o.add("EcMemberFeedbackInfo", info);
        return o;
    }

    /** GET alterUserReadStatus(feedbackId) -> BaseResponse: the reply is read. */
    private JsonElement readFeedback(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject f = find(mine("walletFeedback", ec), req.param("feedbackId"));
        if (f == null) return Endpoints.error("反馈不存在");
        f.addProperty("userReadStatus", 1);
        return Endpoints.ok();
    }

    // ---- withdrawal, password, cards, balance ----

    /** GET getWithdrawalDateByTime -> BaseResponse; every day is a withdrawal day here. */
    private JsonElement withdrawalDate(Request req) {
        return store.ecMemberByToken(req.token()) == null ? Endpoints.error("token失效") : Endpoints.ok();
    }

    /** GET ecQueryWithdrawalpwd -> QueryWithdrawalPwd {pwdFlag}: 1 once a password is set. */
    private JsonElement passwordState(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject o = Endpoints.ok();
        o.addProperty("pwdFlag", Store.str(ec, "txPwd") == null ? 0 : 1);
        return o;
    }

    /** POST ecUpdTxPwd (form: oldTxPwd when one is set, txPwd) -> BaseResponse. */
    private JsonElement setPassword(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        String old = Store.str(ec, "txPwd");
        if (old != null && !old.equals(req.param("oldTxPwd"))) return Endpoints.error("旧密码不正确");
        String pwd = req.param("txPwd", "");
        if (!pwd.matches("\\d{6}")) return Endpoints.error("密码必须为6位数字");
        ec.addProperty("txPwd", pwd);
        return Endpoints.ok();
    }

    /** GET memberBankList -> MemberBankList {memberBankList}. */
    private JsonElement bankList(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonArray list = new JsonArray();
        mine("walletBanks", ec).forEach(list::add);
        JsonObject o = Endpoints.ok();
        o.add("memberBankList", list);
        return o;
    }

    /** GET addMemberBank(bankAccount, bankNo, bankName, branchName, provinceId, cityId, isDefault) -> BaseResponse. */
    private JsonElement addBank(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        String no = req.param("bankNo", "");
        if (!no.matches("\\d{14,19}")) return Endpoints.error("银行卡号不正确");
        JsonArray rows = store.data("walletBanks").getAsJsonArray();
        JsonObject b = new JsonObject();
        b.addProperty("id", store.nextId("walletBanks", 401));
        b.addProperty("ecMemberId", num(ec, "id"));
        b.addProperty("memberId", num(ec, "sdMemberId"));
        b.addProperty("addTime", now());
        b.addProperty("bankAccount", req.param("bankAccount", ""));
        b.addProperty("bankName", req.param("bankName", ""));
        b.addProperty("bankNo", no);
        b.addProperty("branchName", req.param("branchName", ""));
        for (String level : new String[]{"province", "city"}) {
            String areaId = req.param(level + "Id", "0");
            b.addProperty(level + "Id", Long.parseLong(areaId));
            b.addProperty(level + "Name", areaName(areaId));
        }
        b.addProperty("countyId", 0);
        b.addProperty("dataStatus", 1);
        b.addProperty("isDefault", Integer.parseInt(req.param("isDefault", "0")));
        rows.add(b);
        return Endpoints.ok();
    }

    /** The name of a province or city of accountAreas, or "". */
    private String areaName(String areaId) {
        JsonObject areas = store.data("accountAreas").getAsJsonObject();
        List<JsonElement> all = new ArrayList<>();
        areas.getAsJsonArray("provinces").forEach(all::add);
        areas.getAsJsonObject("cities").entrySet().forEach(c -> c.getValue().getAsJsonArray().forEach(all::add));
        for (JsonElement a : all) {
            if (areaId.equals(Store.str(a.getAsJsonObject(), "id"))) return Store.str(a.getAsJsonObject(), "name");
        }
        return "";
    }

    /** GET delBank(id) -> BaseResponse. */
    private JsonElement deleteBank(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject b = find(mine("walletBanks", ec), req.param("id"));
        if (b == null) return Endpoints.error("银行卡不存在");
        store.data("walletBanks").getAsJsonArray().remove(b);
        return Endpoints.ok();
    }

    /** GET ecCashWithdrawal(id, amount, poundage, txPwd) -> BaseResponse: the balance goes down. */
    private JsonElement withdraw(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        JsonObject bank = find(mine("walletBanks", ec), req.param("id"));
        if (bank == null) return Endpoints.error("请先设置提现银行卡");
        if (Store.str(ec, "txPwd") == null) return Endpoints.error("请先设置提现密码");
        if (!Store.str(ec, "txPwd").equals(req.param("txPwd"))) return Endpoints.error("提现密码错误");
        double amount = Double.parseDouble(req.param("amount", "0"));
        if (amount < 1) return Endpoints.error("提现金额不得低于1元");
        if (amount > dbl(ec, "txAmount")) return Endpoints.error("输入金额超过账户余额");
        move(ec, 4, -amount);
        JsonObject w = new JsonObject();
        w.addProperty("ecMemberId", num(ec, "id"));
        w.addProperty("bankId", num(bank, "id"));
        w.addProperty("amount", amount);
        w.addProperty("poundage", Double.parseDouble(req.param("poundage", "0")));
        w.addProperty("addTime", now());
        store.data("walletWithdrawals").getAsJsonArray().add(w);
        return Endpoints.ok();
    }

    /** GET ecamountdetail/list(page, limit) -> AmountDetailList {page}, newest first. */
    private JsonElement balanceList(Request req) {
        JsonObject ec = store.ecMemberByToken(req.token());
        if (ec == null) return Endpoints.error("token失效");
        List<JsonObject> rows = mine("walletBalance", ec);
        rows.sort((a, b) -> Long.compare(num(b, "id"), num(a, "id")));
        JsonObject o = Endpoints.ok();
        o.add("page", page(req, rows));
        return o;
    }
}
