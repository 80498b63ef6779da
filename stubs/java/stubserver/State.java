/*
 * Stand-in for the app's server: everything the server knows, in memory. Tables are
 * lists of JSON objects, first filled from stubs/data/seed.json (one array per table name) and
 * then changed by the routes; users, tokens and captchas live here too. Every request runs under
 * this object's lock, so routes need no locking of their own.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {
    /** stubs/data: seed.json and files/. */
    public final Path dataDir;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Objects of seed.json that are not arrays (settings such as appVersion). */
    public final JsonObject config = new JsonObject();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    /** phone -> last code sent, with its verifyType. */
    private final Map<String, String[]> captchas = new HashMap<>();
    private String lastCaptcha;
    /** image-code id -> its text. */
    final Map<String, String> imageCodes = new HashMap<>();
    /** uploaded files by key. */
    final Map<String, Req.Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    State(Path dataDir) throws Exception {
        this.dataDir = dataDir;
        String text = new String(Files.readAllBytes(dataDir.resolve("seed.json")), StandardCharsets.UTF_8);
        JsonObject seed = (JsonObject) relativeDates(JsonParser.parseString(text));
        for (String k : seed.keySet()) {
            JsonElement v = seed.get(k);
            if (v.isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : v.getAsJsonArray()) rows.add(e.getAsJsonObject());
                tables.put(k, rows);
            } else {
                config.add(k, v);
            }
        }
        for (JsonObject u : table("users")) {
            if (u.has("password")) u.addProperty("password", hash(Json.s(u, "password")));
        }
    }

    /** A table of the seed (or a new empty one); the list is live: add/remove changes the state. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row whose idField equals id, or null. */
    public JsonObject find(String table, String idField, int id) {
        for (JsonObject r : table(table)) {
            if (Json.i(r, idField, Integer.MIN_VALUE) == id) return r;
        }
        return null;
    }

    /** The row whose idField equals id, or a refusal with msg. */
    public JsonObject get(String table, String idField, int id, String msg) {
        JsonObject r = find(table, idField, id);
        if (r == null) throw Api.fail(msg);
        return r;
    }

    /** A new id for a table: one more than the largest idField there (and than any given before). */
    public int nextId(String table, String idField) {
        int max = counters.getOrDefault(table + "." + idField, 0);
        for (JsonObject r : table(table)) max = Math.max(max, Json.i(r, idField));
        counters.put(table + "." + idField, max + 1);
        return max + 1;
    }

    /** Rows of a table that belong to a user (field userId). */
    public List<JsonObject> mine(String table, int userId) {
        return Json.filter(table(table), r -> Json.i(r, "userId") == userId);
    }

    // ---- users and tokens ----

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = tokens.get(token);
        return id == null ? null : find("users", "userId", id);
    }

    public JsonObject userByPhone(String phone) {
        if (phone == null) return null;
        for (JsonObject u : table("users")) {
            if (phone.equals(Json.s(u, "phone")) || phone.equals(Json.s(u, "userName"))) return u;
        }
        return null;
    }

    public String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, Json.i(user, "userId"));
        return t;
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    public void dropTokensOf(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    public static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- captchas ----

    /** Makes, keeps and logs a 6-digit code for a phone. */
    public String sendCaptcha(String phone, int verifyType) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone, new String[]{code, String.valueOf(verifyType)});
        lastCaptcha = code;
        StubServer.log("captcha for " + phone + " (type " + verifyType + "): " + code);
        return code;
    }

    /** Checks and uses up the code last sent to a phone; verifyType 0 accepts any kind. */
    public boolean useCaptcha(String phone, String code, int verifyType) {
        String[] c = phone == null ? null : captchas.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim())) return false;
        if (verifyType != 0 && !c[1].equals(String.valueOf(verifyType))) return false;
        captchas.remove(phone);
        return true;
    }

    public String lastCaptcha(String phone) {
        String[] c = captchas.get(phone);
        return c == null ? null : c[0];
    }

    public String lastCaptcha() {
        return lastCaptcha;
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }

    // ---- time ----

    private static final Pattern REL = Pattern.compile("@([+-]\\d+)d(?: (\\d{2}:\\d{2}:\\d{2}))?");

    /**
     * Seed dates relative to the start: "@+3d 19:00:00" is three days from today at 19:00,
     * "@-1d" one day ago at this time, so live lessons and coupons stay current.
     */
    static JsonElement relativeDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet()) o.add(k, relativeDates(o.get(k)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, relativeDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                LocalDateTime t = LocalDateTime.now().plusDays(Integer.parseInt(m.group(1)));
                if (m.group(2) != null) t = LocalDate.from(t).atTime(LocalTime.parse(m.group(2)));
                return new JsonPrimitive(t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
        }
        return e;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
