/*
 * Stand-in for the app's server: one request as the routes see it. Query parameters,
 * form fields (urlencoded or multipart) and the keys of a JSON object body are merged into
 * params (body wins); a JSON array body stays in body. Multipart files are in files.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> vars;
    public final JsonObject params = new JsonObject();
    public JsonElement body;
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final String token;
    public final StubServer server;
    public final State st;

    /** A file sent in a multipart form. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Req(StubServer server, String method, String path, String query, Map<String, String> vars,
        String headerToken, String contentType, byte[] raw) {
        this.server = server;
        this.st = server.state();
        this.method = method;
        this.path = path;
        this.vars = vars;
        parseForm(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (raw.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(raw, contentType);
            } else if (ct.contains("x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    body = JsonParser.parseString(text);
                    if (body.isJsonObject()) Json.merge(params, body.getAsJsonObject(), false);
                } else if (text.contains("=")) {
                    parseForm(text);
                }
            }
        }
        String t = headerToken;
        if (t == null || t.isEmpty()) t = Json.s(params, "x-access-token");
        this.token = t == null ? "" : t;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.addProperty(k, v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] raw, String contentType) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(raw, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            String type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(name, fileName, type, content));
                } else {
                    params.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = key + "=\"";
        int i = head.indexOf("; " + k);
        if (i < 0) i = head.indexOf(";" + k);
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- reading values ----

    /** A path variable ("{name}" in the pattern). */
    public String var(String name) {
        return vars.get(name);
    }

    /** A path variable as a number (0 when missing or not a number). */
    public int ivar(String name) {
        try {
            return Integer.parseInt(vars.get(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public String str(String k) {
        return Json.s(params, k);
    }

    /** The first of several keys that is present and not empty. */
    public String str(String... keys) {
        for (String k : keys) {
            String v = Json.s(params, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    public int num(String k, int def) {
        return Json.i(params, k, def);
    }

    public Integer numOrNull(String k) {
        return Json.has(params, k) && !Json.s(params, k).isEmpty() ? Json.i(params, k) : null;
    }

    public double dbl(String k) {
        return Json.d(params, k);
    }

    public boolean bool(String k) {
        return Json.b(params, k);
    }

    public boolean has(String k) {
        return Json.has(params, k);
    }

    // ---- the user ----

    /** The logged-in user, or a 14004 failure when the token is missing or unknown. */
    public JsonObject user() {
        JsonObject u = st.userByToken(token);
        if (u == null) throw new Api.Fail(Api.NOT_LOGGED_IN, "请先登录");
        return u;
    }

    /** The logged-in user or null (paths that also answer guests). */
    public JsonObject userOrNull() {
        return st.userByToken(token);
    }

    public int userId() {
        return Json.i(user(), "userId");
    }
}
