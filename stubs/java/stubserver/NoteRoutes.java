/*
 * Stand-in for the app's server: notes, questions to teachers, likes, feedback and
 * question error reports. Tables: notes {notesId, userId, courseId, sourceId (lesson), sourceName,
 * notesType, playedPosition, content, shareFlag, likesNumber, createTime}; userQuestions
 * {userQuestionId, userId, courseId, sourceId, content, questionPictures, replyContent,
 * replyPictures, likesNumber, createTime} (replies come from seed rows: there is no teacher here);
 * likes {userId, likeType (1 note, 2 question), sourceId}; feedbacks; questionErrors.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NoteRoutes implements Routes {

    static final int LIKE_NOTE = 1, LIKE_QUESTION = 2;

    @Override
    public void register(Router r) {
        r.add("/app/user/notes/add", this::addNote);
        r.add("/app/user/notes/update", q -> {
            JsonObject n = myNote(q, q.num("notesId", 0));
            String content = q.str("content");
            Api.require(content != null && !content.trim().isEmpty(), "请输入笔记内容");
            n.addProperty("content", content);
            return null;
        });
        r.add("/app/user/notes/delete/{id}", q -> {
            q.st.table("notes").remove(myNote(q, q.ivar("id")));
            return null;
        });
        r.add("/app/user/notes/share/{id}", q -> {
            JsonObject n = myNote(q, q.ivar("id"));
            n.addProperty("shareFlag", !Json.b(n, "shareFlag"));
            return Json.b(n, "shareFlag");
        });
        r.add("/app/user/notes/update/shareFlag/{id}/{flag}", q -> {
            JsonObject n = myNote(q, q.ivar("id"));
            n.addProperty("shareFlag", Boolean.parseBoolean(q.var("flag")) || "1".equals(q.var("flag")));
            return null;
        });
        r.add("/app/user/notes/course/new/query", this::courseNotes);
        r.add("/app/user/notes/query", q -> {
            JsonObject u = q.user();
            int course = q.num("courseId", 0), source = q.num("sourceId", 0);
            String word = q.str("content");
            return Api.page(views(q.st, u, Json.filter(q.st.mine("notes", Json.i(u, "userId")), n -> (course == 0 || Json.i(n, "courseId") == course)
                    && (source == 0 || Json.i(n, "sourceId") == source)
                    && (word == null || word.isEmpty() || Json.s(n, "content").contains(word)))), q);
        });
        r.add("/app/user/notes/share/query", q -> {
            JsonObject u = q.user();
            int course = q.num("courseId", 0), source = q.num("sourceId", 0);
            return Api.page(views(q.st, u, Json.filter(q.st.table("notes"), n -> Json.b(n, "shareFlag")
                    && (course == 0 || Json.i(n, "courseId") == course) && (source == 0 || Json.i(n, "sourceId") == source))), q);
        });
        r.add("/app/user/notes/likes", this::like);
        r.add("/app/user/question/add", this::addQuestion);
        r.add("/app/user/question/new/delete/{id}", q -> {
            JsonObject u = q.user();
            JsonObject x = q.st.get("userQuestions", "userQuestionId", q.ivar("id"), "提问不存在");
            Api.require(Json.i(x, "userId") == Json.i(u, "userId"), "只能删除自己的提问");
            q.st.table("userQuestions").remove(x);
            return null;
        });
        r.add("/app/user/question/new/query", this::courseQuestions);
        r.add("/app/user/question/query", q -> {
            JsonObject u = q.user();
            int course = q.num("courseId", 0), source = q.num("sourceId", 0);
            boolean mine = q.bool("myOwn");
            return Api.page(questionViews(q.st, u, Json.filter(q.st.table("userQuestions"), x -> (!mine || Json.i(x, "userId") == Json.i(u, "userId"))
                    && (course == 0 || Json.i(x, "courseId") == course) && (source == 0 || Json.i(x, "sourceId") == source))), q);
        });
        r.add("/app/operate/feedback/add", q -> {
            JsonObject u = q.user();
            String content = q.str("feedbackContent", "content");
            Api.require(content != null && !content.trim().isEmpty(), "请填写反馈内容");
            JsonObject f = Json.copy(q.params);
            f.addProperty("feedbackId", q.st.nextId("feedbacks", "feedbackId"));
            f.addProperty("userId", Json.i(u, "userId"));
            f.addProperty("createTime", State.now());
            q.st.table("feedbacks").add(f);
            return null;
        });
        r.add("/app/question/error/add", q -> {
            JsonObject u = q.user();
            q.st.get("questions", "questionId", q.num("questionId", 0), "试题不存在");
            Api.require(!Json.a(q.params, "errorTypeList").isEmpty() || q.str("errorContent") != null, "请选择纠错类型");
            JsonObject f = Json.copy(q.params);
            f.addProperty("userId", Json.i(u, "userId"));
            f.addProperty("createTime", State.now());
            q.st.table("questionErrors").add(f);
            return null;
        });
    }

    private JsonObject myNote(Req q, int id) {
        JsonObject u = q.user();
        JsonObject n = q.st.get("notes", "notesId", id, "笔记不存在");
        Api.require(Json.i(n, "userId") == Json.i(u, "userId"), "只能修改自己的笔记");
        return n;
    }

    /** A lesson's name (sourceName) from the resources table. */
    static String sourceName(State st, int sourceId, String given) {
        if (given != null && !given.isEmpty()) return given;
        JsonObject l = st.find("resources", "resourceId", sourceId);
        return l == null ? "" : Json.s(l, "resourceTitle");
    }

    /** The course a note or question belongs to: the app sends courseId 0 from a course page, so the lesson's course stands then. */
    private static int courseOf(Req q, JsonObject lesson) {
        int course = q.num("courseId", 0);
        return course != 0 || lesson == null ? course : Json.i(lesson, "courseId");
    }

    private Object addNote(Req q) {
        JsonObject u = q.user();
        String content = q.str("content");
        Api.require(content != null && !content.trim().isEmpty(), "请输入笔记内容");
        int source = q.num("sourceId", q.num("resourceId", 0));
        JsonObject l = q.st.find("resources", "resourceId", source);
        int course = courseOf(q, l);
        JsonObject n = Json.obj("notesId", q.st.nextId("notes", "notesId"), "userId", Json.i(u, "userId"), "courseId", course,
                "sourceId", source, "sourceName", sourceName(q.st, source, q.str("sourceName")), "notesType", q.num("notesType", 1),
                "playedPosition", q.num("playedPosition", 0), "content", content.trim(), "shareFlag", q.bool("shareFlag"),
                "likesNumber", 0, "createTime", State.now());
        q.st.table("notes").add(n);
        return Json.copy(n);
    }

    static List<JsonObject> views(State st, JsonObject u, List<JsonObject> notes) {
        List<JsonObject> out = new ArrayList<>();
        notes.sort((a, b) -> Json.s(b, "createTime").compareTo(Json.s(a, "createTime")));
        for (JsonObject n : notes) {
            JsonObject v = Json.copy(n);
            JsonObject who = st.find("users", "userId", Json.i(n, "userId"));
            v.addProperty("nickName", Json.s(who, "nickName", ""));
            v.addProperty("avatarKey", Json.s(who, "avatarUrl", ""));
            v.addProperty("likeFlag", liked(st, u, LIKE_NOTE, Json.i(n, "notesId")));
            out.add(v);
        }
        return out;
    }

    static boolean liked(State st, JsonObject u, int type, int id) {
        return u != null && Json.first(st.mine("likes", Json.i(u, "userId")), x -> Json.i(x, "likeType") == type
                && Json.i(x, "sourceId") == id) != null;
    }

    /** CourseNotesResponseEntity / CourseNoteListResponseEntity: the lesson's notes and a page of the course's (own or shared) notes. */
    private Object courseNotes(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int uid = Json.i(u, "userId");
        int course = q.num("courseId", 0);
        Integer source = q.numOrNull("sourceId");
        boolean mine = q.bool("myOwn");
        List<JsonObject> all = Json.filter(st.table("notes"), n -> (mine ? Json.i(n, "userId") == uid : Json.b(n, "shareFlag") || Json.i(n, "userId") == uid)
                && (course == 0 || Json.i(n, "courseId") == course));
        List<JsonObject> lesson = source == null || source == 0 ? new ArrayList<>() : Json.filter(all, n -> Json.i(n, "sourceId") == source);
        JsonObject page = Api.page(views(st, u, all), q);
        return Json.obj("resourceNotesList", Json.toArray(views(st, u, lesson)), "pageResultList", page);
    }

    private Object like(Req q) {
        JsonObject u = q.user();
        int uid = Json.i(u, "userId");
        int type = q.num("likeType", LIKE_NOTE);
        int id = q.num("sourceId", 0);
        JsonObject row = type == LIKE_QUESTION ? q.st.get("userQuestions", "userQuestionId", id, "提问不存在")
                : q.st.get("notes", "notesId", id, "笔记不存在");
        boolean had = liked(q.st, u, type, id);
        q.st.table("likes").removeIf(x -> Json.i(x, "userId") == uid && Json.i(x, "likeType") == type && Json.i(x, "sourceId") == id);
        if (!had) q.st.table("likes").add(Json.obj("userId", uid, "likeType", type, "sourceId", id));
        row.addProperty("likesNumber", Math.max(0, Json.i(row, "likesNumber") + (had ? -1 : 1)));
        return !had;
    }

    private Object addQuestion(Req q) {
        JsonObject u = q.user();
        String content = q.str("content");
        Api.require(content != null && !content.trim().isEmpty(), "请输入问题内容");
        int source = q.num("sourceId", q.num("resourceId", 0));
        JsonObject l = q.st.find("resources", "resourceId", source);
        List<String> pics = new ArrayList<>();
        for (JsonElement e : Json.a(q.params, "questionPictureList")) {
            String key = e.getAsString();
            pics.add(q.st.uploads.containsKey(key) ? FileRoutes.url(key) : key);
        }
        JsonObject x = Json.obj("userQuestionId", q.st.nextId("userQuestions", "userQuestionId"), "userId", Json.i(u, "userId"),
                "courseId", courseOf(q, l), "sourceId", source,
                "sourceName", sourceName(q.st, source, null), "userQuestionType", q.num("userQuestionType", 1),
                "playedPosition", q.num("playedPosition", 0), "content", content.trim(), "questionPictures", String.join(",", pics),
                "replyContent", "", "replyPictures", "", "likesNumber", 0, "createTime", State.now());
        q.st.table("userQuestions").add(x);
        return Json.copy(x);
    }

    static List<JsonObject> questionViews(State st, JsonObject u, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        rows.sort((a, b) -> Json.s(b, "createTime").compareTo(Json.s(a, "createTime")));
        for (JsonObject x : rows) {
            JsonObject v = Json.copy(x);
            JsonObject who = st.find("users", "userId", Json.i(x, "userId"));
            v.addProperty("nickName", Json.s(who, "nickName", ""));
            v.addProperty("avatarKey", Json.s(who, "avatarUrl", ""));
            v.addProperty("likeFlag", liked(st, u, LIKE_QUESTION, Json.i(x, "userQuestionId")));
            if (!v.has("sourceName")) v.addProperty("sourceName", sourceName(st, Json.i(x, "sourceId"), null));
            out.add(v);
        }
        return out;
    }

    /** CourseQuestionListResponseEntity: the lesson's questions and a page of the course's (own, or answered/shown) questions. */
    private Object courseQuestions(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int uid = Json.i(u, "userId");
        Integer course = q.numOrNull("courseId"), source = q.numOrNull("sourceId");
        boolean mine = q.bool("myOwn");
        String word = q.str("content");
        List<JsonObject> all = Json.filter(st.table("userQuestions"), x -> (mine ? Json.i(x, "userId") == uid
                : Json.i(x, "userId") == uid || !Json.s(x, "replyContent", "").isEmpty())
                && (course == null || course == 0 || Json.i(x, "courseId") == course)
                && (word == null || word.isEmpty() || Json.s(x, "content").contains(word)));
        List<JsonObject> lesson = source == null || source == 0 ? new ArrayList<>() : Json.filter(all, x -> Json.i(x, "sourceId") == source);
        return Json.obj("resourceQuestionList", Json.toArray(questionViews(st, u, lesson)), "pageResultList", Api.page(questionViews(st, u, all), q));
    }
}
