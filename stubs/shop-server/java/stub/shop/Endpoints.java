// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The endpoints: one method per path of app.api.EcShopApi, registered in table(). Each returns
// the JSON envelope {code, msg, ...fields of the response class named in EcShopApi}.
package stub.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Endpoints {
    interface Endpoint {
        /** Mostly the envelope object; a bare value where EcShopApi's response type is one (Boolean). */
        JsonElement handle(Request req);
    }

    /** A handler for the session's member. */
    interface MemberEndpoint {
        JsonElement handle(Request req, JsonObject member);
    }

    private final Store store;

    Endpoints(Store store) {
        this.store = store;
    }

    /** Path (as in EcShopApi, no leading slash) -> handler. Add new endpoints here. */
    Map<String, Endpoint> table() {
        Map<String, Endpoint> t = new LinkedHashMap<>();
        t.put("app/isShowPhoneLogin", this::isShowPhoneLogin);
        t.put("app/login", this::login);
        t.put("telvitia/wxlogin/getMemberInfo", signedIn(store, (req, member) -> memberInfo(member, req.token())));
        t.put("app/appCheckVersion", this::checkAppVersion);
        // Each area's endpoints, one line an area.
        MainEndpoints.register(t, store);
        OrdersEndpoints.register(t, store);
        ReviewsEndpoints.register(t, store);
        AccountEndpoints.register(t, store);
        GoodsEndpoints.register(t, store);
        MerchantEndpoints.register(t, store);
        WalletEndpoints.register(t, store);
        MallEndpoints.register(t, store);
        FinanceEndpoints.register(t, store);
        return t;
    }

    /** Answers only a logged-in member's requests; without one, the app is told its token has lapsed. */
    static Endpoint signedIn(Store store, MemberEndpoint endpoint) {
        return req -> {
            JsonObject member = store.memberByToken(req.token());
            return member == null ? error("token失效") : endpoint.handle(req, member);
        };
    }

    // ---- envelope helpers ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        return o;
    }

    /** An error the real server reports inside the envelope (HTTP 200, code 1). */
    static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- endpoints ----

    /** GET app/isShowPhoneLogin -> LoginVersionResponse {version: LoginBean}. */
    private JsonObject isShowPhoneLogin(Request req) {
        JsonObject o = ok();
        o.add("version", store.loginSettings());
        return o;
    }

    /**
     * GET app/appCheckVersion(version, version_code) -> CheckVersion {map: Version}: the newest
     * version, its type and update file, to an app whose version_code is older; type 0 to one
     * that is not.
     */
    private JsonObject checkAppVersion(Request req) {
        JsonObject newest = store.appVersion();
        JsonObject map = new JsonObject();
        if (Store.num(newest, "versionCode") > Long.parseLong(req.param("version_code", "0"))) {
            for (String k : new String[]{"remark", "type", "update_address_url", "version"}) map.add(k, newest.get(k));
        } else {
            map.addProperty("remark", "当前已是最新版本");
            map.addProperty("type", 0);
            map.addProperty("update_address_url", "");
            map.add("version", newest.get("version"));
        }
        JsonObject o = ok();
        o.add("map", map);
        return o;
    }

    /**
     * POST app/login (form) -> GetMemberInfo. Phone login sends phone + password; WeChat login sends
     * code (the code WeChat handed the app). Success starts a session with a fresh token.
     */
    private JsonObject login(Request req) {
        JsonObject member;
        if (req.param("phone") != null) {
            member = store.memberByPhone(req.param("phone"));
            if (member == null || !req.param("password", "").equals(Store.str(member, "password"))) {
                return error("账号或密码错误");
            }
        } else {
            member = store.memberByWechatCode(req.param("code"));
            if (member == null) return error("微信授权失败");
        }
        return memberInfo(member, store.newSession(member));
    }

    /** GetMemberInfo {openid, ecMember, token, sdMember, isOpenStore, physicalStoreName}. */
    private static JsonObject memberInfo(JsonObject member, String token) {
        JsonObject ec = member.getAsJsonObject("ecMember");
        JsonObject sd = member.getAsJsonObject("sdMember");
        JsonObject o = ok();
        o.addProperty("openid", Store.str(ec, "openid"));
        o.add("ecMember", ec);
        o.addProperty("token", token);
        o.add("sdMember", sd);
        o.add("isOpenStore", ec.get("isOpenStore"));
        o.addProperty("physicalStoreName", Store.str(sd, "physicalStoreName"));
        return o;
    }
}
