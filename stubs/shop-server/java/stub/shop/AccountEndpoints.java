// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The account area: SMS codes, registering, resetting a password, delivery addresses, the area
// lists, image upload and reading an ID card. Seed keys (seed/account.json):
//   accountAreas      provinces[], cities{provinceId: []}, counties{cityId: []}  (Area {id, name})
//   accountAddresses  Address records, each with the memberId (ecMember.id) it belongs to
//   accountIdCards    ecMember.id -> {idCardName, idCardCode}: what the member's ID card reads
//   accountSmsCodes   "mobile/msgType" -> the last code sent (what the phone received)
//   accountUploads    the URLs handed out for uploaded images
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

final class AccountEndpoints {
    private static final String PHONE = "^(1[1-9][0-9])\\d{8}$";
    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void register(Map<String, Endpoints.Endpoint> t, Store store) {
        t.put("app/appSendSms", req -> sendSms(store, req));
        t.put("app/register", req -> registerMember(store, req));
        t.put("app/appRetrievePassword", req -> retrievePassword(store, req));
        t.put("ecshop/ecdeliveryaddress/queryEcAddressList", req -> member(store, req) == null ? Endpoints.error("token失效") : addressList(store, req));
        t.put("ecshop/ecdeliveryaddress/updateIsDefaule", req -> setDefault(store, req));
        t.put("ecshop/ecdeliveryaddress/delete", req -> deleteAddress(store, req));
        t.put("ecshop/ecdeliveryaddress/save", req -> saveAddress(store, req, null));
        t.put("ecshop/ecdeliveryaddress/update", req -> saveAddress(store, req, address(store, req, req.param("id"))));
        t.put("ecshop/ecidcard/validationIdCard", AccountEndpoints::validateIdCard);
        t.put("ecshop/ecdeliveryaddress/getProvinceList", req -> areas(store.data("accountAreas").getAsJsonObject().get("provinces")));
        t.put("ecshop/ecdeliveryaddress/getCityList", req -> areas(store.data("accountAreas").getAsJsonObject().getAsJsonObject("cities").get(req.param("id", ""))));
        t.put("ecshop/ecdeliveryaddress/getCountyList", req -> areas(store.data("accountAreas").getAsJsonObject().getAsJsonObject("counties").get(req.param("id", ""))));
        t.put("sys/oss/upload", req -> upload(store, req));
        t.put("ecshop/ecidcard/getIdCardCodeAndName", req -> idCard(store, req));
    }

    private static JsonObject member(Store store, Request req) {
        return store.memberByToken(req.token());
    }

