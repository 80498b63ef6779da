/*
 * Stand-in for the app's server: small helpers over Gson's tree (JsonObject) that the
 * routes use to read seed rows and build answers.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class Json {
    private Json() {
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An object from key/value pairs: obj("a", 1, "b", "x"). Values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    public static JsonArray arr(Iterable<? extends Object> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    public static int i(JsonObject o, String k) {
        return i(o, k, 0);
    }

    public static int i(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        try {
            return (int) Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    public static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        String v = p.getAsString();
        return v.equals("true") || v.equals("1");
    }

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    public static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a(o, k)) {
            if (e.isJsonPrimitive()) out.add(e.getAsInt());
        }
        return out;
    }

    /** A copy of the object (deep), optionally without some keys. */
    public static JsonObject copy(JsonObject o, String... without) {
        JsonObject c = o.deepCopy();
        for (String k : without) c.remove(k);
        return c;
    }

    /** A copy holding only the given keys (those present). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) c.add(k, o.get(k).deepCopy());
        }
        return c;
    }

    /** Copies every key of from into to (replacing), skipping nulls when skipNulls. */
    public static JsonObject merge(JsonObject to, JsonObject from, boolean skipNulls) {
        for (String k : from.keySet()) {
            JsonElement v = from.get(k);
            if (skipNulls && v.isJsonNull()) continue;
            to.add(k, v.deepCopy());
        }
        return to;
    }

    public static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (p.test(r)) out.add(r);
        }
        return out;
    }

    public static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(f.apply(r));
        return out;
    }

    public static JsonArray toArray(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement r : rows) a.add(r);
        return a;
    }

    public static JsonObject first(List<JsonObject> rows, Predicate<JsonObject> p) {
        for (JsonObject r : rows) {
            if (p.test(r)) return r;
        }
        return null;
    }
}
