// Stand-in for RxHttp: one request being built (method, address, headers, form or JSON body),
// turned into an OkHttp request when it is sent.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Param {
    public enum Body { NONE, FORM, JSON }

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final String method;
    private final Body body;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final List<String[]> files = new ArrayList<>();
    private final JsonObject json = new JsonObject();

    public Param(String url, String method, Body body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value == null ? "" : value);
        return this;
    }

    public Param removeAllHeader(String key) {
        headers.removeAll(key);
        return this;
    }

    /** A form field. */
    public Param add(String key, Object value) {
        // Fields added to a param built with Body.NONE reach neither the body nor the address in
        // this stub. In RxHttp, a no-body param's add puts them in the query string.
        fields.put(key, String.valueOf(value));
        return this;
    }

    /** Merges the members of a JSON object text into the JSON body. */
    public Param addAll(String jsonObject) {
        JsonElement element = JsonParser.parseString(jsonObject);
        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
            json.add(e.getKey(), e.getValue());
        }
        return this;
    }

    public Param addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) add(e.getKey(), e.getValue());
        return this;
    }

    public Param addFile(String key, File file) {
        files.add(new String[]{key, file.getAbsolutePath()});
        return this;
    }

    /** The body's text, for cache keys and logs. */
    public String bodyText() {
        if (body == Body.JSON) return json.toString();
        if (body == Body.FORM) return fields + " " + files.size() + " file(s)";
        return "";
    }

    /** The OkHttp request for this param, its relative address joined to baseUrl. */
    public Request buildRequest(String baseUrl) {
        Request.Builder builder = new Request.Builder().url(join(baseUrl, url)).headers(headers.build());
        builder.method(method, requestBody());
        return builder.build();
    }

    private RequestBody requestBody() {
        switch (body) {
            case JSON:
                return RequestBody.create(json.toString(), JSON_TYPE);
            case FORM:
                if (files.isEmpty()) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, String> e : fields.entrySet()) form.add(e.getKey(), e.getValue());
                    return form.build();
                }
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : fields.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
                for (String[] f : files) {
                    File file = new File(f[1]);
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    multipart.addFormDataPart(f[0], file.getName(), RequestBody.create(file, mediaType));
                }
                return multipart.build();
            default:
                return null;
        }
    }

    /** An address that starts with http stands alone; any other is a path under baseUrl. */
    static String join(String baseUrl, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || baseUrl == null || baseUrl.isEmpty()) return url;
        boolean baseSlash = baseUrl.endsWith("/");
        boolean pathSlash = url.startsWith("/");
        if (baseSlash && pathSlash) return baseUrl + url.substring(1);
        if (baseSlash || pathSlash) return baseUrl + url;
        return baseUrl + "/" + url;
    }
}
