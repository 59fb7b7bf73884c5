// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// A plain in-process HTTP server (JDK HttpServer + Gson) answering the paths of
// app.api.EcShopApi from an in-memory Store seeded from /shop-seed.json, and serving the
// store's files (the seed's images and media, uploads, update files) at their paths.
//
//   ShopServer server = ShopServer.start();
//   ... point Retrofit at server.baseUrl(), drive the app ...
//   assertTrue(server.requests().contains("app/login"));
//   server.stop();
package stub.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Endpoints.Endpoint> endpoints;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Request> lastRequest = new ConcurrentHashMap<>();

    private ShopServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.endpoints = new Endpoints(store).table();
    }

    /** Starts a server on 127.0.0.1, a free port, with the seed data from /shop-seed.json. */
    public static ShopServer start() {
        return start(Store.loadSeed());
    }

    /** Starts a server on 127.0.0.1, a free port, over the given store. */
    public static ShopServer start(Store store) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ShopServer server = new ShopServer(http, store);
            store.servedAt(server.baseUrl());
            http.createContext("/", server::handle);
            http.start(); // default executor: one thread, so requests are handled one at a time
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/", for Retrofit's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Paths (e.g. "app/login") of every request received so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Decoded query/form params of the last request to path, or null if none came. */
    public Map<String, String> lastParams(String path) {
        Request r = lastRequest.get(path);
        return r == null ? null : r.params;
    }

    /** A header (name case-insensitive) of the last request to path, or null. */
    public String lastHeader(String path, String name) {
        Request r = lastRequest.get(path);
        return r == null ? null : r.header(name);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = readRequest(ex);
            requests.add(req.path);
            lastRequest.put(req.path, req);
            Endpoints.Endpoint endpoint = endpoints.get(req.path);
            byte[] file;
            synchronized (store) {
                file = endpoint == null ? store.file(req.path) : null;
            }
            if (file != null) {
                respond(ex, req.path, file);
                return;
            }
            if (endpoint == null) {
                JsonObject notFound = new JsonObject();
                notFound.addProperty("code", 404);
                notFound.addProperty("msg", "not found");
                respond(ex, 404, notFound);
                return;
            }
            JsonElement body;
            synchronized (store) {
                body = endpoint.handle(req);
            }
            respond(ex, 200, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("code", 500);
            err.addProperty("msg", "stub error: " + e);
            respond(ex, 500, err);
        } finally {
            ex.close();
        }
    }

    private static Request readRequest(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/")) path = path.substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            // A JSON object body: each field as a param, arrays and objects as their JSON text.
            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().stream()
                    .filter(e -> !e.getValue().isJsonNull())
                    .forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            readParts(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
        return new Request(ex.getRequestMethod(), path, params, files, headers);
    }

    /** Each uploaded file part of a multipart body: its file name in params and its bytes in files, under the part's name. */
    private static void readParts(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 keeps one char a byte, so text positions are byte positions.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        java.util.regex.Pattern disposition = java.util.regex.Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"");
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, at + delimiter.length());
            int start = text.indexOf("\r\n\r\n", at);
            if (next < 0 || start < 0) break;
            java.util.regex.Matcher m = disposition.matcher(text.substring(at, start));
            if (m.find()) {
                params.put(m.group(1), m.group(2));
                files.put(m.group(1), java.util.Arrays.copyOfRange(body, start + 4, next));
            }
            at = next + 2;
        }
    }

    /** Parses "a=1&b=2" (URL-encoded UTF-8) into params; a later duplicate key wins. */
    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A file's bytes, typed by what they start with, else by the path's extension. */
    private static void respond(HttpExchange ex, String path, byte[] bytes) throws IOException {
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        if (type == null) type = URLConnection.guessContentTypeFromName(path);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void respond(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
