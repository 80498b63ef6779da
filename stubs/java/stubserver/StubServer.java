/*
 * Stand-in for the app's server. The real server can't be had; this small HTTP server
 * (the JDK's com.sun.net.httpserver + Gson) answers the app's paths by working on its own
 * in-memory state, seeded from stubs/data/seed.json. It is reached only through the app's
 * base-address setting (ZalnoZaApplication.setBaseUrl(server.baseUrl())).
 *
 * START IT
 *   alone:  java -cp <classes>:<gson.jar> stubserver.StubServer [port]   (0 or nothing: a free port;
 *           prints "stubserver listening on http://127.0.0.1:PORT/")
 *   code:   StubServer s = StubServer.start(0); s.baseUrl(); s.lastCaptcha(phone); s.stop();
 *   data:   stubs/data is found from the working directory upwards, or set -Dstubserver.data=DIR.
 *   -Dstubserver.verbose=true logs every request; captchas and unknown paths are always logged.
 *
 * HOW A PART ADDS ITS ROUTES (no file here needs editing)
 *   1. Write stubs/java/stubserver/<Area>Routes.java, class name ending in "Routes", with a no-arg
 *      constructor, implementing Routes:
 *          final class NoteRoutes implements Routes {
 *              public void register(Router r) {
 *                  r.add("/app/user/notes/delete/{id}", q -> {
 *                      int uid = q.userId();                       // 14004 without a valid token
 *                      JsonObject n = q.st.get("notes", "notesId", q.ivar("id"), "笔记不存在");
 *                      Api.require(Json.i(n, "userId") == uid, "无权操作");
 *                      q.st.table("notes").remove(n);
 *                      return null;                                // -> {"code":1,...,"data":null}
 *                  });
 *              }
 *          }
 *      StubServer finds every such class in package stubserver when it starts (in name order). A
 *      path registered twice is logged as a WARNING and the second one ignored: grep the paths
 *      first (StubServer.paths() lists them with their owners).
 *   2. Patterns: literal segments, "{name}" (q.var / q.ivar), last segment "**". The method is
 *      ignored; "/x/" equals "/x"; query strings are not part of the path (they are in q.params).
 *   3. Read the request with q.str/num/dbl/bool/has (query + form + JSON body merged), q.body (JSON
 *      array bodies), q.files (multipart). q.user() is the logged-in user (JsonObject of table
 *      "users") or answers 14004; q.userOrNull() for paths guests may call.
 *   4. Answer: return the data (JsonObject/JsonArray/List/Map/String/number/null) for a success
 *      envelope {"code":1,"msg":"操作成功","success":true,"data":...}; return Api.ok(msg, data) for
 *      another message; throw Api.fail("msg") (code 14000) or Api.fail(code, msg) to refuse;
 *      return new Api.Raw(bytes, type) for files. Api.page(list, q) builds the app's page object
 *      {list,total,pages,pageNum,pageSize}. Field names and types are those of the app's entity
 *      classes that read the answer.
 *   5. State (q.st): q.st.table("name") is a live List<JsonObject> (seed array "name", or empty);
 *      find/get/nextId/mine help. New seed rows go into stubs/data/seed.json under a new or
 *      existing array, in the app's language (Chinese), with the app's field names. A string value
 *      "{base}files/x" becomes the server's own address when sent (files live in stubs/data/files).
 *   6. Payment never completes here: orders stay unpaid unless free by the app's own rules.
 *
 * ROUTE CLASSES (each file's top comment says what it covers and which tables it uses)
 *   AccountRoutes  login (password, SMS code, third party), register, captcha, profile, password, phone
 *   HomeRoutes     version check, course years, banners, news, majors, schools, settings, home lists
 *   MineRoutes     watch records, messages, balance, coupon count, bought classes
 *   CourseRoutes   course tab, category lists, class/plan/face-to-face details, live lists, free, search
 *   StudyRoutes    course detail and directory, lesson play info, study records, my courses, credits
 *   LiveRoutes     live course, live session, study calendar        MediaRoutes  play auth, credentials
 *   QuestionRoutes chapters, practice, marking, wrong book, favourites, results, history
 *   NoteRoutes     notes, questions to teachers, likes, feedback    OrderRoutes  orders, payment, exchange
 *   CouponRoutes   coupons    MiscRoutes  addresses, balance records, reports    FileRoutes  files, uploads
 *   Shared helpers: State (tables), Req (request), Api (envelope), Json (tree helpers), Catalog (course
 *   views and ownership), Goods (goodsType numbers and prices).
 *
 * SEED (stubs/data/seed.json): one array per table (users, majors, schools, banners, newsTypes, news,
 * lecturers, courses, chapters, resources, classes, plans, offline, purchases, studyRecords, coupons,
 * userCoupons, notices, appSettings, questionChapters, questionSections, papers, libraries,
 * libraryUnits, questions, exchangeCodes, exchangeProducts, notes, userQuestions) and settings
 * objects (appVersion, systemConfig). Dates may be relative: "@+3d 19:00:00". Seed users log in with
 * 13800000001 / 123456 (owns course 101) and 13800000000 / 123456.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class StubServer {
    private static final boolean VERBOSE = Boolean.getBoolean("stubserver.verbose");

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Router router = new Router();

    private StubServer(int port, Path dataDir) throws Exception {
        state = new State(dataDir);
        for (Class<?> c : routeClasses()) {
            router.owner = c.getSimpleName();
            ((Routes) c.getDeclaredConstructor().newInstance()).register(router);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) with the seed data of stubs/data. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, findDataDir());
        } catch (Exception e) {
            throw new IllegalStateException("stubserver could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ — what the app's base-address setting is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** The code last sent to a phone (null if none is open). */
    public String lastCaptcha(String phone) {
        synchronized (state) {
            return state.lastCaptcha(phone);
        }
    }

    /** The code last sent to any phone. */
    public String lastCaptcha() {
        synchronized (state) {
            return state.lastCaptcha();
        }
    }

    /** The registered path patterns (with the class that owns each). */
    public List<String> paths() {
        return router.patterns();
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("stubserver listening on " + s.baseUrl() + " (" + s.paths().size() + " paths)");
        System.out.println(s.port());
        Thread.currentThread().join();
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        java.net.URI uri = ex.getRequestURI();
        String rawPath = uri.getRawPath() == null ? "/" : uri.getRawPath();
        // "//app/x" (base address ending in "/" plus a path starting with "/") reads as authority "app"
        if (uri.getScheme() == null && uri.getRawAuthority() != null) rawPath = "/" + uri.getRawAuthority() + rawPath;
        String path = "/" + String.join("/", Router.split(java.net.URLDecoder.decode(
                rawPath.replace("+", "%2B"), StandardCharsets.UTF_8)));
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            byte[] raw = Req.readAll(ex.getRequestBody());
            Map<String, String> vars = new HashMap<>();
            Router.Route route = router.match(path, vars);
            Object result;
            if (route == null) {
                log("no such path: " + method + " " + path);
                status = 404;
                result = new Api.Envelope(404, "接口不存在: " + path, null);
            } else {
                synchronized (state) {
                    Req q = new Req(this, method, path, ex.getRequestURI().getRawQuery(), vars,
                            ex.getRequestHeaders().getFirst("x-access-token"),
                            ex.getRequestHeaders().getFirst("Content-Type"), raw);
                    if (VERBOSE) log(method + " " + path + " " + q.params);
                    result = call(route, q);
                }
            }
            if (result instanceof Api.Raw) {
                out = ((Api.Raw) result).bytes;
                type = ((Api.Raw) result).contentType;
                // a file asked from byte N on ("Range: bytes=N-") answers its tail, or 416 past its end
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.matches("bytes=\\d+-")) {
                    int from = (int) Math.min(Long.parseLong(range.substring(6, range.length() - 1)), out.length);
                    ex.getResponseHeaders().set("Content-Range", from == out.length ? "bytes */" + out.length
                            : "bytes " + from + "-" + (out.length - 1) + "/" + out.length);
                    status = from == out.length ? 416 : 206;
                    out = java.util.Arrays.copyOfRange(out, from, out.length);
                }
            } else {
                Api.Envelope env = result instanceof Api.Envelope ? (Api.Envelope) result : Api.ok(result);
                String json = Json.GSON.toJson(env).replace("{base}", baseUrl());
                if (VERBOSE) log("  -> " + (json.length() > 300 ? json.substring(0, 300) + "…" : json));
                out = json.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            log("error on " + method + " " + path + ": " + e);
            e.printStackTrace(System.out);
            status = 500;
            out = Json.GSON.toJson(new Api.Envelope(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object call(Router.Route route, Req q) throws Exception {
        try {
            Object r = route.handler.handle(q);
            if (r instanceof JsonElement || r instanceof Api.Envelope || r instanceof Api.Raw) return r;
            return r == null ? Api.ok(null) : Api.ok(Json.tree(r));
        } catch (Api.Fail f) {
            return new Api.Envelope(f.code, f.getMessage(), f.data);
        }
    }

    // ---- finding data and route classes ----

    static Path findDataDir() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path d = p.resolve("stubs/data");
            if (Files.isRegularFile(d.resolve("seed.json"))) return d;
        }
        throw new IllegalStateException("stubs/data/seed.json not found (set -Dstubserver.data)");
    }

    /** Every class stubserver.*Routes on the class path, in name order. */
    static List<Class<?>> routeClasses() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = StubServer.class.getClassLoader().getResources("stubserver");
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (url.getProtocol().equals("file")) {
                String[] files = new File(url.toURI()).list();
                if (files != null) Collections.addAll(names, files);
            } else if (url.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                    String n = en.nextElement().getName();
                    if (n.startsWith("stubserver/") && n.indexOf('/', 11) < 0) names.add(n.substring(11));
                }
            }
        }
        if (names.isEmpty()) {
            // a class loader that lists no package directory: the routes of this issue by name
            log("route classes not listable; using the known ones");
            Collections.addAll(names, "AccountRoutes.class", "CouponRoutes.class", "CourseRoutes.class", "FileRoutes.class",
                    "HomeRoutes.class", "LiveRoutes.class", "MediaRoutes.class", "MineRoutes.class", "MiscRoutes.class",
                    "NoteRoutes.class", "OrderRoutes.class", "QuestionRoutes.class", "StudyRoutes.class");
        }
        List<Class<?>> out = new ArrayList<>();
        Collections.sort(names);
        for (String n : names) {
            if (!n.endsWith("Routes.class") || n.contains("$") || n.equals("Routes.class")) continue;
            Class<?> c = Class.forName("stubserver." + n.substring(0, n.length() - 6));
            if (Routes.class.isAssignableFrom(c) && !c.isInterface() && !out.contains(c)) out.add(c);
        }
        return out;
    }
}
