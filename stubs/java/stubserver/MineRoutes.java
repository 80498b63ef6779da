/*
 * Stand-in for the app's server: the mine tab's counters and lists: watch records,
 * messages, balance, coupon count, promotion income.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MineRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/app/course/record/query/{num}", q -> recentCourses(q.st, q.userId(), q.ivar("num")));
        r.add("/app/notify/query", q -> Api.page(notices(q.st, q.userId()), q));
        r.add("/app/notify/queryUnreadCount", q -> {
            int uid = q.userId();
            return Json.filter(notices(q.st, uid), n -> !Json.b(n, "readFlag")).size();
        });
        r.add("/app/notify/readAll", q -> {
            int uid = q.userId();
            for (JsonObject n : notices(q.st, uid)) {
                if (!Json.b(n, "readFlag")) {
                    q.st.table("noticeReads").add(Json.obj("userId", uid, "notifyId", Json.i(n, "notifyId")));
                }
            }
            return null;
        });
        r.add("/app/user/balance", q -> {
            JsonObject u = q.user();
            return Json.obj("balanceAmount", Json.d(u, "balance"), "updateTime", Json.s(u, "registerTime", State.now()),
                    "totalIncomeAmount", Json.d(u, "balance"), "totalExpendAmount", 0);
        });
        r.add("/app/coupon/user/number/query", q -> CouponRoutes.usable(q.st, q.userId(), null).size());
        r.add("/app/user/course/class/select", q -> {
            JsonObject u = q.user();
            java.util.Map<Integer, com.google.gson.JsonArray> years = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (JsonObject c : q.st.table("classes")) {
                if (!Catalog.owns(q.st, u, "class", Json.i(c, "courseClassId"))) continue;
                years.computeIfAbsent(Json.i(c, "outlineYear"), k -> new com.google.gson.JsonArray()).add(Json.obj(
                        "courseClassId", Json.i(c, "courseClassId"), "className", Json.s(c, "className"),
                        "outlineYear", Json.i(c, "outlineYear"), "courseCategory", Json.i(c, "courseCategory"),
                        "courseCategoryName", Json.i(c, "courseCategory") == 1 ? "中药" : "西药", "buyFlag", true));
            }
            List<JsonObject> out = new ArrayList<>();
            for (java.util.Map.Entry<Integer, com.google.gson.JsonArray> e : years.entrySet()) {
                out.add(Json.obj("outlineYear", e.getKey(), "classList", e.getValue()));
            }
            return out;
        });
        r.add("/app/user/course/resource/off/shelf/judge/{id}", q -> {
            q.user();
            int id = q.ivar("id");
            // true: off the shelf (the app unboxes the answer as a boolean)
            return Catalog.course(q.st, id) == null && q.st.find("resources", "resourceId", id) == null;
        });
        r.add("/app/distribution/user/total/info", q -> {
            q.user();
            return Json.obj("totalProfitAmount", 0, "profitAmount", 0, "withdrawAmount", 0, "waitSettleAmount", 0);
        });
    }

    /** The last num courses a user watched, newest first (MineCourseRecordResponseEntity.DataEntity). */
    static List<JsonObject> recentCourses(State st, int uid, int num) {
        JsonObject cleared = Json.first(st.table("recordClears"), x -> Json.i(x, "userId") == uid);
        String since = cleared == null ? "" : Json.s(cleared, "clearTime");
        List<JsonObject> recs = Json.filter(st.mine("studyRecords", uid), x -> Json.s(x, "updateTime", "").compareTo(since) > 0);
        recs.sort((a, b) -> Json.s(b, "updateTime", "").compareTo(Json.s(a, "updateTime", "")));
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject rec : recs) {
            int cid = Json.i(rec, "courseId");
            JsonObject c = Catalog.course(st, cid);
            if (c == null || !seen.add(cid)) continue;
            out.add(Json.obj("courseId", cid, "courseName", Json.s(c, "courseName"), "coverKey", Json.s(c, "coverKey"),
                    "courseAttributeType", Json.i(c, "courseAttributeType"), "resourceId", Json.i(rec, "resourceId"),
                    "resourceTitle", Json.s(rec, "resourceTitle"), "updateTime", Json.s(rec, "updateTime")));
            if (num > 0 && out.size() >= num) break;
        }
        return out;
    }

    /** Messages for everyone (userId 0) and for the user, newest first, with readFlag. */
    static List<JsonObject> notices(State st, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.table("notices")) {
            int to = Json.i(n, "userId");
            if (to != 0 && to != uid) continue;
            JsonObject o = Json.copy(n);
            o.addProperty("readFlag", Json.first(st.mine("noticeReads", uid), x -> Json.i(x, "notifyId") == Json.i(n, "notifyId")) != null);
            out.add(o);
        }
        out.sort((a, b) -> Json.s(b, "createTime", "").compareTo(Json.s(a, "createTime", "")));
        return out;
    }
}
