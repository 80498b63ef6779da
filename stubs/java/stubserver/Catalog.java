/*
 * Stand-in for the app's server: the course catalogue as the answers show it. Seed
 * tables: lecturers, courses, chapters, resources (lessons), classes (courseIds), plans (classIds,
 * courseIds), offline (face-to-face courses). What a user owns is in table "purchases"
 * {userId, goodsType: course|class|plan|offline, goodsId, source, createTime}; owning a plan owns
 * its classes and courses, owning a class owns its courses. The views below are the field sets of
 * the app's list entities (HomeResponseEntity, CoursePlanResponseEntity, ...).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Catalog {
    private Catalog() {
    }

    /** saleType: 1 free, 2 paid, 3 free after claiming. courseAttributeType: 1 video, 2 live. */
    public static final int SALE_FREE = 1, SALE_PAID = 2, SALE_CLAIM = 3;

    public static JsonObject course(State st, int id) {
        return st.find("courses", "courseId", id);
    }

    public static JsonObject courseClass(State st, int id) {
        return st.find("classes", "courseClassId", id);
    }

    public static JsonObject plan(State st, int id) {
        return st.find("plans", "coursePlanId", id);
    }

    public static JsonObject offline(State st, int id) {
        return st.find("offline", "courseOfflineId", id);
    }

    /** A lecturer with the other names the app's entities give the same fields. */
    public static JsonObject lecturer(State st, int id) {
        JsonObject l = st.find("lecturers", "lecturerId", id);
        if (l == null) return null;
        JsonObject v = l.deepCopy();
        String name = Json.s(l, "lecturerName"), pic = Json.s(l, "lecturerHeadPic"), intro = Json.s(l, "lecturerIntro");
        v.addProperty("id", id);
        v.addProperty("stageName", name);
        v.addProperty("fullName", name);
        v.addProperty("headPicKey", pic);
        v.addProperty("headPicUrl", pic);
        v.addProperty("lecturerPicKey", pic);
        v.addProperty("lecturerHeadKey", pic);
        v.addProperty("intro", intro);
        return v;
    }

    public static JsonArray lecturers(State st, JsonObject row) {
        JsonArray out = new JsonArray();
        for (int id : Json.ints(row, "lecturerIds")) {
            JsonObject l = lecturer(st, id);
            if (l != null) out.add(l);
        }
        return out;
    }

    /** Every lecturer of a class's courses, once each. */
    public static JsonArray classLecturers(State st, JsonObject cls) {
        JsonArray out = new JsonArray();
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int cid : Json.ints(cls, "courseIds")) {
            JsonObject c = course(st, cid);
            if (c == null) continue;
            for (int id : Json.ints(c, "lecturerIds")) {
                JsonObject l = lecturer(st, id);
                if (l != null && seen.add(id)) out.add(l);
            }
        }
        return out;
    }

    public static List<JsonObject> lessons(State st, int courseId) {
        return Json.filter(st.table("resources"), r -> Json.i(r, "courseId") == courseId);
    }

    public static int lessonNum(State st, JsonObject course) {
        return lessons(st, Json.i(course, "courseId")).size();
    }

    // ---- ownership ----

    public static boolean owns(State st, JsonObject user, String goodsType, int goodsId) {
        if (user == null) return false;
        int uid = Json.i(user, "userId");
        for (JsonObject p : st.mine("purchases", uid)) {
            String t = Json.s(p, "goodsType");
            int g = Json.i(p, "goodsId");
            if (t.equals(goodsType) && g == goodsId) return true;
            if (t.equals("plan") && !goodsType.equals("plan")) {
                JsonObject plan = plan(st, g);
                if (plan != null && (goodsType.equals("class") ? Json.ints(plan, "classIds").contains(goodsId)
                        : goodsType.equals("course") && (Json.ints(plan, "courseIds").contains(goodsId)
                        || planClassesHold(st, plan, goodsId)))) return true;
            }
            if (t.equals("class") && goodsType.equals("course")) {
                JsonObject cls = courseClass(st, g);
                if (cls != null && Json.ints(cls, "courseIds").contains(goodsId)) return true;
            }
        }
        return false;
    }

    private static boolean planClassesHold(State st, JsonObject plan, int courseId) {
        for (int cid : Json.ints(plan, "classIds")) {
            JsonObject cls = courseClass(st, cid);
            if (cls != null && Json.ints(cls, "courseIds").contains(courseId)) return true;
        }
        return false;
    }

    /** Whether a user may watch a course: owned, or free to everyone (saleType 1). */
    public static boolean canStudy(State st, JsonObject user, JsonObject course) {
        return Json.i(course, "saleType") == SALE_FREE || owns(st, user, "course", Json.i(course, "courseId"));
    }

    public static void grant(State st, int userId, String goodsType, int goodsId, String source) {
        for (JsonObject p : st.mine("purchases", userId)) {
            if (Json.s(p, "goodsType").equals(goodsType) && Json.i(p, "goodsId") == goodsId) return;
        }
        st.table("purchases").add(Json.obj("userId", userId, "goodsType", goodsType, "goodsId", goodsId,
                "source", source, "createTime", State.now()));
        String table = goodsType.equals("course") ? "courses" : goodsType.equals("class") ? "classes"
                : goodsType.equals("plan") ? "plans" : "offline";
        String idField = goodsType.equals("course") ? "courseId" : goodsType.equals("class") ? "courseClassId"
                : goodsType.equals("plan") ? "coursePlanId" : "courseOfflineId";
        JsonObject row = st.find(table, idField, goodsId);
        if (row != null) row.addProperty("buyNum", Json.i(row, "buyNum") + 1);
    }

    // ---- views ----

    /** A course as the list entities show it (VideoListBean, LiveListBean, FreeListBean, CourseBean...). */
    public static JsonObject courseView(State st, JsonObject c, JsonObject user) {
        JsonObject v = Json.copy(c, "lecturerIds");
        JsonArray lecturers = lecturers(st, c);
        v.add("lecturer", lecturers.size() > 0 ? lecturers.get(0) : null);
        v.add("lecturerList", lecturers);
        v.add("courseLecturerList", lecturers.deepCopy());
        int lessons = lessonNum(st, c);
        v.addProperty("lessonNum", lessons);
        v.addProperty("buyFlag", owns(st, user, "course", Json.i(c, "courseId")));
        v.addProperty("majorName", majorName(st, Json.i(c, "majorId")));
        // the same values under the other names of the app's list entities
        JsonObject first = lecturers.size() > 0 ? lecturers.get(0).getAsJsonObject() : new JsonObject();
        v.addProperty("courseCount", lessons);
        v.addProperty("resourceNum", lessons);
        v.addProperty("boughtNum", Json.i(c, "buyNum"));
        v.addProperty("enrollment", Json.i(c, "buyNum"));
        v.addProperty("stageName", Json.s(first, "lecturerName", ""));
        v.addProperty("lecturerName", Json.s(first, "lecturerName", ""));
        v.addProperty("lecturerHeadPic", Json.s(first, "lecturerHeadPic", ""));
        v.addProperty("lecturerPicKey", Json.s(first, "lecturerHeadPic", ""));
        v.addProperty("courseTypeName", Json.i(c, "courseAttributeType") == 2 ? "直播课" : "录播课");
        return v;
    }

    /** A class as ClassListBean / CategoryCourseClassResponseEntity.DataBean show it. */
    public static JsonObject classView(State st, JsonObject cls, JsonObject user) {
        JsonObject v = Json.copy(cls);
        int lessons = 0;
        for (int cid : Json.ints(cls, "courseIds")) {
            JsonObject c = course(st, cid);
            if (c != null) lessons += lessonNum(st, c);
        }
        v.addProperty("courseNum", Json.ints(cls, "courseIds").size());
        v.addProperty("lessonNum", lessons);
        v.add("lecturerList", classLecturers(st, cls));
        v.add("lecturerVOList", classLecturers(st, cls));
        v.addProperty("courseCount", Json.ints(cls, "courseIds").size());
        v.addProperty("courseResourceNum", lessons);
        v.addProperty("courseHours", lessons);
        v.addProperty("buyFlag", owns(st, user, "class", Json.i(cls, "courseClassId")));
        v.addProperty("majorName", majorName(st, Json.i(cls, "majorId")));
        return v;
    }

    /** A plan as PlanListBean / CoursePlanBean / CoursePlanResponseEntity show it. */
    public static JsonObject planView(State st, JsonObject plan, JsonObject user, boolean withContent) {
        JsonObject v = Json.copy(plan);
        v.addProperty("buyFlag", owns(st, user, "plan", Json.i(plan, "coursePlanId")));
        JsonArray lecturers = new JsonArray();
        for (int cid : Json.ints(plan, "classIds")) {
            JsonObject cls = courseClass(st, cid);
            if (cls != null) {
                for (JsonElement l : classLecturers(st, cls)) lecturers.add(l);
            }
        }
        JsonArray planLecturers = new JsonArray();
        for (JsonElement e : lecturers) {
            JsonObject l = e.getAsJsonObject();
            planLecturers.add(Json.obj("id", Json.i(l, "lecturerId"), "lecturerId", Json.i(l, "lecturerId"),
                    "stageName", Json.s(l, "lecturerName"), "headPicKey", Json.s(l, "lecturerHeadPic"), "courseId", 0));
        }
        v.add("lecturerList", planLecturers);
        if (withContent) {
            JsonArray classes = new JsonArray();
            for (int cid : Json.ints(plan, "classIds")) {
                JsonObject cls = courseClass(st, cid);
                if (cls != null) classes.add(classView(st, cls, user));
            }
            JsonArray courses = new JsonArray();
            for (int cid : Json.ints(plan, "courseIds")) {
                JsonObject c = course(st, cid);
                if (c != null) courses.add(courseView(st, c, user));
            }
            v.add("classList", classes);
            v.add("courseList", courses);
        }
        return v;
    }

    public static JsonObject offlineView(State st, JsonObject o, JsonObject user) {
        JsonObject v = Json.copy(o, "lecturerIds");
        v.addProperty("buyFlag", owns(st, user, "offline", Json.i(o, "courseOfflineId")));
        v.add("lecturerList", lecturers(st, o));
        return v;
    }

    /** A live lesson as LiveResourceListBean shows it. */
    public static JsonObject liveLessonView(State st, JsonObject r, JsonObject user) {
        JsonObject c = course(st, Json.i(r, "courseId"));
        JsonObject v = Json.copy(r);
        JsonArray ls = c == null ? new JsonArray() : lecturers(st, c);
        JsonObject l = ls.size() > 0 ? ls.get(0).getAsJsonObject() : new JsonObject();
        v.addProperty("lecturerName", Json.s(l, "lecturerName", ""));
        v.addProperty("lecturerHeadPic", Json.s(l, "lecturerHeadPic", ""));
        v.addProperty("courseBuyFlag", c != null && owns(st, user, "course", Json.i(c, "courseId")));
        v.addProperty("courseLiveType", c == null ? 0 : Json.i(c, "courseAttributeType"));
        v.addProperty("courseName", c == null ? "" : Json.s(c, "courseName"));
        // 1: anyone may enter (a free course); 2: the app first asks whether the user bought it
        v.addProperty("powerType", c != null && Json.i(c, "saleType") == SALE_PAID ? 2 : 1);
        v.addProperty("resourceScheduleId", Json.i(r, "resourceId"));
        v.addProperty("remindFlag", user != null && Json.first(st.mine("liveReminds", Json.i(user, "userId")),
                x -> Json.i(x, "resourceId") == Json.i(r, "resourceId")) != null);
        return v;
    }

    public static String majorName(State st, int majorId) {
        JsonObject m = HomeRoutes.major(st, majorId);
        return m == null ? "" : Json.s(m, "majorName");
    }

    /** Whether a row belongs to a major (0 or missing selects everything; a parent holds its children). */
    public static boolean inMajor(State st, JsonObject row, int majorId) {
        if (majorId == 0) return true;
        int m = Json.i(row, "majorId");
        if (m == majorId) return true;
        JsonObject parent = HomeRoutes.major(st, majorId);
        return parent != null && HomeRoutes.majorIdsUnder(parent).contains(m);
    }

    // ---- study progress (table studyRecords {userId, courseId, resourceId, studySeconds, playedPosition, updateTime}) ----

    public static JsonObject record(State st, JsonObject user, int resourceId) {
        if (user == null) return null;
        return Json.first(st.mine("studyRecords", Json.i(user, "userId")), r -> Json.i(r, "resourceId") == resourceId);
    }

    /** Percent of a course's lessons that a user has watched at all (0-100). */
    public static int progress(State st, JsonObject user, int courseId) {
        List<JsonObject> ls = lessons(st, courseId);
        if (ls.isEmpty() || user == null) return 0;
        int seen = 0;
        for (JsonObject l : ls) {
            if (record(st, user, Json.i(l, "resourceId")) != null) seen++;
        }
        return seen * 100 / ls.size();
    }
}
