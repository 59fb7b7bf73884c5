// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// The in-memory state of the stand-in, built from the seed JSON (/shop-seed.json on the class
// path). What the app sends is kept here, so what it reads later reflects what it did.
//
// Seed layout:
//   loginSettings  the LoginBean returned by app/isShowPhoneLogin
//   appVersion     the newest version: {version, versionCode, type (1 offered, 2 forced),
//                  remark, update_address_url}, checked by app/appCheckVersion
//   appDownloads   path -> text: the update files served at those paths
//   members[]      { password, wechatCode, ecMember: {EcMember}, sdMember: {SdMember} };
//                  the phone and openid are ecMember.phone and ecMember.openid. sdMember is the
//                  record of the member's store (ecMember.sdMemberId), the one the member shops in
//                  or runs; members of one store share that one record.
//   merchantMembers[]  (seed/merchant.json) the store owners, who join members[]; an owner seeded
//                  without sdMember has the record of its store from the member seeded with it.
// Two notations in any seed string:
//   "now", "now-9d", "now+2h", "now-30m"   a time relative to the stand-in's start
//                                          (yyyy-MM-dd HH:mm:ss)
//   https://img.shop.example/..., https://media.shop.example/...
//                                          a file of the seed; servedAt points these addresses
//                                          at the server, which serves a placeholder there
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    /** When the stand-in started: the seed's relative times count from here. */
    private static final long START = System.currentTimeMillis();
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");
    private static final Pattern SEED_FILE = Pattern.compile("https://(?:img|media)\\.shop\\.example/([^,\\]\\s\"]+)");
    private static final byte[] MEDIA_PLACEHOLDER = "stand-in media placeholder".getBytes(StandardCharsets.US_ASCII);

    private final JsonObject seed;
    /** Session token handed out at login -> the member record it belongs to. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Files served at the server's own address: path (no leading slash) -> bytes. */
    private final Map<String, byte[]> files = new HashMap<>();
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
        rewrite(seed, Store::time);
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


    /** A relative time of the seed ("now-9d") as the time it names; any other text as it is. */
    private static String time(String text) {
        Matcher m = RELATIVE.matcher(text);
        if (!m.matches()) return text;
        long offset = m.group(1) == null ? 0 : Long.parseLong(m.group(1)) * Map.of("d", 86_400_000L, "h", 3_600_000L, "m", 60_000L).get(m.group(2));
        return format(START + offset);
    }

    /** Every string of the tree, replaced by what the function makes of it. */
    private static JsonElement rewrite(JsonElement e, UnaryOperator<String> f) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(f.apply(e.getAsString()));
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(p -> p.setValue(rewrite(p.getValue(), f)));
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, rewrite(a.get(i), f));
        }
        return e;
    }

    /**
     * Points the seed's file addresses at the server at baseUrl ("http://127.0.0.1:port/") and
     * serves a placeholder at each: a plain image, or a short stand-in for media.
     */
    public Store servedAt(String baseUrl) {
        rewrite(seed, text -> {
            Matcher m = SEED_FILE.matcher(text);
            while (m.find()) {
                files.computeIfAbsent(m.group(1), path -> path.matches(".*\\.(jpe?g|png|gif|webp)") ? placeholderImage() : MEDIA_PLACEHOLDER);
            }
            return SEED_FILE.matcher(text).replaceAll(Matcher.quoteReplacement(baseUrl) + "$1");
        });
        return this;
    }

    private static byte[] placeholderImage() {
        try (InputStream in = Store.class.getResourceAsStream("/files/placeholder.png")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the placeholder image", e);
        }
    }

    /** Keeps a file (an upload) to be served at path. */
    public void keepFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The bytes served at path: an update file, a kept file or a seed file's placeholder; null for none. */
    public byte[] file(String path) {
        JsonElement download = seed.getAsJsonObject("appDownloads").get(path);
        if (download != null) return download.getAsString().getBytes(StandardCharsets.UTF_8);
        return files.get(path);
    }

    /** The stand-in's clock, as its answers give times. */
    static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static JsonElement read(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                if (resource.endsWith(".txt")) {
                    StringBuilder text = new StringBuilder();
                    char[] buf = new char[1024];
                    for (int n; (n = r.read(buf)) > 0; ) text.append(buf, 0, n);
                    return new JsonPrimitive(text.toString());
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
