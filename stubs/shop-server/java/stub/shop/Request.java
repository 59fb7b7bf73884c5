// Stand-in for the shop's backend server, used by tests and the launcher; NOT the real server.
// One received HTTP request: its path, decoded params and headers.
package stub.shop;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class Request {
    public final String method;
    /** Path without the leading slash and without the query, e.g. "app/login". */
    public final String path;
    /**
     * GET query params plus, for POST x-www-form-urlencoded, the form fields (decoded UTF-8); for a
     * JSON body its fields; for a multipart upload each file part's file name under its name.
     */
    public final Map<String, String> params;
    /** For a multipart upload, each file part's bytes under its name. */
    public final Map<String, byte[]> files;
    /** Header name (case-insensitive) to its first value. */
    public final Map<String, String> headers;

    Request(String method, String path, Map<String, String> params, Map<String, byte[]> files, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.files = Collections.unmodifiableMap(files);
        TreeMap<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.putAll(headers);
        this.headers = Collections.unmodifiableMap(h);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v != null ? v : fallback;
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** The session token, as the app sends it: the "token" param, else the "token" header. */
    public String token() {
        String t = param("token");
        return t != null && !t.isEmpty() ? t : header("token");
    }
}
