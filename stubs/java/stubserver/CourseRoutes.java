/*
 * Stand-in for the app's server: the course catalogue: the course tab's class choice
 * and class courses, category lists (courses, classes, face-to-face, live), plan and class and
 * face-to-face details, auditions, free courses and search.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CourseRoutes implements Routes {

    @Override
    public void register(Router r) {
        // the app sends the text "null" for no year or category (QueryClassCourseBean's defaults)
        r.add("/app/course/classes/list", q -> HomeRoutes.classesSelect(q, unlessNull(q.str("outlineYear")), unlessNull(q.str("courseCategory"))));
        r.add("/app/course/classes/course/detail/{id}", q -> classDetail(q, q.ivar("id")));
        // function/clazz CourseClassInfoActivity and the class download screen post the class id as courseId (CourseReqEntity)
        r.add("/app/course/classes/course/detail", q -> classDetail(q, q.num("courseId", 0)));
        r.add("/app/user/course/class/course/list", this::classCourses);
        r.add(new String[]{"/app/course/user/statistics"}, this::statistics);
        r.add("/app/course/common/query", this::courseQuery);
        r.add("/app/course/class/more/query", q -> {
            JsonObject user = q.userOrNull();
            int major = q.num("majorId", 0);
            return Json.map(Json.filter(q.st.table("classes"), c -> Catalog.inMajor(q.st, c, major)),
                    c -> Catalog.classView(q.st, c, user));
        });
        r.add("/app/course/offline/new/query", this::offlineQuery);
        r.add("/app/course/offline/query/area", q -> {
            Map<String, JsonObject> areas = new LinkedHashMap<>();
            Integer type = q.numOrNull("offlineType");
            int major = q.num("majorId", 0);
            for (JsonObject o : q.st.table("offline")) {
                if ((type != null && Json.i(o, "offlineType") != type) || !Catalog.inMajor(q.st, o, major)) continue;
                areas.putIfAbsent(Json.s(o, "areaId"), Json.obj("areaCode", Json.s(o, "areaId"), "areaName", Json.s(o, "areaName")));
            }
            return new ArrayList<>(areas.values());
        });
        r.add("/app/course/offline/detail/{id}", this::offlineDetail);
        r.add("/app/course/plan/new/details/{id}", q -> {
            JsonObject p = q.st.get("plans", "coursePlanId", q.ivar("id"), "课程计划不存在");
            return Catalog.planView(q.st, p, q.userOrNull(), true);
        });
        r.add("/app/course/plan/new/subject/{majorId}", q -> {
            int major = q.ivar("majorId");
            JsonObject user = q.userOrNull();
            List<JsonObject> plans = Json.filter(q.st.table("plans"), p -> Catalog.inMajor(q.st, p, major));
            JsonObject m = HomeRoutes.major(q.st, major);
            return Json.obj("planBrief", m == null ? "" : Json.s(m, "majorName") + "课程体系",
                    "description", "按专业选择适合的课程计划",
                    "planList", Json.toArray(Json.map(plans, p -> Catalog.planView(q.st, p, user, false))));
        });
        r.add("/app/course/live/resource/prepare/{majorId}", this::liveLessons);
        r.add("/app/course/live/resource/remind/{id}/{flag}", this::remind);
        r.add("/app/course/resource/audition/query", this::auditions);
        r.add("/app/course/resource/audition/recommend/{resourceId}", q -> {
            JsonObject l = q.st.get("resources", "resourceId", q.ivar("resourceId"), "课程资源不存在");
            JsonObject c = Catalog.course(q.st, Json.i(l, "courseId"));
            JsonObject user = q.userOrNull();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : q.st.table("courses")) {
                if (o != c && Json.i(o, "majorId") == Json.i(c, "majorId")) out.add(Catalog.courseView(q.st, o, user));
            }
            for (JsonObject cls : q.st.table("classes")) {
                if (Json.ints(cls, "courseIds").contains(Json.i(c, "courseId"))) {
                    JsonObject v = Catalog.classView(q.st, cls, user);
                    // AuditionPlayerActivity opens a row by courseId and courseAttributeType (3: a class)
                    v.addProperty("courseId", Json.i(cls, "courseClassId"));
                    v.addProperty("courseAttributeType", 3);
                    v.addProperty("courseName", Json.s(cls, "className"));
                    v.addProperty("coursePrice", Json.d(cls, "classPrice"));
                    v.addProperty("coverKey", Json.s(cls, "posterKey"));
                    out.add(v);
                }
            }
            return out;
        });
        r.add("/app/course/free/list", q -> {
            JsonObject user = q.userOrNull();
            int major = q.num("majorId", 0);
            return Api.page(Json.map(Json.filter(q.st.table("courses"), c -> Json.i(c, "saleType") != Catalog.SALE_PAID
                    && Catalog.inMajor(q.st, c, major)), c -> Catalog.courseView(q.st, c, user)), q);
        });
        r.add("/app/course/user/fetch/free", this::fetchFree);
        r.add("/app/index/new/search/{word}/{majorId}", q -> {
            String w = q.var("word");
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject c : q.st.table("courses")) if (Json.s(c, "courseName").contains(w)) out.add(Json.s(c, "courseName"));
            for (JsonObject c : q.st.table("classes")) if (Json.s(c, "className").contains(w)) out.add(Json.s(c, "className"));
            for (JsonObject c : q.st.table("plans")) if (Json.s(c, "planName").contains(w)) out.add(Json.s(c, "planName"));
            return new ArrayList<>(out);
        });
        r.add("/app/index/new/search/result", this::search);
    }

    /** CourseClassesInfoResponse / CourseClassInfoRespEntity: a class with its courses grouped by kind. */
    private Object classDetail(Req q, int id) {
        State st = q.st;
        JsonObject user = q.userOrNull();
        JsonObject cls = st.get("classes", "courseClassId", id, "班级不存在");
        JsonObject v = Catalog.classView(st, cls, user);
        v.addProperty("classPrice1", Json.d(cls, "classPrice"));
        v.addProperty("classSpecifyTime", Json.s(cls, "beginTime"));
        v.addProperty("description", Json.s(cls, "classIntro"));
        JsonArray video = new JsonArray(), live = new JsonArray();
        int total = 0, seen = 0;
        for (int cid : Json.ints(cls, "courseIds")) {
            JsonObject c = Catalog.course(st, cid);
            if (c == null) continue;
            boolean isLive = Json.i(c, "courseAttributeType") == 2;
            JsonArray ls = Catalog.lecturers(st, c);
            JsonObject l = ls.size() > 0 ? ls.get(0).getAsJsonObject() : new JsonObject();
            JsonObject cv = Json.obj("courseId", cid, "courseName", Json.s(c, "courseName"),
                    "lecturerName", Json.s(l, "lecturerName", ""), "lecturerHeadKey", Json.s(l, "lecturerHeadPic", ""),
                    "lecturerIntro", Json.s(l, "lecturerIntro", ""), "studyProgress", Catalog.progress(st, user, cid));
            JsonArray res = new JsonArray();
            List<JsonObject> lessons = Catalog.lessons(st, cid);
            for (JsonObject les : lessons) {
                JsonObject rec = Catalog.record(st, user, Json.i(les, "resourceId"));
                int watched = rec == null ? 0 : Json.i(rec, "studySeconds");
                total++;
                if (rec != null) seen++;
                JsonObject rv = Json.copy(les);
                rv.addProperty("userWatchDuration", watched);
                rv.addProperty("exerciseNum", Json.filter(st.table("questions"), x -> Json.i(x, "resourceId") == Json.i(les, "resourceId")).size());
                rv.addProperty("userExerciseNum", 0);
                if (isLive) {
                    rv.addProperty("liveCourseResourceId", Json.i(les, "resourceId"));
                    rv.addProperty("liveTitle", Json.s(les, "resourceTitle"));
                    rv.addProperty("liveDuration", Json.i(les, "duration"));
                    rv.addProperty("courseLiveType", 2);
                    rv.addProperty("powerType", 1);
                    rv.addProperty("playbackStatus", Json.s(les, "liveEndTime", "").compareTo(State.now()) < 0 ? 1 : 0);
                    rv.addProperty("playbackVideoId", String.valueOf(Json.i(les, "resourceId")));
                } else {
                    rv.addProperty("courseResourceTitle", Json.s(les, "resourceTitle"));
                    rv.addProperty("videoCourseResourceId", Json.i(les, "resourceId"));
                    rv.addProperty("videoId", String.valueOf(Json.i(les, "resourceId")));
                    rv.addProperty("videoFlag", true);
                    rv.addProperty("handoutFlag", Json.has(les, "handoutUrl"));
                }
                res.add(rv);
            }
            cv.addProperty("totalNum", lessons.size());
            cv.add(isLive ? "liveResourceList" : "videoResourceList", res);
            (isLive ? live : video).add(cv);
        }
        JsonArray groups = new JsonArray();
        if (video.size() > 0) groups.add(Json.obj("groupName", "录播课", "courseAttributeType", 1, "videoList", video, "liveList", new JsonArray()));
        if (live.size() > 0) groups.add(Json.obj("groupName", "直播课", "courseAttributeType", 2, "videoList", new JsonArray(), "liveList", live));
        v.add("groupAppVOList", groups);
        v.addProperty("studyProgress", total == 0 ? 0 : seen * 100 / total);
        return v;
    }

    /** UserCourseListResponseBean: the courses of a class (courseType 1 public, 2 major subjects). */
    private Object classCourses(Req q) {
        State st = q.st;
        JsonObject user = q.user();
        JsonObject cls = st.get("classes", "courseClassId", q.num("courseClassId", 0), "班级不存在");
        Integer type = q.numOrNull("courseType");
        List<JsonObject> out = new ArrayList<>();
        for (int cid : Json.ints(cls, "courseIds")) {
            JsonObject c = Catalog.course(st, cid);
            if (c == null || (type != null && Json.i(c, "courseType", 2) != type)) continue;
            JsonObject last = null;
            for (JsonObject rec : st.mine("studyRecords", Json.i(user, "userId"))) {
                if (Json.i(rec, "courseId") == cid && (last == null || Json.s(rec, "updateTime", "").compareTo(Json.s(last, "updateTime", "")) > 0)) last = rec;
            }
            JsonObject v = Catalog.courseView(st, c, user);
            v.addProperty("learnProcess", Catalog.progress(st, user, cid));
            v.addProperty("lastStudyResourceName", last == null ? "" : Json.s(last, "resourceTitle", ""));
            v.addProperty("credit", Json.s(c, "credit", "0"));
            out.add(v);
        }
        return out;
    }

    /** LearnStatisticsResponseEntity: today's minutes, days in a row, total hours. */
    private Object statistics(Req q) {
        List<JsonObject> recs = q.st.mine("studyRecords", q.userId());
        String today = State.today();
        long todaySec = 0, totalSec = 0;
        Set<String> days = new java.util.HashSet<>();
        for (JsonObject rec : recs) {
            totalSec += Json.i(rec, "studySeconds");
            String day = Json.s(rec, "updateTime", "").length() >= 10 ? Json.s(rec, "updateTime").substring(0, 10) : "";
            days.add(day);
            if (day.equals(today)) todaySec += Json.i(rec, "studySeconds");
        }
        int streak = 0;
        for (java.time.LocalDate d = java.time.LocalDate.now(); days.contains(d.toString()); d = d.minusDays(1)) streak++;
        if (streak == 0 && days.contains(java.time.LocalDate.now().minusDays(1).toString())) {
            for (java.time.LocalDate d = java.time.LocalDate.now().minusDays(1); days.contains(d.toString()); d = d.minusDays(1)) streak++;
        }
        return Json.obj("todayLearnDuration", todaySec / 60, "keepLearnDay", streak, "totalLearnDuration", totalSec / 3600);
    }

    /** CategoryCourseFragmentResponseEntity: courseSearchType 1 all, 2 live, 3 video, 4 with auditions, 5 free. */
    private Object courseQuery(Req q) {
        JsonObject user = q.userOrNull();
        int major = q.num("majorId", 0);
        int type = q.num("courseSearchType", 1);
        Integer attr = q.numOrNull("courseAttributeType");
        List<JsonObject> rows = Json.filter(q.st.table("courses"), c -> Catalog.inMajor(q.st, c, major)
                && (attr == null || Json.i(c, "courseAttributeType") == attr)
                && (type != 2 || Json.i(c, "courseAttributeType") == 2)
                && (type != 3 || Json.i(c, "courseAttributeType") == 1)
                && (type != 4 || Json.b(c, "auditionFlag"))
                && (type != 5 || Json.i(c, "saleType") != Catalog.SALE_PAID));
        return Api.page(Json.map(rows, c -> Catalog.courseView(q.st, c, user)), q);
    }

    private Object offlineQuery(Req q) {
        JsonObject user = q.userOrNull();
        int major = q.num("majorId", 0);
        Integer type = q.numOrNull("offlineType");
        String area = q.str("areaCode");
        List<JsonObject> rows = Json.filter(q.st.table("offline"), o -> Catalog.inMajor(q.st, o, major)
                && (type == null || Json.i(o, "offlineType") == type)
                && (area == null || area.isEmpty() || area.equals(Json.s(o, "areaId"))));
        rows.sort(Comparator.comparing(o -> Json.s(o, "offlineStartTime", "")));
        return Api.page(Json.map(rows, o -> {
            JsonObject v = Catalog.offlineView(q.st, o, user);
            v.addProperty("distanceText", Json.s(o, "areaName", ""));
            return v;
        }), q);
    }

    /** FaceToFaceDetailEntity. */
    private Object offlineDetail(Req q) {
        JsonObject user = q.userOrNull();
        JsonObject o = q.st.get("offline", "courseOfflineId", q.ivar("id"), "面授课程不存在");
        JsonObject v = Catalog.offlineView(q.st, o, user);
        v.addProperty("offlineAddress", Json.s(o, "address"));
        v.addProperty("description", Json.s(o, "offlineIntro"));
        int sold = Json.i(o, "buyNum");
        v.addProperty("allowBuyFlag", !Json.b(v, "buyFlag") && (Json.i(o, "seatNum") == 0 || sold < Json.i(o, "seatNum")));
        JsonArray courses = new JsonArray();
        for (int cid : Json.ints(o, "courseIds")) {
            JsonObject c = Catalog.course(q.st, cid);
            if (c != null) courses.add(Catalog.courseView(q.st, c, user));
        }
        v.add("courseList", courses);
        v.add("courseClassList", new JsonArray());
        // the same lists under the names that function/home HighFaceInfoActivity (FaceInfoRespEntity) reads
        v.add("courseAppIndexVOList", courses.deepCopy());
        v.add("courseClassAppIndexVOList", new JsonArray());
        return v;
    }

    /** CourseLiveResponseEntity: coming live lessons, grouped by day. */
    private Object liveLessons(Req q) {
        JsonObject user = q.userOrNull();
        int major = q.ivar("majorId");
        String now = State.now();
        List<JsonObject> live = Json.filter(q.st.table("resources"), res -> Json.i(res, "resourceAttributeType") == 2
                && Json.s(res, "liveEndTime", "").compareTo(now) > 0
                && Catalog.inMajor(q.st, Catalog.course(q.st, Json.i(res, "courseId")), major));
        live.sort(Comparator.comparing(res -> Json.s(res, "liveStartTime", "")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject res : live) {
            days.computeIfAbsent(Json.s(res, "liveStartTime").substring(0, 10), k -> new JsonArray())
                    .add(Catalog.liveLessonView(q.st, res, user));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) out.add(Json.obj("categoryName", e.getKey(), "resourceList", e.getValue()));
        return out;
    }

    private Object remind(Req q) {
        int uid = q.userId();
        int id = q.ivar("id");
        JsonObject res = q.st.get("resources", "resourceId", id, "直播不存在");
        Api.require(Json.i(res, "resourceAttributeType") == 2, "不是直播课");
        q.st.table("liveReminds").removeIf(x -> Json.i(x, "userId") == uid && Json.i(x, "resourceId") == id);
        if (Boolean.parseBoolean(q.var("flag"))) q.st.table("liveReminds").add(Json.obj("userId", uid, "resourceId", id));
        return null;
    }

    /** AuditionEntity: free-to-try lessons. */
    private Object auditions(Req q) {
        int major = q.num("majorId", 0);
        List<JsonObject> rows = Json.filter(q.st.table("resources"), res -> Json.b(res, "auditionFlag")
                && Catalog.inMajor(q.st, Catalog.course(q.st, Json.i(res, "courseId")), major));
        return Api.page(Json.map(rows, res -> {
            JsonObject c = Catalog.course(q.st, Json.i(res, "courseId"));
            JsonObject v = Json.copy(res);
            v.addProperty("coverUrl", Json.s(c, "coverKey", ""));
            v.addProperty("outlineYear", Json.s(c, "outlineYear", ""));
            v.addProperty("courseName", Json.s(c, "courseName", ""));
            v.addProperty("courseAttributeType", Json.i(c, "courseAttributeType"));
            return v;
        }), q);
    }

    /** Claims a free course (saleType 1 or 3) for the user; paid courses are refused. */
    /** A free course, or a free class: the class page sends its class id here too, with no type. */
    private Object fetchFree(Req q) {
        int uid = q.userId(), id = q.num("courseId", 0);
        JsonObject c = q.st.find("courses", "courseId", id);
        String kind = c != null ? "course" : "class";
        if (c == null) c = q.st.get("classes", "courseClassId", id, "课程不存在");
        Api.require(Json.i(c, "saleType") != Catalog.SALE_PAID, "该课程需购买后学习");
        Catalog.grant(q.st, uid, kind, id, "free");
        return null;
    }

    /** CourseCollectionResponseEntity: what matches a keyword in the selected major. */
    private Object search(Req q) {
        JsonObject user = q.userOrNull();
        int major = q.num("majorId", 0);
        String kw = q.str("keyword", "keywords", "searchWord", "content");
        String w = kw == null ? "" : kw.trim();
        State st = q.st;
        JsonObject out = Json.obj("majorId", major, "majorName", Catalog.majorName(st, major));
        out.add("courseList", Json.toArray(Json.map(Json.filter(st.table("courses"), c -> Json.s(c, "courseName").contains(w)
                && Catalog.inMajor(st, c, major)), c -> Catalog.courseView(st, c, user))));
        out.add("classList", Json.toArray(Json.map(Json.filter(st.table("classes"), c -> Json.s(c, "className").contains(w)
                && Catalog.inMajor(st, c, major)), c -> Catalog.classView(st, c, user))));
        out.add("planList", Json.toArray(Json.map(Json.filter(st.table("plans"), p -> Json.s(p, "planName").contains(w)
                && Catalog.inMajor(st, p, major)), p -> Catalog.planView(st, p, user, false))));
        out.add("offlineList", Json.toArray(Json.map(Json.filter(st.table("offline"), o -> Json.s(o, "offlineName").contains(w)
                && Catalog.inMajor(st, o, major)), o -> Catalog.offlineView(st, o, user))));
        return out;
    }

    private static String unlessNull(String v) {
        return "null".equals(v) ? null : v;
    }
}
