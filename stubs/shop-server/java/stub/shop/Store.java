// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The in-memory state of the stand-in, built from the seed JSON (/shop-seed.json on the class
// path). What the app sends is kept here, so what it reads later reflects what it did.
//
// Seed layout:
//   loginSettings  the LoginBean returned by app/isShowPhoneLogin
//   appVersion     the Version returned by app/appCheckVersion
//   members[]      { password, wechatCode, ecMember: {EcMember}, sdMember: {SdMember} };
//                  the phone and openid are ecMember.phone and ecMember.openid. sdMember is the
//                  record of the member's store (ecMember.sdMemberId), the one the member shops in
//                  or runs; members of one store share that one record.
//   merchantMembers[]  (seed/merchant.json) the store owners, who join members[]; an owner seeded
//                  without sdMember has the record of its store from the member seeded with it.
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final JsonObject seed;
    /** Session token handed out at login -> the member record it belongs to. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Seed key -> the last id handed out for a new row of that list. */
    private final Map<String, Long> lastIds = new HashMap<>();

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    /** Reads the class-path resource /shop-seed.json. */
    public static Store loadSeed() {
        JsonObject seed = read("/shop-seed.json").getAsJsonObject();
        // Each area's seed file, listed in /seed/index.txt, adds its own top-level keys.
        for (String name : read("/seed/index.txt").getAsString().split("\\s+")) {
            if (!name.isEmpty()) {
                read("/seed/" + name).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
        JsonArray members = seed.getAsJsonArray("members");
        if (seed.has("merchantMembers")) members.addAll(seed.getAsJsonArray("merchantMembers"));
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            if (!m.has("sdMember")) m.add("sdMember", storeRecord(members, num(m.getAsJsonObject("ecMember"), "sdMemberId")));
        }
        return new Store(seed);
    }

    /** The sdMember record of the store with that id that one of the members holds, or null. */
    private static JsonObject storeRecord(JsonArray members, long id) {
        for (JsonElement e : members) {
            JsonObject sd = e.getAsJsonObject().getAsJsonObject("sdMember");
            if (sd != null && num(sd, "id") == id) return sd;
        }
        return null;
    }

    private static JsonElement read(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                if (resource.endsWith(".txt")) {
                    StringBuilder text = new StringBuilder();
                    char[] buf = new char[1024];
                    for (int n; (n = r.read(buf)) > 0; ) text.append(buf, 0, n);
                    return new com.google.gson.JsonPrimitive(text.toString());
                }
                return JsonParser.parseReader(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** A top-level entry of the seed, live: what an endpoint changes in it stays changed. */
    public JsonElement data(String key) {
        return seed.get(key);
    }

    public JsonObject loginSettings() {
        return seed.getAsJsonObject("loginSettings");
    }

    public JsonObject appVersion() {
        return seed.getAsJsonObject("appVersion");
    }

    public JsonArray members() {
        return seed.getAsJsonArray("members");
    }

    public JsonObject memberByPhone(String phone) {
        for (JsonElement e : members()) {
            JsonObject m = e.getAsJsonObject();
            if (phone != null && phone.equals(str(m.getAsJsonObject("ecMember"), "phone"))) return m;
        }
        return null;
    }

    public JsonObject memberByWechatCode(String code) {
        for (JsonElement e : members()) {
            JsonObject m = e.getAsJsonObject();
            if (code != null && code.equals(str(m, "wechatCode"))) return m;
        }
        return null;
    }

    /** Starts a session for the member and returns its fresh token. */
    public String newSession(JsonObject member) {
        String token = "tk-" + UUID.randomUUID();
        sessions.put(token, member);
        return token;
    }

    public JsonObject memberByToken(String token) {
        if (token == null) {
            return null;
        }
        // After a phone login the app sends the member's openid as its token.
        for (JsonElement e : members()) {
            if (token.equals(str(e.getAsJsonObject().getAsJsonObject("ecMember"), "openid"))) {
                return e.getAsJsonObject();
            }
        }
        return sessions.get(token);
    }

    /** The ecMember of the session's member, or null without one. */
    public JsonObject ecMemberByToken(String token) {
        JsonObject m = memberByToken(token);
        return m == null ? null : m.getAsJsonObject("ecMember");
    }

    /**
     * The id of a new row of the list under key: at least first, above every id the list holds,
     * and above every id handed out for it before, so a deleted row's id does not come back.
     */
    public long nextId(String key, long first) {
        long next = Math.max(first, lastIds.getOrDefault(key, 0L) + 1);
        for (JsonElement e : seed.getAsJsonArray(key)) next = Math.max(next, num(e.getAsJsonObject(), "id") + 1);
        lastIds.put(key, next);
        return next;
    }

    /** A number property, or 0 when absent or JSON null. */
    static long num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** A decimal property, or 0 when absent or JSON null. */
    static double dbl(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** A string property, or null when absent or JSON null. */
    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