    /** GET app/appSendSms (mobile, msgType 0 register / 1 reset): keeps a fresh 6-digit code. */
    private static JsonObject sendSms(Store store, Request req) {
        String mobile = req.param("mobile", "");
        if (!mobile.matches(PHONE)) return Endpoints.error("手机号格式不正确");
        boolean known = store.memberByPhone(mobile) != null;
        if ("0".equals(req.param("msgType")) && known) return Endpoints.error("该手机号已注册");
        if ("1".equals(req.param("msgType")) && !known) return Endpoints.error("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.data("accountSmsCodes").getAsJsonObject().addProperty(mobile + "/" + req.param("msgType"), code);
        return Endpoints.ok();
    }

    /** Checks the code sent to mobile for msgType and the two passwords; null when all is well. */
    private static String checkCode(Store store, String mobile, String msgType, Request req) {
        JsonElement sent = store.data("accountSmsCodes").getAsJsonObject().get(mobile + "/" + msgType);
        if (sent == null || !sent.getAsString().equals(req.param("sendCode"))) return "验证码错误";
        String password = req.param("password", "");
        if (password.length() < 8) return "密码不能少于8位";
        if (!password.equals(req.param("password1"))) return "两次输入的密码不一致";
        return null;
    }

    /** POST app/register (phone, password, password1, sendCode): a new member with that phone. */
    private static JsonObject registerMember(Store store, Request req) {
        String phone = req.param("phone", "");
        if (store.memberByPhone(phone) != null) return Endpoints.error("该手机号已注册");
        String problem = checkCode(store, phone, "0", req);
        if (problem != null) return Endpoints.error(problem);
        store.data("accountSmsCodes").getAsJsonObject().remove(phone + "/0");
        JsonObject template = store.members().get(0).getAsJsonObject();
        long id = 1001;
        for (JsonElement m : store.members()) id = Math.max(id, m.getAsJsonObject().getAsJsonObject("ecMember").get("id").getAsLong() + 1);
        JsonObject ec = template.getAsJsonObject("ecMember").deepCopy();
        ec.addProperty("id", id);
        ec.addProperty("phone", phone);
        ec.addProperty("name", phone.substring(0, 3) + "****" + phone.substring(7));
        ec.addProperty("openid", "openid-" + id);
        ec.addProperty("txAmount", 0.0);
        ec.addProperty("sdMemberId", id + 1000);
        // No ID card on file yet: the address form starts with an empty name and number.
        ec.addProperty("cartName", "");
        ec.addProperty("cartCode", "");
        JsonObject sd = template.getAsJsonObject("sdMember").deepCopy();
        sd.addProperty("id", id + 1000);
        sd.addProperty("number", "SD" + (id + 1000));
        JsonObject member = new JsonObject();
        member.addProperty("password", req.param("password"));
        member.add("ecMember", ec);
        member.add("sdMember", sd);
        store.members().add(member);
        return Endpoints.ok();
    }

    /** POST app/appRetrievePassword (mobile, password, password1, sendCode): a new password. */
    private static JsonObject retrievePassword(Store store, Request req) {
        JsonObject member = store.memberByPhone(req.param("mobile"));
        if (member == null) return Endpoints.error("该手机号未注册");
        String problem = checkCode(store, req.param("mobile"), "1", req);
        if (problem != null) return Endpoints.error(problem);
        store.data("accountSmsCodes").getAsJsonObject().remove(req.param("mobile") + "/1");
        member.addProperty("password", req.param("password"));
        return Endpoints.ok();
    }

    /** The member's addresses, as QueryEcAddressList {list, sdMemberAddress}. */
    private static JsonObject addressList(Store store, Request req) {
        long memberId = member(store, req).getAsJsonObject("ecMember").get("id").getAsLong();
        JsonArray list = new JsonArray();
        for (JsonElement a : store.data("accountAddresses").getAsJsonArray()) {
            if (a.getAsJsonObject().get("memberId").getAsLong() == memberId) list.add(a);
        }
        JsonObject o = Endpoints.ok();
        o.add("list", list);
        o.add("sdMemberAddress", null);
        return o;
    }

    /** The address with that id if it belongs to the session's member, else null. */
    private static JsonObject address(Store store, Request req, String id) {
        JsonObject member = member(store, req);
        if (member == null || id == null) return null;
        long memberId = member.getAsJsonObject("ecMember").get("id").getAsLong();
        for (JsonElement a : store.data("accountAddresses").getAsJsonArray()) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("memberId").getAsLong() == memberId && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** GET updateIsDefaule (id, isDefault): 1 makes it the member's one default address. */
    private static JsonObject setDefault(Store store, Request req) {
        JsonObject chosen = address(store, req, req.param("id"));
        if (chosen == null) return Endpoints.error("地址不存在");
        if ("1".equals(req.param("isDefault"))) {
            for (JsonElement a : store.data("accountAddresses").getAsJsonArray()) {
                if (a.getAsJsonObject().get("memberId").equals(chosen.get("memberId"))) a.getAsJsonObject().addProperty("is_default", 0);
            }
        }
        chosen.addProperty("is_default", Integer.parseInt(req.param("isDefault", "0")));
        return Endpoints.ok();
    }

    private static JsonObject deleteAddress(Store store, Request req) {
        JsonObject chosen = address(store, req, req.param("id"));
        if (chosen == null) return Endpoints.error("地址不存在");
        store.data("accountAddresses").getAsJsonArray().remove(chosen);
        return Endpoints.ok();
    }

    /** The name of the area with that id in the list, or null. */
    private static String areaName(JsonElement list, String id) {
        if (list == null) return null;
        for (JsonElement a : list.getAsJsonArray()) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    /** GET save / update: the address as the app sent it; update keeps its id and default mark. */
    private static JsonObject saveAddress(Store store, Request req, JsonObject existing) {
        JsonObject member = member(store, req);
        if (member == null) return Endpoints.error("token失效");
        if (existing == null && req.param("id") != null) return Endpoints.error("地址不存在");
        JsonObject areas = store.data("accountAreas").getAsJsonObject();
        String province = areaName(areas.get("provinces"), req.param("provinceId"));
        String city = areaName(areas.getAsJsonObject("cities").get(req.param("provinceId", "")), req.param("cityId"));
        String county = areaName(areas.getAsJsonObject("counties").get(req.param("cityId", "")), req.param("countyId"));
        if (province == null || city == null || county == null) return Endpoints.error("请选择正确的地区");
        JsonArray all = store.data("accountAddresses").getAsJsonArray();
        JsonObject a = existing;
        if (a == null) {
            long id = store.nextId("accountAddresses", 5001);
            boolean hasAny = false;
            for (JsonElement e : all) {
                hasAny |= e.getAsJsonObject().get("memberId").equals(member.getAsJsonObject("ecMember").get("id"));
            }
            a = new JsonObject();
            a.add("memberId", member.getAsJsonObject("ecMember").get("id"));
            a.addProperty("id", id);
            a.addProperty("is_default", hasAny ? 0 : 1);
            all.add(a);
        }
        a.addProperty("name", req.param("name"));
        a.addProperty("phone", req.param("phone"));
        a.addProperty("provinceName", province);
        a.addProperty("cityName", city);
        a.addProperty("countyName", county);
        a.addProperty("address", req.param("address"));
        a.addProperty("cart_name", req.param("cartName"));
        a.addProperty("cart_code", req.param("cartCode"));
        a.addProperty("province_id", Long.parseLong(req.param("provinceId")));
        a.addProperty("city_id", Long.parseLong(req.param("cityId")));
        a.addProperty("county_id", Long.parseLong(req.param("countyId")));
        a.addProperty("id_card_front", req.param("idCardFront"));
        a.addProperty("id_card_back", req.param("idCardBack"));
        a.addProperty("is_entity", Integer.parseInt(req.param("isEntity", "0")));
        return Endpoints.ok();
    }

    /** GET validationIdCard (name, idCardNo): a name and an 18-character ID number. */
    private static JsonObject validateIdCard(Request req) {
        if (req.param("name", "").trim().isEmpty()) return Endpoints.error("请填写真实姓名");
        if (!req.param("idCardNo", "").matches("^\\d{17}[0-9Xx]$")) return Endpoints.error("身份证号码格式不正确");
        return Endpoints.ok();
    }

    private static JsonObject areas(JsonElement list) {
        JsonObject o = Endpoints.ok();
        o.add("list", list == null ? new JsonArray() : list);
        return o;
    }

    /** POST sys/oss/upload: keeps the upload, served at the URL it answers as UploadImage {url}. */
    private static JsonObject upload(Store store, Request req) {
        JsonArray uploads = store.data("accountUploads").getAsJsonArray();
        String path = "oss/upload-" + (uploads.size() + 1) + "-" + req.param("file", "image.jpg");
        String url = "http://" + req.header("Host") + "/" + path;
        store.keepFile(path, req.files.getOrDefault("file", new byte[0]));
        JsonObject kept = new JsonObject();
        kept.addProperty("url", url);
        JsonObject member = member(store, req);
        kept.add("memberId", member == null ? null : member.getAsJsonObject("ecMember").get("id"));
        uploads.add(kept);
        JsonObject o = Endpoints.ok();
        o.addProperty("url", url);
        return o;
    }

    /** GET getIdCardCodeAndName (faceUrl, backUrl): what the uploaded ID card of the member reads. */
    private static JsonObject idCard(Store store, Request req) {
        JsonObject member = member(store, req);
        if (member == null) return Endpoints.error("token失效");
        JsonElement memberId = member.getAsJsonObject("ecMember").get("id");
        int found = 0;
        for (JsonElement u : store.data("accountUploads").getAsJsonArray()) {
            String url = u.getAsJsonObject().get("url").getAsString();
            if (memberId.equals(u.getAsJsonObject().get("memberId")) && (url.equals(req.param("faceUrl")) || url.equals(req.param("backUrl")))) found++;
        }
        JsonElement card = store.data("accountIdCards").getAsJsonObject().get(memberId.getAsString());
        if (found < 2 || card == null) return Endpoints.error("身份证照片识别失败");
        JsonObject o = Endpoints.ok();
        o.addProperty("idCardName", card.getAsJsonObject().get("idCardName").getAsString());
        o.addProperty("idCardCode", card.getAsJsonObject().get("idCardCode").getAsString());
        return o;
    }
}
