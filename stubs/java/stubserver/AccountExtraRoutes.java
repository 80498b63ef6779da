/*
 * Stand-in for the app's server: the account part's paths that the other route classes
 * leave out: all viewing records by day and clearing them, a course class's exam and the user's
 * result in it, the lessons a year requires, the goods and majors a coupon can be used on, and the
 * sales activity of the payment result screen. Seed: stubs/data/account.json (classExams,
 * lessonNums, singleDayActivity; areaNames, the addresses' area codes that MiscRoutes names); tables used: studyRecords, recordClears, examResults, papers,
 * classes, majors, userCoupons.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class AccountExtraRoutes implements Routes {

    /** ExamStatusConst: 1 not started, 2 open, 3 ended. */
    static final int EXAM_NOT_STARTED = 1, EXAM_OPEN = 2, EXAM_ENDED = 3;

    private static JsonObject seed;

    @Override
    public void register(Router r) {
        r.add("/app/course/record/all/query", this::allRecords);
        r.add("/app/course/record/clear", q -> {
            int uid = q.userId();
            q.st.table("recordClears").removeIf(x -> Json.i(x, "userId") == uid);
            q.st.table("recordClears").add(Json.obj("userId", uid, "clearTime", State.now()));
            return null;
        });
        r.add("/app/user/paper/exam/info/{classId}", this::classExam);
        r.add("/app/systemConfig/getLessonNum/{year}", q -> {
            JsonObject row = Json.first(rows(q.st, "lessonNums"), x -> Json.i(x, "outlineYear") == q.ivar("year"));
            Api.require(row != null, "该年度暂无学时要求");
            return Json.i(row, "lessonNum");
        });
        r.add("/app/activity/singleDay/v202011111", q -> seed(q.st).getAsJsonObject("singleDayActivity").deepCopy());
        r.add("/app/coupon/course/major/{couponId}", this::couponMajors);
        r.add("/app/coupon/course/search", this::couponGoods);
    }

    // ---- seed of this part ----

    static synchronized JsonObject seed(State st) {
        if (seed == null) {
            try {
                Path p = st.dataDir.resolve("account.json");
                String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                seed = (JsonObject) State.relativeDates(JsonParser.parseString(text));
            } catch (Exception e) {
                throw new IllegalStateException("stubs/data/account.json", e);
            }
        }
        return seed;
    }

    private List<JsonObject> rows(State st, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.a(seed(st), name)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- viewing records ----

    /** MineCourseRecordMoreResponseEntity.DataEntity list: days newest first, each course once a day. */
    private Object allRecords(Req q) {
        State st = q.st;
        int uid = q.userId();
        JsonObject cleared = Json.first(st.table("recordClears"), x -> Json.i(x, "userId") == uid);
        String since = cleared == null ? "" : Json.s(cleared, "clearTime");
        List<JsonObject> recs = Json.filter(st.mine("studyRecords", uid), x -> Json.s(x, "updateTime", "").compareTo(since) > 0);
        recs.sort((a, b) -> Json.s(b, "updateTime", "").compareTo(Json.s(a, "updateTime", "")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject rec : recs) {
            JsonObject c = Catalog.course(st, Json.i(rec, "courseId"));
            String time = Json.s(rec, "updateTime", "");
            String day = time.length() >= 10 ? time.substring(0, 10) : time;
            if (c == null || !seen.add(day + "/" + Json.i(c, "courseId"))) continue;
            int courseId = Json.i(c, "courseId");
            JsonObject cls = Json.first(st.table("classes"), x -> Json.ints(x, "courseIds").contains(courseId));
            days.computeIfAbsent(day, k -> new JsonArray()).add(Json.obj("courseId", courseId,
                    "courseClassId", cls == null ? 0 : Json.i(cls, "courseClassId"),
                    "currentCourseResourceId", Json.i(rec, "resourceId"), "courseName", Json.s(c, "courseName"),
                    "coverKey", Json.s(c, "coverKey"), "majorName", Catalog.majorName(st, Json.i(c, "majorId")),
                    "resource", Json.obj("courseResourceTitle", Json.s(rec, "resourceTitle"))));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject d = Json.obj("recordDate", e.getKey());
            d.add("courseRecordList", e.getValue());
            out.add(d);
        }
        return out;
    }

    // ---- class exam ----

    /** ExamRecordResponseNewBean.DataBean: the class's exam, its state now and the user's best result. */
    private Object classExam(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int classId = q.ivar("classId");
        JsonObject cls = st.get("classes", "courseClassId", classId, "课程班不存在");
        Api.require(Catalog.owns(st, u, "class", classId), "未购买该课程班");
        JsonObject exam = Json.first(rows(st, "classExams"), x -> Json.i(x, "courseClassId") == classId);
        Api.require(exam != null, "该课程班暂无考试");
        JsonObject paper = st.get("papers", "examinationId", Json.i(exam, "examinationId"), "试卷不存在");
        String now = State.now();
        int status = now.compareTo(Json.s(exam, "openStartTime")) < 0 ? EXAM_NOT_STARTED
                : now.compareTo(Json.s(exam, "openEndTime")) > 0 ? EXAM_ENDED : EXAM_OPEN;
        List<JsonObject> results = Json.filter(st.mine("examResults", Json.i(u, "userId")),
                x -> Json.i(x, "dataId") == Json.i(paper, "examinationId"));
        int best = 0;
        for (JsonObject x : results) best = Math.max(best, Json.i(x, "userScore"));
        return Json.obj("paperName", Json.s(paper, "examinationName"), "courseCategory", Json.i(cls, "courseCategory"),
                "openStartTime", Json.s(exam, "openStartTime"), "openEndTime", Json.s(exam, "openEndTime"),
                "status", status, "examCount", results.size(), "userScore", best,
                "passFlag", !results.isEmpty() && best >= Json.i(paper, "passScore"));
    }

    // ---- what a coupon can be used on ----

    /** The held, usable coupon (userCoupons row) of a kind, or a refusal. */
    private static JsonObject heldCoupon(Req q, int couponId) {
        int uid = q.userId();
        JsonObject uc = Json.first(CouponRoutes.usable(q.st, uid, null), x -> Json.i(x, "couponId") == couponId);
        Api.require(uc != null, "优惠券不可用");
        return q.st.find("userCoupons", "userCouponId", Json.i(uc, "userCouponId"));
    }

    /** MajorItemEntity list: the majors tree cut down to the majors the coupon names (all when none). */
    private Object couponMajors(Req q) {
        JsonObject uc = heldCoupon(q, q.ivar("couponId"));
        List<Integer> only = Json.ints(CouponRoutes.coupon(q.st, uc), "majorIds");
        Predicate<JsonObject> keep = m -> only.isEmpty() || only.contains(Json.i(m, "majorId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject top : q.st.table("majors")) {
            JsonObject t = Json.copy(top, "majorList", "majorGroupList");
            JsonArray subs = new JsonArray();
            for (JsonElement e : Json.a(top, "majorList")) if (keep.test(e.getAsJsonObject())) subs.add(e.deepCopy());
            JsonArray groups = new JsonArray();
            for (JsonElement e : Json.a(top, "majorGroupList")) {
                JsonObject g = Json.copy(e.getAsJsonObject(), "majorList");
                JsonArray gm = new JsonArray();
                for (JsonElement m : Json.a(e.getAsJsonObject(), "majorList")) if (keep.test(m.getAsJsonObject())) gm.add(m.deepCopy());
                if (gm.size() == 0) continue;
                g.add("majorList", gm);
                groups.add(g);
            }
            if (subs.size() == 0 && groups.size() == 0 && !keep.test(top)) continue;
            t.add("majorList", subs);
            t.add("majorGroupList", groups);
            out.add(t);
        }
        return out;
    }

    /** CourseCollectionResponseEntity: the search of the course tab, kept to goods the coupon fits. */
    private Object couponGoods(Req q) {
        State st = q.st;
        JsonObject user = q.user();
        JsonObject uc = heldCoupon(q, q.num("couponId", 0));
        int major = q.num("majorId", 0);
        String kw = q.str("searchWord");
        String w = kw == null ? "" : kw.trim();
        JsonObject out = Json.obj("majorId", major, "majorName", Catalog.majorName(st, major));
        out.add("courseList", goods(st, uc, "course", "courseId", "courseName", w, major, c -> Catalog.courseView(st, c, user)));
        out.add("classList", goods(st, uc, "class", "courseClassId", "className", w, major, c -> Catalog.classView(st, c, user)));
        out.add("planList", goods(st, uc, "plan", "coursePlanId", "planName", w, major, p -> Catalog.planView(st, p, user, false)));
        out.add("offlineList", goods(st, uc, "offline", "courseOfflineId", "offlineName", w, major, o -> Catalog.offlineView(st, o, user)));
        return out;
    }

    private static JsonArray goods(State st, JsonObject uc, String kind, String idField, String nameField, String word,
                                   int major, java.util.function.Function<JsonObject, JsonObject> view) {
        String table = kind.equals("course") ? "courses" : kind.equals("class") ? "classes" : kind.equals("plan") ? "plans" : "offline";
        JsonArray out = new JsonArray();
        for (JsonObject row : st.table(table)) {
            if (!Json.s(row, nameField, "").contains(word) || !Catalog.inMajor(st, row, major)) continue;
            Goods.Item g = Goods.of(st, Goods.typeOf(kind, row), Json.i(row, idField));
            if (g != null && CouponRoutes.fits(st, uc, g, g.price)) out.add(view.apply(row));
        }
        return out;
    }
}
