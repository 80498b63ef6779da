/*
 * Stand-in for the app's server: studying a course: its detail and directory, the play
 * information of a lesson (only for those who may watch it: owned, free, or an audition lesson),
 * study records and the user's own courses. The media and handout addresses point at files in
 * stubs/data/files.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StudyRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/app/study/course/new/detail/query", this::detail);
        r.add(new String[]{"/app/study/course/new/directory/query", "/app/study/course/new/download/directory/query"}, this::directory);
        r.add(new String[]{"/app/study/course/watch", "/app/study/course/live/watch"}, this::watch);
        r.add("/app/course/record/add", this::record);
        r.add("/app/study/course/new/query", this::myCourses);
        r.add("/app/study/course/new/question/query", this::lessonExercises);
        r.add("/app/study/course/detail", this::videoInfo);
        r.add("/app/user/learn/record/query", this::learnRecords);
        r.add("/app/user/learn/{majorId}", this::takeClass);
        r.add("/app/course/plan/detail/{id}", this::planDetail);
        r.add("/app/course/queryBought", q -> Catalog.owns(q.st, q.user(), "course", q.num("courseId", 0))
                || Catalog.owns(q.st, q.user(), "class", q.num("courseId", 0)));
        r.add("/app/user/course/class/lesson/process/{classId}", this::classProcess);
        // the class course screen (CourseInfoActivity): directory, lesson video with a play key, key check
        r.add("/app/course/class/course/directory/{classId}/{courseId}", this::classCourseDirectory);
        r.add("/app/user/course/video/{classId}/{resourceId}", this::classLessonVideo);
        r.add("/app/user/course/video/play/valid/{key}", q -> {
            JsonObject u = q.user();
            Api.require(q.var("key").equals(Json.s(u, "playValidKey")), "账号已在其他设备播放");
            return true;
        });
        r.add("/app/study/course/resource/new/question/{courseId}/{resourceId}", q -> {
            JsonObject u = q.user();
            JsonObject l = q.st.get("resources", "resourceId", q.ivar("resourceId"), "课程资源不存在");
            JsonArray ex = new JsonArray();
            JsonObject e = exercise(q.st, u, l);
            if (e != null) ex.add(e);
            return Json.obj("exerciseList", ex, "questionPaper", null);
        });
        r.add("/app/course/offline/teach/{id}", q -> {
            JsonObject o = q.st.get("offline", "courseOfflineId", q.ivar("id"), "面授课程不存在");
            JsonArray out = new JsonArray();
            for (int cid : Json.ints(o, "courseIds")) {
                JsonObject c = Catalog.course(q.st, cid);
                if (c == null) continue;
                JsonArray ls = Catalog.lecturers(q.st, c);
                JsonObject l = ls.size() > 0 ? ls.get(0).getAsJsonObject() : new JsonObject();
                out.add(Json.obj("courseId", cid, "courseName", Json.s(c, "courseName"), "courseTime", Json.s(c, "beginTime"),
                        "lecturerName", Json.s(l, "lecturerName", ""), "lecturerHeadPic", Json.s(l, "lecturerHeadPic", "")));
            }
            return out;
        });
    }

    /**
     * A course (courseAttributeType 1, 2), a class (3) or a face-to-face course (4) as
     * CourseInfoResponseEntity.DataBean.
     */
    private Object detail(Req q) {
        State st = q.st;
        JsonObject user = q.userOrNull();
        int type = q.num("courseAttributeType", 1);
        int id = q.num("courseId", 0);
        if (type == 3) {
            JsonObject cls = st.get("classes", "courseClassId", id, "班级不存在");
            JsonObject v = asCourse(Catalog.classView(st, cls, user), id, Json.s(cls, "className"),
                    Json.d(cls, "classPrice"), Json.s(cls, "posterKey"), Json.s(cls, "classIntro"));
            current(st, user, Json.ints(cls, "courseIds"), v);
            return v;
        }
        if (type == 4) {
            JsonObject o = st.get("offline", "courseOfflineId", id, "面授课程不存在");
            JsonObject v = asCourse(Catalog.offlineView(st, o, user), id, Json.s(o, "offlineName"),
                    Json.d(o, "classPrice"), Json.s(o, "posterKey"), Json.s(o, "offlineIntro"));
            v.addProperty("beginTime", Json.s(o, "offlineStartTime"));
            v.addProperty("majorName", Catalog.majorName(st, Json.i(o, "majorId")));
            return v;
        }
        JsonObject c = st.get("courses", "courseId", id, "课程不存在");
        JsonObject v = Catalog.courseView(st, c, user);
        current(st, user, List.of(id), v);
        v.addProperty("learnProgress", Catalog.progress(st, user, id));
        return v;
    }

    /** The lesson to go on with: the latest watched of these courses, else the first lesson of the first that has one. */
    private static void current(State st, JsonObject user, List<Integer> courseIds, JsonObject v) {
        JsonObject last = null;
        for (int cid : courseIds) {
            JsonObject rec = lastRecord(st, user, cid);
            if (rec != null && (last == null || Json.s(rec, "updateTime", "").compareTo(Json.s(last, "updateTime", "")) > 0)) last = rec;
        }
        JsonObject current = last == null ? null : st.find("resources", "resourceId", Json.i(last, "resourceId"));
        for (int i = 0; last == null && current == null && i < courseIds.size(); i++) {
            List<JsonObject> lessons = sorted(st, courseIds.get(i));
            if (!lessons.isEmpty()) current = lessons.get(0);
        }
        v.addProperty("firstResourceFlag", last == null);
        v.addProperty("currentResourceId", current == null ? 0 : Json.i(current, "resourceId"));
        v.addProperty("currentResourceAttributeType", current == null ? 0 : Json.i(current, "resourceAttributeType"));
        v.addProperty("currentResourceTitle", current == null ? "" : Json.s(current, "resourceTitle"));
    }

    /** A class's or face-to-face course's view with the course fields that the course page reads. */
    private static JsonObject asCourse(JsonObject v, int id, String name, double price, String cover, String intro) {
        v.addProperty("courseId", id);
        v.addProperty("courseName", name);
        v.addProperty("coursePrice", price);
        v.addProperty("coverKey", cover);
        v.addProperty("courseIntro", intro);
        v.addProperty("description", intro);
        v.add("courseLecturerList", Json.a(v, "lecturerList"));
        return v;
    }

    static List<JsonObject> sorted(State st, int courseId) {
        List<JsonObject> ls = Catalog.lessons(st, courseId);
        ls.sort(Comparator.comparingInt(l -> Json.i(l, "sort")));
        return ls;
    }

    static JsonObject lastRecord(State st, JsonObject user, int courseId) {
        if (user == null) return null;
        JsonObject last = null;
        for (JsonObject rec : st.mine("studyRecords", Json.i(user, "userId"))) {
            if (Json.i(rec, "courseId") == courseId && (last == null || Json.s(rec, "updateTime", "").compareTo(Json.s(last, "updateTime", "")) > 0)) last = rec;
        }
        return last;
    }

    /**
     * The directory (CatalogRootNode list): for a course, one root per chapter; for a class (3) or a
     * face-to-face course (4), one root per course it holds. Lessons go to videoDirectoryList or liveDirectoryList.
     */
    private Object directory(Req q) {
        State st = q.st;
        JsonObject user = q.userOrNull();
        int type = q.num("courseAttributeType", 1);
        int id = q.num("courseId", 0);
        JsonArray roots = new JsonArray();
        if (type == 3 || type == 4) {
            JsonObject o = type == 3 ? st.get("classes", "courseClassId", id, "班级不存在")
                    : st.get("offline", "courseOfflineId", id, "面授课程不存在");
            int sort = 0;
            for (int cid : Json.ints(o, "courseIds")) {
                JsonObject c = Catalog.course(st, cid);
                if (c == null) continue;
                JsonObject root = root(st, user, c, Json.s(c, "courseName"), ++sort, sorted(st, cid));
                // the app reads a face-to-face course's lessons as its own (its downloads are filed under its id)
                if (type == 4) root.addProperty("courseId", id);
                roots.add(root);
            }
            return q.path.contains("/download/") ? inMinutes(roots) : roots;
        }
        JsonObject c = st.get("courses", "courseId", id, "课程不存在");
        List<JsonObject> chapters = Json.filter(st.table("chapters"), ch -> Json.i(ch, "courseId") == id);
        chapters.sort(Comparator.comparingInt(ch -> Json.i(ch, "sort")));
        for (JsonObject ch : chapters) {
            List<JsonObject> ls = Json.filter(sorted(st, id), l -> Json.i(l, "chapterId") == Json.i(ch, "chapterId"));
            roots.add(root(st, user, c, Json.s(ch, "chapterName"), Json.i(ch, "sort"), ls));
        }
        return q.path.contains("/download/") ? inMinutes(roots) : roots;
    }

    /** The download screens show a lesson's duration in minutes (the lesson list takes seconds). */
    private static JsonArray inMinutes(JsonArray roots) {
        for (JsonElement r : roots) {
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement it : e.getValue().getAsJsonArray()) {
                    JsonObject l = it.getAsJsonObject();
                    if (l.has("duration")) l.addProperty("duration", (Json.i(l, "duration") + 59) / 60);
                }
            }
        }
        return roots;
    }

    private static JsonObject root(State st, JsonObject user, JsonObject c, String name, int sort, List<JsonObject> lessons) {
        int cid = Json.i(c, "courseId");
        JsonObject last = lastRecord(st, user, cid);
        JsonArray items = new JsonArray();
        boolean live = Json.i(c, "courseAttributeType") == 2;
        JsonArray ls = Catalog.lecturers(st, c);
        JsonObject lecturer = ls.size() > 0 ? ls.get(0).getAsJsonObject() : new JsonObject();
        for (int i = 0; i < lessons.size(); i++) {
            JsonObject l = lessons.get(i);
            int rid = Json.i(l, "resourceId");
            JsonObject rec = Catalog.record(st, user, rid);
            JsonObject it = Json.copy(l);
            it.addProperty("courseId", cid);
            it.addProperty("completedFlag", rec != null && Json.i(rec, "playedPosition") >= Json.i(l, "duration") * 9 / 10);
            it.addProperty("lastWatchFlag", last != null && Json.i(last, "resourceId") == rid);
            it.addProperty("publicFlag", Json.i(c, "saleType") == Catalog.SALE_FREE);
            it.addProperty("lecturerName", Json.s(lecturer, "lecturerName", ""));
            it.addProperty("lecturerDefaultPhoto", Json.s(lecturer, "lecturerDefaultPhoto", ""));
            it.addProperty("videoId", String.valueOf(rid));
            it.addProperty("fileSize", MediaLiveRoutes.mp4(Json.i(l, "duration")).length / 1048576.0);
            it.addProperty("firstItemFlag", i == 0);
            it.addProperty("lastItemFlag", i == lessons.size() - 1);
            it.addProperty("handoutFlag", Json.has(l, "handoutUrl"));
            it.addProperty("playbackType", Json.i(c, "playbackType"));
            if (live) {
                boolean ended = Json.s(l, "liveEndTime", "").compareTo(State.now()) < 0;
                boolean started = Json.s(l, "liveStartTime", "").compareTo(State.now()) <= 0;
                // courseLiveType: 0 not started, 1 on air, 2 ended (playback)
                it.addProperty("courseLiveType", ended ? 2 : started ? 1 : 0);
                it.addProperty("playbackStatus", ended ? 1 : 0);
            }
            JsonArray handouts = new JsonArray();
            if (Json.has(l, "handoutUrl")) {
                handouts.add(Json.obj("resourceFileId", rid, "fileName", Json.s(l, "handoutName", "讲义.pdf"), "fileFormat", "pdf",
                        "fileSize", FileRoutes.megabytes(st, Json.s(l, "handoutUrl")), "fileUrl", Json.s(l, "handoutUrl")));
            }
            it.add("handoutList", handouts);
            int questions = Json.filter(st.table("questions"), x -> Json.i(x, "resourceId") == rid).size();
            JsonArray ex = new JsonArray();
            if (questions > 0) ex.add(Json.obj("questionNum", questions, "completedFlag", false));
            it.add("exerciseList", ex);
            items.add(it);
        }
        JsonObject root = Json.obj("courseId", cid, "courseName", name, "courseSort", sort,
                "learnProgress", Catalog.progress(st, user, cid), "resourceNum", lessons.size());
        root.add(live ? "liveDirectoryList" : "videoDirectoryList", items);
        return root;
    }

    /** VideoPlayerInfoEntity for a lesson the user may watch. */
    private Object watch(Req q) {
        State st = q.st;
        JsonObject user = q.userOrNull();
        JsonObject l = st.get("resources", "resourceId", q.num("resourceId", 0), "课程资源不存在");
        JsonObject c = Catalog.course(st, Json.i(l, "courseId"));
        boolean bought = Catalog.owns(st, user, "course", Json.i(c, "courseId"));
        boolean open = Catalog.canStudy(st, user, c) || Json.b(l, "auditionFlag");
        if (!open) {
            if (user == null) throw new Api.Fail(Api.NOT_LOGGED_IN, "请先登录");
            throw Api.fail("请先购买课程");
        }
        List<JsonObject> lessons = sorted(st, Json.i(c, "courseId"));
        int idx = lessons.indexOf(l);
        JsonObject rec = Catalog.record(st, user, Json.i(l, "resourceId"));
        JsonArray ls = Catalog.lecturers(st, c);
        JsonObject lecturer = ls.size() > 0 ? ls.get(0).getAsJsonObject() : new JsonObject();
        int rid = Json.i(l, "resourceId");
        int questions = Json.filter(st.table("questions"), x -> Json.i(x, "resourceId") == rid).size();
        JsonObject v = Json.obj("resourceId", rid, "resourceTitle", Json.s(l, "resourceTitle"),
                "resourceAttributeType", Json.i(l, "resourceAttributeType"), "courseId", Json.i(c, "courseId"),
                "courseName", Json.s(c, "courseName"), "courseSaleType", Json.i(c, "saleType"),
                "auditionFlag", Json.b(l, "auditionFlag"), "boughtFlag", bought, "publicFlag", Json.i(c, "saleType") == Catalog.SALE_FREE,
                "playUrl", Json.s(l, "videoUrl"), "videoId", String.valueOf(rid), "playAuth", "",
                "resourceFileUrl", Json.s(l, "handoutUrl", ""), "resourceVideoPicUrl", Json.s(c, "coverKey"),
                "resourceDuration", Json.i(l, "duration"), "userWatchPosition", rec == null ? 0 : Json.i(rec, "playedPosition"),
                "nextResourceId", idx >= 0 && idx + 1 < lessons.size() ? Json.i(lessons.get(idx + 1), "resourceId") : 0,
                "lecturerName", Json.s(lecturer, "lecturerName", ""), "lecturerHeadPic", Json.s(lecturer, "lecturerHeadPic", ""),
                "lecturerPhotoUrl", Json.s(lecturer, "lecturerDefaultPhoto", ""), "viewNum", Json.i(l, "viewNum"),
                "exerciseQuestionNum", questions, "finishedExerciseQuestionNum", 0,
                "liveStartTime", Json.s(l, "liveStartTime"), "liveEndTime", Json.s(l, "liveEndTime"));
        l.addProperty("viewNum", Json.i(l, "viewNum") + 1);
        return v;
    }

    /** A study record: seconds add up, the position is the latest. */
    private Object record(Req q) {
        State st = q.st;
        int uid = q.userId();
        int rid = q.has("resourceId") ? q.num("resourceId", 0) : q.num("courseResourceId", 0);
        String key = q.str("playValidKey");
        if (key != null && !key.isEmpty() && !key.equals(Json.s(q.user(), "playValidKey"))) {
            throw new Api.Fail(201, "账号已在其他设备播放");
        }
        JsonObject l = st.get("resources", "resourceId", rid, "课程资源不存在");
        JsonObject rec = Json.first(st.mine("studyRecords", uid), x -> Json.i(x, "resourceId") == rid);
        if (rec == null) {
            rec = Json.obj("userId", uid, "courseId", Json.i(l, "courseId"), "resourceId", rid,
                    "resourceTitle", Json.s(l, "resourceTitle"), "studySeconds", 0, "playedPosition", 0);
            st.table("studyRecords").add(rec);
        }
        rec.addProperty("studySeconds", Json.i(rec, "studySeconds") + Math.max(0, q.num("studySeconds", 0)));
        rec.addProperty("playedPosition", Math.max(0, q.num("playedPosition", 0)));
        rec.addProperty("courseAttributeType", Json.i(Catalog.course(st, Json.i(l, "courseId")), "courseAttributeType"));
        rec.addProperty("updateTime", State.now());
        return null;
    }

    /** StudyMineCourseResponseEntity: what the user owns, as plans, classes and courses. */
    private Object myCourses(Req q) {
        State st = q.st;
        JsonObject user = q.user();
        JsonArray plans = new JsonArray(), classes = new JsonArray(), courses = new JsonArray();
        for (JsonObject p : st.mine("purchases", Json.i(user, "userId"))) {
            String kind = Json.s(p, "goodsType");
            int id = Json.i(p, "goodsId");
            if (kind.equals("plan")) {
                JsonObject plan = Catalog.plan(st, id);
                if (plan == null) continue;
                JsonArray pc = new JsonArray(), pcs = new JsonArray();
                for (int cid : Json.ints(plan, "classIds")) {
                    JsonObject cls = Catalog.courseClass(st, cid);
                    if (cls != null) pc.add(mine(st, user, Json.s(cls, "className"), cls, Json.ints(cls, "courseIds")));
                }
                for (int cid : Json.ints(plan, "courseIds")) {
                    JsonObject c = Catalog.course(st, cid);
                    if (c != null) pcs.add(mineCourse(st, user, c));
                }
                plans.add(Json.obj("planName", Json.s(plan, "planName"), "majorName", Catalog.majorName(st, Json.i(plan, "majorId")),
                        "planClassList", pc, "planCourseList", pcs));
            } else if (kind.equals("class")) {
                JsonObject cls = Catalog.courseClass(st, id);
                if (cls != null) classes.add(mine(st, user, Json.s(cls, "className"), cls, Json.ints(cls, "courseIds")));
            } else if (kind.equals("course")) {
                JsonObject c = Catalog.course(st, id);
                if (c != null) courses.add(mineCourse(st, user, c));
            }
        }
        return Json.obj("planList", plans, "classList", classes, "courseList", courses);
    }

    private static JsonObject mine(State st, JsonObject user, String name, JsonObject cls, List<Integer> courseIds) {
        JsonObject v = Catalog.classView(st, cls, user);
        // a class row is opened by its class id as a course of attribute type 3
        v.addProperty("courseId", Json.i(cls, "courseClassId"));
        v.addProperty("courseAttributeType", 3);
        v.addProperty("courseName", name);
        v.addProperty("coverKey", Json.s(cls, "posterKey"));
        int sum = 0;
        for (int cid : courseIds) sum += Catalog.progress(st, user, cid);
        v.addProperty("learnProgress", courseIds.isEmpty() ? 0 : sum / courseIds.size());
        return v;
    }

    /** MineCourseEntity. */
    static JsonObject mineCourse(State st, JsonObject user, JsonObject c) {
        JsonObject v = Catalog.courseView(st, c, user);
        v.addProperty("learnProgress", Catalog.progress(st, user, Json.i(c, "courseId")));
        JsonObject last = lastRecord(st, user, Json.i(c, "courseId"));
        if (last != null) {
            JsonObject l = st.find("resources", "resourceId", Json.i(last, "resourceId"));
            v.add("resource", Json.obj("resourceId", Json.i(last, "resourceId"), "resourceTitle", Json.s(last, "resourceTitle"),
                    "resourceAttribute", l == null ? 1 : Json.i(l, "resourceAttributeType"), "courseLiveType", 0));
        }
        return v;
    }

    /** A lesson's exercise set with the user's progress (null when it has none). */
    static JsonObject exercise(State st, JsonObject user, JsonObject l) {
        int rid = Json.i(l, "resourceId");
        int bt = Json.i(l, "resourceAttributeType") == 2 ? QuestionRoutes.LIVE : QuestionRoutes.VIDEO;
        List<JsonObject> qs = QuestionRoutes.scope(st, user, bt, rid);
        if (qs.isEmpty()) return null;
        JsonObject c = new JsonObject();
        QuestionRoutes.fillCounts(st, user, c, bt, rid);
        int wrong = 0;
        for (JsonObject w : st.mine("wrongs", Json.i(user, "userId"))) {
            JsonObject qu = st.find("questions", "questionId", Json.i(w, "questionId"));
            if (qu != null && Json.i(qu, "resourceId") == rid && !Json.b(w, "removed")) wrong++;
        }
        JsonObject pos = QuestionRoutes.position(st, user, bt, rid);
        return Json.obj("courseId", Json.i(l, "courseId"), "resourceId", rid, "resourceAttributeType", Json.i(l, "resourceAttributeType"),
                "questionNum", qs.size(), "wrongQuestionNum", wrong, "completedFlag", Json.b(c, "finishFlag"),
                "userPosition", pos == null ? 0 : Json.i(pos, "userExamPosition"), "questionPaperId", 0, "questionPaperName", "随堂练习");
    }

    /** CourseQuestionResponseEntity: the lessons with exercises of a course, or of each course of a class (courseAttributeType 3). */
    private Object lessonExercises(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int id = q.num("courseId", 0);
        List<Integer> ids = q.num("courseAttributeType", 1) == 3
                ? Json.ints(st.get("classes", "courseClassId", id, "班级不存在"), "courseIds") : List.of(id);
        JsonArray courses = new JsonArray();
        for (int cid : ids) {
            JsonObject c = st.get("courses", "courseId", cid, "课程不存在");
            JsonArray resources = new JsonArray();
            for (JsonObject l : sorted(st, cid)) {
                JsonObject e = exercise(st, u, l);
                if (e == null) continue;
                JsonArray ex = new JsonArray();
                ex.add(e);
                resources.add(Json.obj("resourceId", Json.i(l, "resourceId"), "resourceTitle", Json.s(l, "resourceTitle"), "exerciseList", ex));
            }
            courses.add(Json.obj("courseId", cid, "courseName", Json.s(c, "courseName"), "resourceList", resources));
        }
        return Json.obj("courseList", courses, "questionPaperList", new JsonArray());
    }

    /** CourseInfoResponseBean.DataBean: a course of a class the user owns, with its lessons. */
    private Object classCourseDirectory(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        JsonObject c = st.get("courses", "courseId", q.ivar("courseId"), "课程不存在");
        Api.require(Catalog.canStudy(st, u, c), "请先购买课程");
        JsonObject last = lastRecord(st, u, Json.i(c, "courseId"));
        JsonArray list = new JsonArray();
        for (JsonObject l : sorted(st, Json.i(c, "courseId"))) {
            int rid = Json.i(l, "resourceId");
            JsonObject rec = Catalog.record(st, u, rid);
            JsonArray handouts = new JsonArray();
            if (Json.has(l, "handoutUrl")) {
                handouts.add(Json.obj("fileName", Json.s(l, "handoutName", "讲义.pdf"), "fileFormat", "pdf",
                        "fileSize", String.valueOf(FileRoutes.megabytes(st, Json.s(l, "handoutUrl"))), "fileUrl", Json.s(l, "handoutUrl")));
            }
            list.add(Json.obj("courseResourceId", rid, "courseResourceTitle", Json.s(l, "resourceTitle"), "duration", Json.i(l, "duration"),
                    "completedFlag", rec != null && Json.i(rec, "playedPosition") >= Json.i(l, "duration") * 9 / 10,
                    "lastWatchFlag", last != null && Json.i(last, "resourceId") == rid, "handoutList", handouts));
        }
        List<JsonObject> lessons = sorted(st, Json.i(c, "courseId"));
        JsonObject current = last != null ? st.find("resources", "resourceId", Json.i(last, "resourceId")) : lessons.isEmpty() ? null : lessons.get(0);
        return Json.obj("courseName", Json.s(c, "courseName"), "coverKey", Json.s(c, "coverKey"),
                "learnProgress", Catalog.progress(st, u, Json.i(c, "courseId")), "videoDirectoryList", list,
                "currentResourceId", current == null ? 0 : Json.i(current, "resourceId"),
                "currentResourceTitle", current == null ? "" : Json.s(current, "resourceTitle"), "firstResourceFlag", last == null);
    }

    /** VideoPlayerInfoBean.DataBean; each call gives the user a new play key, so an older player's key stops working. */
    private Object classLessonVideo(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        JsonObject l = st.get("resources", "resourceId", q.ivar("resourceId"), "课程资源不存在");
        JsonObject c = Catalog.course(st, Json.i(l, "courseId"));
        Api.require(Catalog.canStudy(st, u, c) || Json.b(l, "auditionFlag"), "请先购买课程");
        String key = java.util.UUID.randomUUID().toString().replace("-", "");
        u.addProperty("playValidKey", key);
        JsonObject rec = Catalog.record(st, u, Json.i(l, "resourceId"));
        return Json.obj("courseId", Json.i(c, "courseId"), "courseResourceTitle", Json.s(l, "resourceTitle"), "duration", Json.i(l, "duration"),
                "userWatchPosition", rec == null ? 0 : Json.i(rec, "playedPosition"), "playImage", Json.s(c, "coverKey"),
                "playAuth", "", "playUrl", Json.s(l, "videoUrl"), "videoId", String.valueOf(Json.i(l, "resourceId")), "playValidKey", key);
    }

    /** VideoInfoRespEntity.DataEntity: a video course with its lessons and the user's progress. */
    private Object videoInfo(Req q) {
        State st = q.st;
        JsonObject u = q.userOrNull();
        JsonObject c = st.get("courses", "courseId", q.num("courseId", 0), "课程不存在");
        int cid = Json.i(c, "courseId");
        JsonObject v = Catalog.courseView(st, c, u);
        JsonArray ls = Catalog.lecturers(st, c);
        JsonObject lec = ls.size() > 0 ? ls.get(0).getAsJsonObject() : new JsonObject();
        v.addProperty("lecturerIntro", Json.s(lec, "lecturerIntro", ""));
        v.addProperty("lecturerPhotoUrl", Json.s(lec, "lecturerDefaultPhoto", ""));
        v.addProperty("learningProgress", Catalog.progress(st, u, cid));
        JsonObject last = lastRecord(st, u, cid);
        v.addProperty("userCurrentResourceId", last == null ? 0 : Json.i(last, "resourceId"));
        v.addProperty("userCurrentResourceTitle", last == null ? "" : Json.s(last, "resourceTitle"));
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject l : sorted(st, cid)) {
            int rid = Json.i(l, "resourceId");
            JsonObject rec = Catalog.record(st, u, rid);
            list.add(Json.obj("videoCourseResourceId", rid, "courseResourceTitle", Json.s(l, "resourceTitle"),
                    "videoSerialNumberName", "第" + (++n) + "讲", "duration", Json.i(l, "duration"), "videoId", String.valueOf(rid),
                    "auditionFlag", Json.b(l, "auditionFlag"), "handoutFlag", Json.has(l, "handoutUrl"), "videoFlag", true,
                    "fileSize", MediaLiveRoutes.mp4(Json.i(l, "duration")).length / 1048576.0, "exerciseNum", Json.filter(st.table("questions"), x -> Json.i(x, "resourceId") == rid).size(),
                    "userExerciseNum", 0, "userWatchDuration", rec == null ? 0 : Json.i(rec, "studySeconds")));
        }
        v.add("videoResourceAppVOList", list);
        return v;
    }

    /** LessonProcessResponseBean.DataBean: credits and lessons of a class, by courseType (1 public, 2 major), done and total. */
    private Object classProcess(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        JsonObject cls = st.get("classes", "courseClassId", q.ivar("classId"), "班级不存在");
        JsonObject credit = new JsonObject(), creditDone = new JsonObject(), lessons = new JsonObject(), lessonsDone = new JsonObject();
        int tc = 0, dc = 0, tl = 0, dl = 0;
        for (int cid : Json.ints(cls, "courseIds")) {
            JsonObject c = Catalog.course(st, cid);
            if (c == null) continue;
            String type = String.valueOf(Json.i(c, "courseType", 2));
            int cr = Json.i(c, "credit");
            int all = Catalog.lessonNum(st, c);
            int seen = 0;
            for (JsonObject l : Catalog.lessons(st, cid)) if (Catalog.record(st, u, Json.i(l, "resourceId")) != null) seen++;
            boolean done = all > 0 && seen == all;
            credit.addProperty(type, Json.i(credit, type) + cr);
            creditDone.addProperty(type, Json.i(creditDone, type) + (done ? cr : 0));
            lessons.addProperty(type, Json.i(lessons, type) + all);
            lessonsDone.addProperty(type, Json.i(lessonsDone, type) + seen);
            tc += cr;
            dc += done ? cr : 0;
            tl += all;
            dl += seen;
        }
        return Json.obj("courseCreditMap", credit, "completeCreditMap", creditDone, "courseLessonNumMap", lessons,
                "completeCourseLessonNumMap", lessonsDone, "totalCredit", tc, "completeCredit", dc, "totalLessonNum", tl,
                "completeLessonNum", dl, "passFlag", tc > 0 && dc >= tc);
    }

    /** TakeClassResponse.DataBean: what the user owns in a major (0: all), by kind. */
    private Object takeClass(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int major = q.ivar("majorId");
        JsonArray courses = new JsonArray(), offline = new JsonArray(), plans = new JsonArray(), classes = new JsonArray();
        for (JsonObject p : st.mine("purchases", Json.i(u, "userId"))) {
            String kind = Json.s(p, "goodsType");
            int id = Json.i(p, "goodsId");
            int left = 365;
            if (kind.equals("course")) {
                JsonObject c = Catalog.course(st, id);
                if (c == null || !Catalog.inMajor(st, c, major)) continue;
                JsonObject v = Catalog.courseView(st, c, u);
                v.addProperty("endCourseDay", left);
                v.addProperty("recommendFlag", false);
                courses.add(v);
            } else if (kind.equals("class")) {
                JsonObject c = Catalog.courseClass(st, id);
                if (c == null || !Catalog.inMajor(st, c, major)) continue;
                JsonObject v = Catalog.classView(st, c, u);
                v.addProperty("endCourseDay", left);
                v.addProperty("courseClassType", Json.i(c, "classCourseType"));
                v.addProperty("classBrief", Json.s(c, "classIntro"));
                v.add("courseTypes", Json.arr(java.util.Arrays.asList(1, 2)));
                classes.add(v);
            } else if (kind.equals("plan")) {
                JsonObject pl = Catalog.plan(st, id);
                if (pl == null || !Catalog.inMajor(st, pl, major)) continue;
                JsonObject v = Json.copy(pl);
                v.addProperty("endCourseDay", left);
                plans.add(v);
            } else if (kind.equals("offline")) {
                JsonObject o = Catalog.offline(st, id);
                if (o == null || !Catalog.inMajor(st, o, major)) continue;
                JsonObject v = Catalog.offlineView(st, o, u);
                v.addProperty("endCourseDay", left);
                v.addProperty("offlineBrief", Json.s(o, "offlineIntro"));
                v.add("lecturerAppVOList", v.get("lecturerList"));
                offline.add(v);
            }
        }
        return Json.obj("courseVOList", courses, "courseClassVOList", classes, "coursePlanVOList", plans, "courseOfflineVOList", offline);
    }

    /** LearningRecordResponseEntity: lessons watched and practices done, newest first. */
    private Object learnRecords(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int major = q.num("majorId", 0);
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject rec : st.mine("studyRecords", Json.i(u, "userId"))) {
            JsonObject c = Catalog.course(st, Json.i(rec, "courseId"));
            JsonObject l = st.find("resources", "resourceId", Json.i(rec, "resourceId"));
            if (c == null || l == null || !Catalog.inMajor(st, c, major)) continue;
            out.add(Json.obj("courseId", Json.i(c, "courseId"), "courseName", Json.s(c, "courseName"), "resourceId", Json.i(l, "resourceId"),
                    "resourceTitle", Json.s(l, "resourceTitle"), "resourceAttributeType", Json.i(l, "resourceAttributeType"),
                    "completedFlag", Json.i(rec, "playedPosition") >= Json.i(l, "duration") * 9 / 10, "recordTime", Json.s(rec, "updateTime"),
                    "recordType", 1, "questionNum", 0, "userExamPosition", 0));
        }
        for (JsonObject p : st.mine("positions", Json.i(u, "userId"))) {
            if (Json.i(p, "belongType") != QuestionRoutes.SECTION || !QuestionRoutes.inMajor(st, p, major)) continue;
            JsonObject sec = st.find("questionSections", "sectionId", Json.i(p, "dataId"));
            if (sec == null) continue;
            JsonObject c = new JsonObject();
            QuestionRoutes.fillCounts(st, u, c, QuestionRoutes.SECTION, Json.i(p, "dataId"));
            out.add(Json.obj("sectionId", Json.i(sec, "sectionId"), "sectionName", Json.s(sec, "sectionName"),
                    "questionNum", Json.i(c, "questionNum"), "completedFlag", Json.b(c, "finishFlag"), "recordTime", Json.s(p, "time", ""),
                    "recordType", 2, "userExamPosition", Json.i(p, "userExamPosition")));
        }
        out.sort((a, b) -> Json.s(b, "recordTime", "").compareTo(Json.s(a, "recordTime", "")));
        return out;
    }

    /** CourseDetailResponseEntity.DataBean: a plan's classes and courses with the user's completion. */
    private Object planDetail(Req q) {
        State st = q.st;
        JsonObject u = q.userOrNull();
        JsonObject p = st.get("plans", "coursePlanId", q.ivar("id"), "课程计划不存在");
        JsonObject v = Catalog.planView(st, p, u, true);
        JsonArray classes = new JsonArray();
        for (com.google.gson.JsonElement e : Json.a(v, "classList")) {
            JsonObject c = e.getAsJsonObject();
            boolean done = true;
            for (int cid : Json.ints(Catalog.courseClass(st, Json.i(c, "courseClassId")), "courseIds")) done &= Catalog.progress(st, u, cid) == 100;
            c.addProperty("completedFlag", done);
            classes.add(c);
        }
        JsonArray courses = new JsonArray();
        for (com.google.gson.JsonElement e : Json.a(v, "courseList")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("completedFlag", Catalog.progress(st, u, Json.i(c, "courseId")) == 100);
            JsonObject l = Json.has(c, "lecturer") && c.get("lecturer").isJsonObject() ? c.getAsJsonObject("lecturer") : new JsonObject();
            c.addProperty("lecturerId", Json.i(l, "lecturerId"));
            c.addProperty("headPicKey", Json.s(l, "lecturerHeadPic", ""));
            courses.add(c);
        }
        v.add("courseClassList", classes);
        v.add("courseList", courses);
        v.addProperty("courseCount", classes.size() + courses.size());
        return v;
    }
}
