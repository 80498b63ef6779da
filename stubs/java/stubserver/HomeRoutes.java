/*
 * Stand-in for the app's server: what the start and the home tab ask for: version
 * check, course years, banners, news, majors, schools, app settings and the home course lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class HomeRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/app/version/new", this::version);
        r.add("/app/app/version/newest/{platform}", this::version);
        r.add("/app/version/patch/query", q -> Json.obj("needUpgradeFlag", false));
        r.add("/app/course/classes/select", q -> classesSelect(q, null, null));
        r.add(new String[]{"/common/pic/query", "/common/pic"}, this::banners);
        r.add("/app/news/type/first/list", q -> Json.map(Json.filter(q.st.table("newsTypes"),
                t -> Json.i(t, "parentId") == 0), t -> Json.copy(t)));
        r.add("/app/news/list", this::newsList);
        r.add(new String[]{"/app/news/index/page/query", "/api/app/news/index/page/query"}, this::homeNews);
        r.add(new String[]{"/app/resource/major/list", "/app/resource/major/lpa/list"}, q -> majors(q));
        r.add("/app/resource/school/drainage", this::schoolsNear);
        r.add("/app/resource/school/query", this::schools);
        r.add("/app/appSetting/query/{group}", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : q.st.table("appSettings")) {
                if (Json.i(s, "group") == q.ivar("group")) out.add(setting(q, Json.i(s, "type")));
            }
            return out;
        });
        r.add("/app/appSetting/getByType/{type}", q -> setting(q, q.ivar("type")));
        r.add("/app/appSetting/setting", q -> {
            int uid = q.userId();
            int type = q.num("type", 0);
            Api.require(Json.first(q.st.table("appSettings"), s -> Json.i(s, "type") == type) != null, "设置项不存在");
            q.st.table("userSettings").removeIf(s -> Json.i(s, "userId") == uid && Json.i(s, "type") == type);
            q.st.table("userSettings").add(Json.obj("userId", uid, "type", type, "switchFlag", q.bool("switchFlag")));
            return null;
        });
        r.add("/app/systemConfig/distribution/entrance", q -> Json.b(q.st.config.getAsJsonObject("systemConfig"), "distributionEntrance"));
        r.add("/app/systemConfig/getCacheByKey", q -> Json.s(q.st.config.getAsJsonObject("systemConfig"), q.str("configKey")));
        r.add("/app/systemConfig/getCacheByKey/{key}", q -> Json.s(q.st.config.getAsJsonObject("systemConfig"), q.var("key")));
        r.add("/app/index/new/course", this::homeCourses);
        // the older home sections: recommended classes and courses, all classes and courses, live previews
        r.add(new String[]{"/app/index/recommend/classes/{majorId}", "/app/index/classes/{majorId}"}, q -> {
            JsonObject user = q.userOrNull();
            int major = q.ivar("majorId");
            List<JsonObject> rows = Json.filter(q.st.table("classes"), c -> Catalog.inMajor(q.st, c, major));
            if (q.path.contains("/recommend/")) rows = rows.subList(0, Math.min(3, rows.size()));
            return Json.map(rows, c -> {
                JsonObject v = Catalog.classView(q.st, c, user);
                v.addProperty("courseClassType", Json.i(c, "classCourseType"));
                v.addProperty("enrollmentFlag", Json.b(v, "buyFlag"));
                v.add("courseTypes", Json.arr(java.util.Arrays.asList(1, 2)));
                return v;
            });
        });
        r.add(new String[]{"/app/index/course/{majorId}", "/app/index/course/more/{majorId}"}, q -> {
            JsonObject user = q.userOrNull();
            int major = q.ivar("majorId");
            List<JsonObject> rows = Json.filter(q.st.table("courses"), c -> Catalog.inMajor(q.st, c, major));
            if (!q.path.contains("/more/")) rows = rows.subList(0, Math.min(4, rows.size()));
            return Json.map(rows, c -> {
                JsonObject v = Catalog.courseView(q.st, c, user);
                v.addProperty("displaySignUpFlag", Json.i(c, "saleType") != Catalog.SALE_PAID);
                v.addProperty("recommendFlag", Json.b(c, "auditionFlag"));
                return v;
            });
        });
        r.add("/app/index/recommend/course/live/prepare/{majorId}", q -> Json.map(previews(q, q.ivar("majorId")), HomeRoutes::preview));
        r.add("/app/index/recommend/course/live/prepare/more/{majorId}", q -> {
            Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
            for (JsonObject l : previews(q, q.ivar("majorId"))) {
                days.computeIfAbsent(Json.s(l, "liveStartTime").substring(0, 10), k -> new JsonArray()).add(preview(l));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) out.add(Json.obj("liveDate", e.getKey(), "appSimpleVOList", e.getValue()));
            return out;
        });
        r.add("/app/course/plan/subject/{majorId}", q -> {
            JsonObject user = q.userOrNull();
            int major = q.ivar("majorId");
            JsonObject m = major(q.st, major);
            JsonArray plans = new JsonArray();
            for (JsonObject p : Json.filter(q.st.table("plans"), p -> Catalog.inMajor(q.st, p, major))) {
                JsonObject v = Catalog.planView(q.st, p, user, true);
                v.add("courseClassList", v.get("classList"));
                plans.add(v);
            }
            return Json.obj("majorId", major, "enabledFlag", plans.size() > 0, "subjectTitle", m == null ? "" : Json.s(m, "majorName"),
                    "subjectBrief", "课程体系", "description", "按专业选择适合的课程计划", "coursePlanList", plans);
        });
    }

    // ---- version ----

    private Object version(Req q) {
        JsonObject v = q.st.config.getAsJsonObject("appVersion");
        String mine = q.str("userVersionNo", "versionNo");
        if (mine == null || compareVersions(mine, Json.s(v, "versionNo")) >= 0) return null;
        JsonObject out = Json.copy(v);
        out.addProperty("newVersionNo", Json.s(v, "versionNo"));
        out.addProperty("appUserUpdateType", Json.b(v, "forceFlag") ? 3 : 2);
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, s = i < y.length ? parse(y[i]) : 0;
            if (p != s) return Integer.compare(p, s);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- course years (CourseClassesSelectResponse): year -> category -> classes ----

    /** Filters: a year and a category (empty: all). */
    static Object classesSelect(Req q, String year, String category) {
        JsonObject user = q.userOrNull();
        Map<Integer, Map<Integer, JsonArray>> years = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject c : q.st.table("classes")) {
            if (year != null && !year.isEmpty() && !year.equals(Json.s(c, "outlineYear"))) continue;
            if (category != null && !category.isEmpty() && !category.equals(Json.s(c, "courseCategory"))) continue;
            years.computeIfAbsent(Json.i(c, "outlineYear"), k -> new TreeMap<>())
                    .computeIfAbsent(Json.i(c, "courseCategory"), k -> new JsonArray())
                    .add(Json.obj("courseClassId", Json.i(c, "courseClassId"), "className", Json.s(c, "className"),
                            "outlineYear", Json.i(c, "outlineYear"),
                            "buyFlag", Catalog.owns(q.st, user, "class", Json.i(c, "courseClassId"))));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Map<Integer, JsonArray>> y : years.entrySet()) {
            JsonArray cats = new JsonArray();
            for (Map.Entry<Integer, JsonArray> c : y.getValue().entrySet()) {
                cats.add(Json.obj("courseCategory", c.getKey(), "courseCategoryName",
                        c.getKey() == 1 ? "中药" : c.getKey() == 2 ? "西药" : "综合", "classList", c.getValue()));
            }
            out.add(Json.obj("outlineYear", y.getKey(), "categoryList", cats));
        }
        return out;
    }

    // ---- banners and news ----

    private Object banners(Req q) {
        int location = q.num("locationId", 1);
        int platform = q.num("platformType", 1);
        int major = q.num("majorId", 0);
        List<JsonObject> out = Json.filter(q.st.table("banners"), b -> Json.i(b, "locationId") == location
                && Json.i(b, "platformType", 1) == platform && (Json.i(b, "majorId") == 0 || major == 0
                || Catalog.inMajor(q.st, b, major)));
        out.sort(Comparator.comparingInt(b -> Json.i(b, "sort")));
        return Json.map(out, Json::copy);
    }

    private Object newsList(Req q) {
        int type = q.num("newsTypeId", 0);
        String kw = q.str("keywords");
        List<JsonObject> out = Json.filter(q.st.table("news"), n -> (type == 0 || newsIn(q.st, n, type))
                && (kw == null || kw.isEmpty() || Json.s(n, "newsTitle", "").contains(kw)));
        out.sort((a, b) -> Json.s(b, "publishTime", "").compareTo(Json.s(a, "publishTime", "")));
        return Api.page(Json.map(out, n -> Json.copy(n, "content")), q);
    }

    /** A news item belongs to its type and to that type's parent. */
    private static boolean newsIn(State st, JsonObject n, int type) {
        int t = Json.i(n, "newsTypeId");
        if (t == type) return true;
        JsonObject nt = st.find("newsTypes", "newsTypeId", t);
        return nt != null && Json.i(nt, "parentId") == type;
    }

    /** HomeNewsResponseEntity list: each child type of a parent with its newest items. */
    private Object homeNews(Req q) {
        int parent = q.num("newsParentTypeId", 0);
        int num = q.num("num", 3);
        JsonArray out = new JsonArray();
        for (JsonObject t : q.st.table("newsTypes")) {
            if (Json.i(t, "parentId") != parent && Json.i(t, "newsTypeId") != parent) continue;
            List<JsonObject> items = Json.filter(q.st.table("news"), n -> Json.i(n, "newsTypeId") == Json.i(t, "newsTypeId"));
            items.sort((a, b) -> Json.s(b, "publishTime", "").compareTo(Json.s(a, "publishTime", "")));
            JsonObject o = Json.copy(t);
            o.add("newsList", Json.toArray(Json.map(items.subList(0, Math.min(num, items.size())), n -> Json.copy(n, "content"))));
            out.add(o);
        }
        return out;
    }

    // ---- majors: a tree of {majorId, majorName, majorList, majorGroupList[{groupId, groupName, majorList}]} ----

    private static Object majors(Req q) {
        int type = q.num("majorType", 0);
        List<JsonObject> out = Json.filter(q.st.table("majors"), m -> type == 0 || Json.i(m, "majorType", type) == type);
        return Json.map(out, Json::copy);
    }

    /** Any major or group of the tree by id. */
    static JsonObject major(State st, int id) {
        for (JsonObject m : st.table("majors")) {
            JsonObject f = findMajor(m, id);
            if (f != null) return f;
        }
        return null;
    }

    private static JsonObject findMajor(JsonObject m, int id) {
        if (Json.i(m, "majorId", Integer.MIN_VALUE) == id || Json.i(m, "groupId", Integer.MIN_VALUE) == id) return m;
        for (String k : new String[]{"majorList", "majorGroupList"}) {
            for (JsonElement e : Json.a(m, k)) {
                JsonObject f = findMajor(e.getAsJsonObject(), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The ids of every major below a node (not the node itself). */
    static List<Integer> majorIdsUnder(JsonObject m) {
        List<Integer> out = new ArrayList<>();
        for (String k : new String[]{"majorList", "majorGroupList"}) {
            for (JsonElement e : Json.a(m, k)) {
                JsonObject c = e.getAsJsonObject();
                if (Json.has(c, "majorId")) out.add(Json.i(c, "majorId"));
                if (Json.has(c, "groupId")) out.add(Json.i(c, "groupId"));
                out.addAll(majorIdsUnder(c));
            }
        }
        return out;
    }

    // ---- schools ----

    /** Schools recommended for a city code (RegisterInformationResponseEntity.DataBean); none without a city. */
    private Object schoolsNear(Req q) {
        Integer city = q.numOrNull("city");
        if (city == null) return new JsonArray();
        return Json.map(Json.filter(q.st.table("schools"), s -> Json.i(s, "city") == city), s -> {
            JsonObject o = Json.copy(s);
            o.addProperty("isSelected", false);
            return o;
        });
    }

    /** Every school, nearest first when a position is given (BranchSchoolRespEntity page). */
    private Object schools(Req q) {
        boolean located = q.has("latitude") && q.has("longitude");
        double lat = q.dbl("latitude"), lon = q.dbl("longitude");
        List<JsonObject> out = Json.map(q.st.table("schools"), s -> {
            JsonObject o = Json.copy(s);
            if (located) {
                double km = distanceKm(lat, lon, Json.d(s, "latitude"), Json.d(s, "longitude"));
                o.addProperty("distance", km);
                o.addProperty("distanceText", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
            } else {
                o.addProperty("distanceText", "");
            }
            return o;
        });
        if (located) out.sort(Comparator.comparingDouble(o -> Json.d(o, "distance")));
        return Api.page(out, q);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ---- settings: defaults in seed "appSettings" {type, typeDesc, group, switchFlag}, a user's choice in "userSettings" ----

    private static JsonObject setting(Req q, int type) {
        JsonObject def = Json.first(q.st.table("appSettings"), s -> Json.i(s, "type") == type);
        if (def == null) throw Api.fail("设置项不存在");
        JsonObject out = Json.copy(def);
        JsonObject u = q.userOrNull();
        if (u != null) {
            JsonObject mine = Json.first(q.st.mine("userSettings", Json.i(u, "userId")), s -> Json.i(s, "type") == type);
            if (mine != null) out.addProperty("switchFlag", Json.b(mine, "switchFlag"));
        }
        return out;
    }

    // ---- home lists (HomeResponseEntity) ----

    private Object homeCourses(Req q) {
        JsonObject user = q.userOrNull();
        State st = q.st;
        int major = q.num("majorId", 0);
        String now = State.now();
        List<JsonObject> courses = Json.filter(st.table("courses"), c -> Catalog.inMajor(st, c, major));
        JsonObject d = new JsonObject();
        d.add("classList", limit(Json.map(Json.filter(st.table("classes"), c -> Catalog.inMajor(st, c, major)),
                c -> Catalog.classView(st, c, user)), q.num("showCourseClassNum", 3)));
        d.add("videoList", limit(Json.map(Json.filter(courses, c -> Json.i(c, "courseAttributeType") == 1
                && Json.i(c, "saleType") == Catalog.SALE_PAID), c -> Catalog.courseView(st, c, user)), q.num("showVideoCourseNum", 3)));
        d.add("liveList", limit(Json.map(Json.filter(courses, c -> Json.i(c, "courseAttributeType") == 2),
                c -> Catalog.courseView(st, c, user)), q.num("showLiveCourseNum", 3)));
        d.add("freeList", limit(Json.map(Json.filter(courses, c -> Json.i(c, "saleType") != Catalog.SALE_PAID),
                c -> Catalog.courseView(st, c, user)), q.num("showFreeCourseNum", 4)));
        d.add("offlineList", limit(Json.map(Json.filter(st.table("offline"), o -> Catalog.inMajor(st, o, major)),
                o -> Catalog.offlineView(st, o, user)), q.num("showCourseOfflineNum", 3)));
        d.add("planList", Json.toArray(Json.map(Json.filter(st.table("plans"), p -> Catalog.inMajor(st, p, major)),
                p -> Catalog.planView(st, p, user, false))));
        List<JsonObject> live = Json.filter(st.table("resources"), res -> Json.i(res, "resourceAttributeType") == 2
                && Json.s(res, "liveEndTime", "").compareTo(now) > 0 && Catalog.inMajor(st, Catalog.course(st, Json.i(res, "courseId")), major));
        live.sort(Comparator.comparing(res -> Json.s(res, "liveStartTime", "")));
        d.add("liveResourceList", limit(Json.map(live, res -> Catalog.liveLessonView(st, res, user)), q.num("showLiveResourceNum", 4)));
        d.addProperty("schoolNum", st.table("schools").size());
        return d;
    }

    static JsonArray limit(List<JsonObject> rows, int n) {
        return Json.toArray(n > 0 && rows.size() > n ? rows.subList(0, n) : rows);
    }

    /** Coming live sessions of a major (with the user's ownership), soonest first. */
    private static List<JsonObject> previews(Req q, int major) {
        JsonObject user = q.userOrNull();
        String now = State.now();
        List<JsonObject> live = Json.filter(q.st.table("resources"), res -> Json.i(res, "resourceAttributeType") == 2
                && Json.s(res, "liveEndTime", "").compareTo(now) > 0 && Catalog.inMajor(q.st, Catalog.course(q.st, Json.i(res, "courseId")), major));
        live.sort(Comparator.comparing(res -> Json.s(res, "liveStartTime", "")));
        return Json.map(live, res -> {
            JsonObject v = Catalog.liveLessonView(q.st, res, user);
            v.addProperty("resourceNum", Catalog.lessons(q.st, Json.i(res, "courseId")).size());
            return v;
        });
    }

    /** LiveAdvanceRespEntity.DataEntity / AppSimpleVOListEntity. */
    private static JsonObject preview(JsonObject l) {
        JsonObject v = Json.copy(l);
        v.addProperty("liveCourseResourceId", Json.i(l, "resourceId"));
        v.addProperty("liveTitle", Json.s(l, "resourceTitle"));
        v.addProperty("buyFlag", Json.b(l, "courseBuyFlag"));
        v.addProperty("courseType", Json.i(l, "courseLiveType"));
        v.addProperty("courseLiveType", LiveRoutes.liveType(l));
        return v;
    }
}
