/*
 * Stand-in for the app's server: live courses: a live course with its sessions, one
 * live session's room data (the room itself is the live SDK's stand-in; the playback address is
 * the media file of stubs/data/files), and the study calendar of live sessions. A session is a
 * row of "resources" with resourceAttributeType 2, liveStartTime and liveEndTime.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

final class LiveRoutes implements Routes {

    /** courseLiveType of a session: 0 not started, 1 on air, -1 ended (playback). */
    static int liveType(JsonObject l) {
        String now = State.now();
        if (Json.s(l, "liveEndTime", "").compareTo(now) < 0) return -1;
        return Json.s(l, "liveStartTime", "").compareTo(now) <= 0 ? 1 : 0;
    }

    @Override
    public void register(Router r) {
        r.add(new String[]{"/app/live/course/detail", "/app/live/course/detail/{id}"}, q -> {
            State st = q.st;
            JsonObject u = q.userOrNull();
            int id = q.var("id") != null ? q.ivar("id") : q.num("courseId", 0);
            JsonObject c = st.get("courses", "courseId", id, "课程不存在");
            JsonObject v = Catalog.courseView(st, c, u);
            JsonObject l0 = Json.a(v, "lecturerList").size() > 0 ? Json.a(v, "lecturerList").get(0).getAsJsonObject() : new JsonObject();
            v.addProperty("learningProgress", Catalog.progress(st, u, id));
            v.addProperty("lecturerId", Json.i(l0, "lecturerId"));
            v.addProperty("lecturerName", Json.s(l0, "lecturerName", ""));
            v.addProperty("lecturerIntro", Json.s(l0, "lecturerIntro", ""));
            v.addProperty("lecturerPhotoUrl", Json.s(l0, "lecturerDefaultPhoto", ""));
            JsonArray sessions = new JsonArray();
            for (JsonObject l : StudyRoutes.sorted(st, id)) {
                JsonObject rec = Catalog.record(st, u, Json.i(l, "resourceId"));
                int type = liveType(l);
                sessions.add(Json.obj("liveCourseResourceId", Json.i(l, "resourceId"), "liveTitle", Json.s(l, "resourceTitle"),
                        "liveStartTime", Json.s(l, "liveStartTime"), "liveEndTime", Json.s(l, "liveEndTime"),
                        "liveDuration", Json.i(l, "duration"), "courseLiveType", type, "liveEndFlag", type == -1,
                        "playbackStatus", type == -1 ? 1 : 0, "playbackVideoId", String.valueOf(Json.i(l, "resourceId")),
                        "oldPlaybackVideoId", "", "powerType", 1, "sort", Json.i(l, "sort"),
                        "exerciseNum", Json.filter(st.table("questions"), x -> Json.i(x, "resourceId") == Json.i(l, "resourceId")).size(),
                        "userExerciseNum", 0, "userWatchDuration", rec == null ? 0 : Json.i(rec, "studySeconds")));
            }
            v.add("liveResourceList", sessions);
            return v;
        });
        r.add(new String[]{"/app/live/course/resource/query/detail", "/app/live/course/resource/query/detail/{id}"}, q -> {
            State st = q.st;
            JsonObject u = q.userOrNull();
            int rid = q.var("id") != null ? q.ivar("id") : q.num("resourceId", 0);
            JsonObject l = st.get("resources", "resourceId", rid, "直播不存在");
            JsonObject c = Catalog.course(st, Json.i(l, "courseId"));
            // one who may not watch gets the detail without the room and playback addresses: the app's
            // own rule (PolyvLoginUtil: buyFlag, courseSaleType, publicFlag) tells them why
            boolean may = Catalog.canStudy(st, u, c) || Json.b(l, "auditionFlag");
            if (!may && u == null) throw new Api.Fail(Api.NOT_LOGGED_IN, "请先登录");
            JsonArray ls = Catalog.lecturers(st, c);
            JsonObject lec = ls.size() > 0 ? ls.get(0).getAsJsonObject() : new JsonObject();
            JsonObject rec = Catalog.record(st, u, rid);
            int type = liveType(l);
            return Json.obj("resourceId", rid, "courseId", Json.i(c, "courseId"), "courseName", Json.s(c, "courseName"),
                    "courseSaleType", Json.i(c, "saleType"), "buyFlag", Catalog.owns(st, u, "course", Json.i(c, "courseId")),
                    "publicFlag", Json.i(c, "saleType") == Catalog.SALE_FREE, "liveTitle", Json.s(l, "resourceTitle"),
                    "liveStartTime", Json.s(l, "liveStartTime"), "liveEndTime", Json.s(l, "liveEndTime"), "courseLiveType", type,
                    "playbackFlag", type == -1, "playbackStatus", type == -1 ? 1 : 0, "playbackType", Json.i(c, "playbackType"),
                    "playbackVideoId", may ? String.valueOf(rid) : "", "oldPlaybackVideoId", "", "playbackName", Json.s(l, "resourceTitle"),
                    "channelId", may ? Json.i(l, "channelId") : 0, "channelAccount", "", "liveScene", "alone", "liveCount", 0,
                    "playUrl", may ? Json.s(l, "videoUrl") : "", "resourceFileUrl", may ? Json.s(l, "handoutUrl", "") : "",
                    "resourceDuration", Json.i(l, "duration"), "userWatchPosition", rec == null ? 0 : Json.i(rec, "playedPosition"),
                    "lecturerName", Json.s(lec, "lecturerName", ""), "lecturerHeadPic", Json.s(lec, "lecturerHeadPic", ""),
                    "lecturerPhotoUrl", Json.s(lec, "lecturerDefaultPhoto", ""), "lecturerIntro", Json.s(lec, "lecturerIntro", ""),
                    "totalExerciseNum", Json.filter(st.table("questions"), x -> Json.i(x, "resourceId") == rid).size(),
                    "finishExerciseNum", 0);
        });
        r.add("/app/course/live/calendar/query", this::calendar);
    }

    /** StudyCalendarResponseEntity: each day from startDate to endDate with the user's live sessions. */
    private Object calendar(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        LocalDate from, to;
        try {
            from = LocalDate.parse(q.str("startDate").substring(0, 10));
            to = LocalDate.parse(q.str("endDate").substring(0, 10));
        } catch (RuntimeException e) {
            from = LocalDate.now().withDayOfMonth(1);
            to = from.plusMonths(1).minusDays(1);
        }
        boolean detail = !q.has("queryDetailFlag") || q.bool("queryDetailFlag");
        List<JsonObject> mine = Json.filter(st.table("resources"), l -> Json.i(l, "resourceAttributeType") == 2
                && Catalog.canStudy(st, u, Catalog.course(st, Json.i(l, "courseId"))));
        JsonArray out = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to) && out.size() < 62; d = d.plusDays(1)) {
            String day = d.toString();
            JsonArray list = new JsonArray();
            for (JsonObject l : mine) {
                if (!Json.s(l, "liveStartTime", "").startsWith(day)) continue;
                JsonObject c = Catalog.course(st, Json.i(l, "courseId"));
                JsonArray ls = Catalog.lecturers(st, c);
                list.add(Json.obj("courseId", Json.i(c, "courseId"), "courseClassId", 0, "courseAttributeType", Json.i(c, "courseAttributeType"),
                        "liveCourseResourceId", Json.i(l, "resourceId"), "liveTitle", Json.s(l, "resourceTitle"),
                        "courseName", Json.s(c, "courseName"), "majorName", Catalog.majorName(st, Json.i(c, "majorId")),
                        "lecturerName", ls.size() > 0 ? Json.s(ls.get(0).getAsJsonObject(), "lecturerName") : "",
                        "liveStartTime", Json.s(l, "liveStartTime"), "liveEndTime", Json.s(l, "liveEndTime"),
                        "courseLiveType", liveType(l), "completedFlag", Catalog.record(st, u, Json.i(l, "resourceId")) != null,
                        "remindFlag", Json.first(st.mine("liveReminds", Json.i(u, "userId")), x -> Json.i(x, "resourceId") == Json.i(l, "resourceId")) != null,
                        "saleType", Json.i(c, "saleType")));
            }
            out.add(Json.obj("liveDate", day, "haveLiveCourseFlag", list.size() > 0, "liveCourseCount", list.size(),
                    "liveList", detail ? list : new JsonArray()));
        }
        return out;
    }
}
