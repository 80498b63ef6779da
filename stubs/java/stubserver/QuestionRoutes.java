/*
 * Stand-in for the app's server: the question bank. Seed: questionChapters,
 * questionSections, papers (examinationId, sellType 1 free / 2 paid), libraries and libraryUnits,
 * questions {questionId, one of sectionId | examinationId | unitId | resourceId, majorId,
 * questionType, singleFlag, point, optionList[{optionId, optionName, rightFlag}], ...}.
 * A practice is named by (belongType, dataId) as in BelongTypeConst: 1 section, 2/4/8 paper,
 * 3 library unit, 5/6/50 course lesson, 9 daily test (dataId: the major), 101 wrong book,
 * 102 favourites. Answers sent to /app/question/record/add are marked here against the stored
 * right options (userAnswer: 0-based option indexes, comma-separated); wrong answers go to the
 * user's wrong book; favourites, positions and results are kept per user.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class QuestionRoutes implements Routes {

    static final int SECTION = 1, PAPER = 2, UNIT = 3, RANDOM = 4, VIDEO = 5, LIVE = 6, SIMULATION = 8,
            DAILY = 9, COURSE_EXERCISE = 50, WRONG = 101, FAVORITE = 102;
    static final int DAILY_SIZE = 5;

    @Override
    public void register(Router r) {
        r.add("/app/question/chapter/query", q -> {
            JsonObject u = q.user();
            List<Integer> majors = userMajors(q.st, u);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : sortedBy(q.st.table("questionChapters"), "sort")) {
                if (majors.isEmpty() || majors.contains(Json.i(ch, "majorId"))) out.add(chapterView(q.st, u, ch));
            }
            return out;
        });
        r.add(new String[]{"/app/question/chapter/section/{chapterId}"}, q -> sections(q, q.ivar("chapterId")));
        r.add("/app/question/study/chapter/section/query", q -> sections(q, q.num("chapterId", 0)));
        r.add("/app/question/study/library/unit/query", q -> {
            JsonObject u = q.user();
            int lib = q.num("libraryId", q.num("dataId", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject un : sortedBy(Json.filter(q.st.table("libraryUnits"), x -> Json.i(x, "libraryId") == lib), "sort")) {
                JsonObject v = Json.copy(un);
                fillCounts(q.st, u, v, UNIT, Json.i(un, "unitId"));
                v.addProperty("userRankNum", 0);
                out.add(v);
            }
            return out;
        });
        r.add(new String[]{"/app/question/query", "/app/question/study/query/question"}, this::practice);
        r.add("/app/question/record/add", this::record);
        r.add("/app/question/add/result", this::result);
        r.add("/app/question/record/clear/{belongType}/{dataId}", q -> {
            int uid = q.userId();
            int bt = q.ivar("belongType"), id = q.ivar("dataId");
            q.st.table("answers").removeIf(a -> Json.i(a, "userId") == uid && Json.i(a, "belongType") == bt && Json.i(a, "dataId") == id);
            q.st.table("positions").removeIf(a -> Json.i(a, "userId") == uid && Json.i(a, "belongType") == bt && Json.i(a, "dataId") == id);
            return null;
        });
        r.add("/app/question/center/query/{majorId}", this::center);
        r.add("/app/exam/simulation/getMajorList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : q.st.table("majors")) {
                JsonArray children = new JsonArray();
                for (int id : HomeRoutes.majorIdsUnder(m)) {
                    JsonObject c = HomeRoutes.major(q.st, id);
                    children.add(Json.obj("majorId", id, "majorName", Json.s(c, "majorName", Json.s(c, "groupName", ""))));
                }
                out.add(Json.obj("majorId", Json.i(m, "majorId"), "majorName", Json.s(m, "majorName"), "children", children));
            }
            return out;
        });
        r.add("/app/daily/test/fetch/question/{majorId}", q -> {
            JsonObject u = q.user();
            int major = q.ivar("majorId");
            JsonObject pos = position(q.st, u, DAILY, major);
            List<JsonObject> qs = daily(q.st, major);
            return Json.obj("dataId", major, "questionNum", qs.size(),
                    "userExamPosition", pos == null ? 0 : Json.i(pos, "userExamPosition"),
                    "questionVOList", views(q.st, u, qs, DAILY, major));
        });
        // favourites
        r.add("/app/question/collect/add/{questionId}", q -> collect(q, q.ivar("questionId"), true));
        r.add("/app/question/collect/delete/{questionId}", q -> collect(q, q.ivar("questionId"), false));
        r.add("/app/question/new/collect/add", q -> collect(q, q.num("questionId", 0), true));
        r.add("/app/question/new/collect/delete", q -> collect(q, q.num("questionId", 0), false));
        r.add("/app/question/new/collect/question", q -> {
            JsonObject u = q.user();
            Integer bt = q.numOrNull("belongType");
            Integer id = q.numOrNull("dataId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : q.st.mine("collects", Json.i(u, "userId"))) {
                if (bt != null && Json.i(c, "belongType") != bt) continue;
                if (id != null && id != 0 && Json.i(c, "dataId") != id) continue;
                JsonObject qu = q.st.find("questions", "questionId", Json.i(c, "questionId"));
                if (qu != null) out.add(view(q.st, u, qu, FAVORITE, 0));
            }
            return out;
        });
        r.add("/app/question/study/collect/question/{dataId}", q -> {
            JsonObject u = q.user();
            int id = q.ivar("dataId");
            return Json.map(Json.filter(collectedQuestions(q.st, u), x -> id == 0 || Json.i(x, "sectionId") == id),
                    x -> view(q.st, u, x, FAVORITE, id));
        });
        r.add("/app/question/new/collect/chapter/{majorId}", q -> tree(q, q.ivar("majorId"), SECTION));
        r.add("/app/question/new/collect/library/{majorId}", q -> tree(q, q.ivar("majorId"), UNIT));
        r.add("/app/question/new/collect/examination/{majorId}", q -> tree(q, q.ivar("majorId"), PAPER));
        // wrong book
        r.add("/app/question/user/wrong/catalog/{majorId}/{belongType}", q -> wrongCatalog(q, q.ivar("majorId"), q.ivar("belongType")));
        r.add("/app/question/user/wrong/query", this::wrongQuery);
        r.add("/app/question/user/wrong/del/{id}", q -> {
            int uid = q.userId();
            int id = q.ivar("id");
            JsonObject w = Json.first(q.st.mine("wrongs", uid), x -> Json.i(x, "wrongId") == id);
            if (w == null) w = Json.first(q.st.mine("wrongs", uid), x -> Json.i(x, "questionId") == id);
            Api.require(w != null, "错题不存在");
            q.st.table("wrongs").remove(w);
            return null;
        });
        r.add("/app/question/study/wrong/question/{dataId}", q -> wrongOfSection(q, q.ivar("dataId"), false));
        r.add("/app/question/study/wrong/question/removed/{dataId}", q -> wrongOfSection(q, q.ivar("dataId"), true));
        // lesson exercises
        r.add("/app/question/study/course/exercise", this::courseExercise);
        r.add("/app/question/study/course/wrong/exercise", q -> {
            JsonObject u = q.user();
            int rid = q.num("resourceId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : q.st.mine("wrongs", Json.i(u, "userId"))) {
                JsonObject qu = q.st.find("questions", "questionId", Json.i(w, "questionId"));
                if (qu != null && Json.i(qu, "resourceId") == rid && !Json.b(w, "removed")) out.add(view(q.st, u, qu, WRONG, rid));
            }
            return out;
        });
        r.add(new String[]{"/app/examination/query/rank", "/app/examination/random/query/rank"}, this::ranking);
        // the older study screens: chapters, papers, libraries of a major; favourites and wrong questions by chapter
        r.add("/app/question/study/chapter/query", q -> {
            JsonObject u = q.user();
            int major = q.num("majorId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : sortedBy(q.st.table("questionChapters"), "sort")) {
                if (!Catalog.inMajor(q.st, ch, major)) continue;
                JsonObject v = chapterView(q.st, u, ch);
                v.addProperty("examNum", Json.i(v, "questionNum"));
                v.addProperty("completedNum", Json.i(v, "doneQuestionNum"));
                out.add(v);
            }
            return out;
        });
        r.add("/app/question/study/examination/query", q -> {
            JsonObject u = q.user();
            int major = q.num("majorId", 0);
            return Json.map(Json.filter(q.st.table("papers"), p -> Catalog.inMajor(q.st, p, major)), p -> {
                JsonObject v = Json.copy(p);
                fillCounts(q.st, u, v, PAPER, Json.i(p, "examinationId"));
                return v;
            });
        });
        r.add("/app/question/study/library/query", q -> {
            int major = q.num("majorId", 0);
            return Json.map(Json.filter(q.st.table("libraries"), l -> Catalog.inMajor(q.st, l, major)), l -> {
                JsonObject v = Json.copy(l);
                v.addProperty("unitNum", Json.filter(q.st.table("libraryUnits"), x -> Json.i(x, "libraryId") == Json.i(l, "libraryId")).size());
                return v;
            });
        });
        r.add("/app/question/study/collect/chapter/query", q -> {
            JsonObject u = q.user();
            int major = q.num("majorId", 0);
            List<JsonObject> collected = collectedQuestions(q.st, u);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : sortedBy(q.st.table("questionChapters"), "sort")) {
                if (!Catalog.inMajor(q.st, ch, major)) continue;
                int n = Json.filter(collected, x -> chapterOf(q.st, x) == Json.i(ch, "chapterId")).size();
                if (n > 0) out.add(Json.obj("chapterId", Json.i(ch, "chapterId"), "chapterName", Json.s(ch, "chapterName"), "questionNum", n));
            }
            return out;
        });
        r.add("/app/question/study/collect/chapter/section/query", q -> {
            JsonObject u = q.user();
            return sectionCounts(q.st, q.num("chapterId", 0), collectedQuestions(q.st, u));
        });
        r.add("/app/question/study/wrong/chapter/query/{majorId}", q -> wrongChapters(q, q.ivar("majorId"), false));
        r.add("/app/question/study/wrong/chapter/perish/query/{majorId}", q -> wrongChapters(q, q.ivar("majorId"), true));
        r.add("/app/question/study/wrong/chapter/section/query/{chapterId}", q -> sectionCounts(q.st, q.ivar("chapterId"), wrongQuestions(q.st, q.user(), false)));
        r.add("/app/question/study/wrong/chapter/section/perish/query/{chapterId}", q -> sectionCounts(q.st, q.ivar("chapterId"), wrongQuestions(q.st, q.user(), true)));
        // practice history
        r.add("/app/user/learn/question/record/new/query", q -> history(q, false));
        r.add("/app/user/learn/question/record/query", q -> history(q, true));
        r.add("/app/user/learn/question/record/clear/{majorId}", q -> {
            JsonObject u = q.user();
            int major = q.ivar("majorId");
            q.st.table("positions").removeIf(p -> Json.i(p, "userId") == Json.i(u, "userId") && inMajor(q.st, p, major));
            return null;
        });
    }

    // ---- scopes and views ----

    static List<JsonObject> sortedBy(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Integer.compare(Json.i(a, field), Json.i(b, field)));
        return out;
    }

    /** The majors a user chose (with the majors under them); empty: all. */
    static List<Integer> userMajors(State st, JsonObject u) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : Json.a(u, "userMajor")) {
            int id = Json.i(e.getAsJsonObject(), "majorId");
            out.add(id);
            JsonObject m = HomeRoutes.major(st, id);
            if (m != null) out.addAll(HomeRoutes.majorIdsUnder(m));
        }
        return out;
    }

    /** The questions of a practice, in order. */
    static List<JsonObject> scope(State st, JsonObject user, int belongType, int dataId) {
        switch (belongType) {
            case SECTION:
                return Json.filter(st.table("questions"), x -> Json.i(x, "sectionId") == dataId);
            case PAPER:
            case RANDOM:
            case SIMULATION:
                return Json.filter(st.table("questions"), x -> Json.i(x, "examinationId") == dataId);
            case UNIT:
                return Json.filter(st.table("questions"), x -> Json.i(x, "unitId") == dataId);
            case VIDEO:
            case LIVE:
            case COURSE_EXERCISE:
                return Json.filter(st.table("questions"), x -> Json.i(x, "resourceId") == dataId);
            case DAILY:
                return daily(st, dataId);
            case WRONG: {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject w : st.mine("wrongs", Json.i(user, "userId"))) {
                    if (Json.b(w, "removed") || (dataId != 0 && Json.i(w, "dataId") != dataId)) continue;
                    JsonObject qu = st.find("questions", "questionId", Json.i(w, "questionId"));
                    if (qu != null) out.add(qu);
                }
                return out;
            }
            case FAVORITE:
                return Json.filter(collectedQuestions(st, user), x -> dataId == 0 || Json.i(x, "sectionId") == dataId);
            default:
                return new ArrayList<>();
        }
    }

    /** The questions as a practice shows them, each with its place in the list. */
    static JsonArray views(State st, JsonObject user, List<JsonObject> qs, int belongType, int dataId) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < qs.size(); i++) {
            JsonObject v = view(st, user, qs.get(i), belongType, dataId);
            v.addProperty("currentQuestionPosition", i);
            v.addProperty("currentQuestionCount", qs.size());
            list.add(v);
        }
        return list;
    }

    /** Today's daily test of a major: the same DAILY_SIZE questions all day, another set the next. */
    static List<JsonObject> daily(State st, int major) {
        List<JsonObject> pool = Json.filter(st.table("questions"), x -> Json.i(x, "sectionId") != 0
                && Catalog.inMajor(st, x, major));
        Collections.shuffle(pool, new java.util.Random(State.today().hashCode() * 31L + major));
        return new ArrayList<>(pool.subList(0, Math.min(DAILY_SIZE, pool.size())));
    }

    static List<JsonObject> collectedQuestions(State st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.mine("collects", Json.i(user, "userId"))) {
            JsonObject qu = st.find("questions", "questionId", Json.i(c, "questionId"));
            if (qu != null && !out.contains(qu)) out.add(qu);
        }
        return out;
    }

    /** Whether a user may practise a scope: paid papers and libraries, and paid lessons need buying. */
    static void requireAccess(State st, JsonObject user, int belongType, int dataId) {
        if (belongType == PAPER) {
            JsonObject p = st.get("papers", "examinationId", dataId, "试卷不存在");
            Api.require(Json.i(p, "sellType") == 1 || Catalog.owns(st, user, "paper", dataId), "请先购买该试卷");
        } else if (belongType == UNIT) {
            JsonObject un = st.get("libraryUnits", "unitId", dataId, "题库单元不存在");
            JsonObject lib = st.find("libraries", "libraryId", Json.i(un, "libraryId"));
            Api.require(lib == null || Json.i(lib, "sellType") == 1 || Catalog.owns(st, user, "library", Json.i(lib, "libraryId")), "请先购买该题库");
        } else if (belongType == VIDEO || belongType == LIVE || belongType == COURSE_EXERCISE) {
            JsonObject l = st.get("resources", "resourceId", dataId, "课程资源不存在");
            JsonObject c = Catalog.course(st, Json.i(l, "courseId"));
            Api.require(Catalog.canStudy(st, user, c) || Json.b(l, "auditionFlag"), "请先购买课程");
        }
    }

    static JsonObject answer(State st, JsonObject user, int belongType, int dataId, int questionId) {
        return Json.first(st.mine("answers", Json.i(user, "userId")), a -> Json.i(a, "belongType") == belongType
                && Json.i(a, "dataId") == dataId && Json.i(a, "questionId") == questionId);
    }

    static JsonObject position(State st, JsonObject user, int belongType, int dataId) {
        return Json.first(st.mine("positions", Json.i(user, "userId")), a -> Json.i(a, "belongType") == belongType
                && Json.i(a, "dataId") == dataId);
    }

    /** A question as ExercisesResponseEntity: the stored question plus the user's state. */
    static JsonObject view(State st, JsonObject user, JsonObject qu, int belongType, int dataId) {
        JsonObject v = Json.copy(qu);
        int qid = Json.i(qu, "questionId");
        int uid = Json.i(user, "userId");
        JsonObject a = answer(st, user, belongType, dataId, qid);
        v.addProperty("userHistoryAnswer", a == null ? "" : Json.s(a, "userAnswer"));
        v.addProperty("collectFlag", Json.first(st.mine("collects", uid), c -> Json.i(c, "questionId") == qid) != null);
        JsonObject w = Json.first(st.mine("wrongs", uid), x -> Json.i(x, "questionId") == qid);
        v.addProperty("wrongId", w == null ? 0 : Json.i(w, "wrongId"));
        v.addProperty("answerRightNum", Json.i(qu, "answerRightNum"));
        v.addProperty("answerWrongNum", Json.i(qu, "answerWrongNum"));
        v.addProperty("questionKindType", Json.i(qu, "questionKindType", 1));
        v.addProperty("questionMediaType", Json.i(qu, "questionMediaType", 0));
        for (String k : new String[]{"titleAudioList", "titleVideoList", "resolutionAudioList", "resolutionVideoList",
                "thirdLevelResolutionList", "questionList"}) {
            if (!v.has(k)) v.add(k, new JsonArray());
        }
        return v;
    }

    static Set<Integer> indexes(String answer) {
        Set<Integer> out = new TreeSet<>();
        if (answer == null) return out;
        for (String s : answer.split("[,，\\s]+")) {
            if (s.isEmpty()) continue;
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                char c = Character.toUpperCase(s.trim().charAt(0));
                if (c >= 'A' && c <= 'Z') out.add(c - 'A');
            }
        }
        return out;
    }

    /** Marks an answer against the question's right options. */
    static boolean isRight(JsonObject qu, String userAnswer) {
        Set<Integer> right = new TreeSet<>();
        JsonArray opts = Json.a(qu, "optionList");
        for (int i = 0; i < opts.size(); i++) {
            if (Json.b(opts.get(i).getAsJsonObject(), "rightFlag")) right.add(i);
        }
        return !right.isEmpty() && right.equals(indexes(userAnswer));
    }

    /** Adds done/total counts of a scope to a row (questionNum, completedNum, finishFlag). */
    static void fillCounts(State st, JsonObject u, JsonObject row, int belongType, int dataId) {
        List<JsonObject> qs = scope(st, u, belongType, dataId);
        int done = 0;
        for (JsonObject qu : qs) {
            if (answer(st, u, belongType, dataId, Json.i(qu, "questionId")) != null) done++;
        }
        row.addProperty("questionNum", qs.size());
        row.addProperty("completedNum", done);
        row.addProperty("finishFlag", !qs.isEmpty() && done == qs.size());
    }

    static JsonObject chapterView(State st, JsonObject u, JsonObject ch) {
        int qn = 0, done = 0, sn = 0, sdone = 0;
        for (JsonObject sec : st.table("questionSections")) {
            if (Json.i(sec, "chapterId") != Json.i(ch, "chapterId")) continue;
            JsonObject c = new JsonObject();
            fillCounts(st, u, c, SECTION, Json.i(sec, "sectionId"));
            sn++;
            qn += Json.i(c, "questionNum");
            done += Json.i(c, "completedNum");
            if (Json.b(c, "finishFlag")) sdone++;
        }
        JsonObject v = Json.copy(ch);
        v.addProperty("questionNum", qn);
        v.addProperty("doneQuestionNum", done);
        v.addProperty("sectionNum", sn);
        v.addProperty("doneSectionNum", sdone);
        return v;
    }

    private Object sections(Req q, int chapterId) {
        JsonObject u = q.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : sortedBy(Json.filter(q.st.table("questionSections"), x -> Json.i(x, "chapterId") == chapterId), "sort")) {
            JsonObject v = Json.copy(sec);
            fillCounts(q.st, u, v, SECTION, Json.i(sec, "sectionId"));
            out.add(v);
        }
        return out;
    }

    // ---- practising ----

    /** ExamResponseEntity.DataBean: the questions of a practice with the user's answers and position. */
    private Object practice(Req q) {
        JsonObject u = q.user();
        int bt = q.num("belongType", 0), id = q.num("dataId", 0);
        if (bt == 0 && q.has("resourceId")) {
            bt = q.num("resourceAttributeType", 1) == 2 ? LIVE : VIDEO;
            id = q.num("resourceId", 0);
        }
        requireAccess(q.st, u, bt, id);
        JsonArray list = views(q.st, u, scope(q.st, u, bt, id), bt, id);
        JsonObject pos = position(q.st, u, bt, id);
        JsonObject paper = bt == PAPER || bt == RANDOM || bt == SIMULATION ? q.st.find("papers", "examinationId", id) : null;
        return Json.obj("dataId", id, "belongType", bt, "totalTime", paper == null ? 0 : Json.i(paper, "totalTime"),
                "examUseTime", pos == null ? 0 : Json.i(pos, "examUseTime"),
                "userExamPosition", pos == null ? 0 : Json.i(pos, "userExamPosition"), "questionVOList", list);
    }

    /** Stores and marks answers; wrong ones go to the wrong book, right ones leave it when practising it. */
    private Object record(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int uid = Json.i(u, "userId");
        int bt = q.num("belongType", 0), id = q.num("dataId", 0);
        if (bt == 0 && q.has("resourceId")) {
            bt = q.num("resourceAttributeType", 1) == 2 ? LIVE : VIDEO;
            id = q.num("resourceId", 0);
        }
        final int belongType = bt, dataId = id;
        int right = 0, wrong = 0;
        for (JsonElement e : Json.a(q.params, "recordSubAddDTOList")) {
            JsonObject sub = e.getAsJsonObject();
            int qid = Json.i(sub, "questionId");
            JsonObject qu = st.find("questions", "questionId", qid);
            if (qu == null) continue;
            String ans = Json.s(sub, "userAnswer", "");
            boolean ok = isRight(qu, ans);
            JsonObject a = answer(st, u, belongType, dataId, qid);
            if (a == null) {
                a = Json.obj("userId", uid, "belongType", belongType, "dataId", dataId, "questionId", qid);
                st.table("answers").add(a);
            }
            a.addProperty("userAnswer", ans);
            a.addProperty("answerFlag", ok);
            a.addProperty("answerCostTime", Json.i(sub, "answerCostTime"));
            a.addProperty("time", State.now());
            qu.addProperty(ok ? "answerRightNum" : "answerWrongNum", Json.i(qu, ok ? "answerRightNum" : "answerWrongNum") + 1);
            JsonObject w = Json.first(st.mine("wrongs", uid), x -> Json.i(x, "questionId") == qid);
            if (ok) {
                right++;
                if (w != null && belongType == WRONG) w.addProperty("removed", true);
            } else {
                wrong++;
                if (w == null) {
                    int wb = belongType == WRONG || belongType == FAVORITE ? origin(qu) : belongType;
                    int wd = belongType == WRONG || belongType == FAVORITE ? originId(qu) : dataId;
                    w = Json.obj("wrongId", st.nextId("wrongs", "wrongId"), "userId", uid, "questionId", qid,
                            "belongType", wb, "dataId", wd, "wrongCount", 0, "createTime", State.now());
                    st.table("wrongs").add(w);
                }
                w.addProperty("wrongCount", Json.i(w, "wrongCount") + 1);
                w.addProperty("removed", false);
            }
        }
        JsonObject pos = position(st, u, belongType, dataId);
        if (pos == null) {
            pos = Json.obj("userId", uid, "belongType", belongType, "dataId", dataId);
            st.table("positions").add(pos);
        }
        pos.addProperty("userExamPosition", q.num("userExamPosition", 0));
        pos.addProperty("time", State.now());
        return Json.obj("rightNum", right, "wrongNum", wrong);
    }

    /** Where a question comes from (for the wrong book): its belongType and dataId. */
    static int origin(JsonObject qu) {
        return Json.i(qu, "sectionId") != 0 ? SECTION : Json.i(qu, "examinationId") != 0 ? PAPER
                : Json.i(qu, "unitId") != 0 ? UNIT : VIDEO;
    }

    static int originId(JsonObject qu) {
        for (String k : new String[]{"sectionId", "examinationId", "unitId", "resourceId"}) {
            if (Json.i(qu, k) != 0) return Json.i(qu, k);
        }
        return 0;
    }

    /**
     * A finished practice or exam: an exam posts its score (before its answers); practices post 0,
     * and their score is counted here from the marked answers.
     */
    private Object result(Req q) {
        JsonObject u = q.user();
        int bt = q.num("belongType", 0), id = q.num("dataId", 0);
        int score = 0, total = 0;
        for (JsonObject qu : scope(q.st, u, bt, id)) {
            int p = Json.i(qu, "point", 1);
            total += p;
            JsonObject a = answer(q.st, u, bt, id, Json.i(qu, "questionId"));
            if (a != null && Json.b(a, "answerFlag")) score += p;
        }
        if (q.num("userScore", 0) > 0) score = q.num("userScore", 0);
        q.st.table("examResults").add(Json.obj("resultId", q.st.nextId("examResults", "resultId"), "userId", Json.i(u, "userId"),
                "belongType", bt, "dataId", id, "examUseTime", q.num("examUseTime", 0), "userScore", score,
                "totalScore", total, "createTime", State.now()));
        JsonObject pos = position(q.st, u, bt, id);
        if (pos != null) pos.addProperty("examUseTime", q.num("examUseTime", 0));
        return Json.obj("userScore", score, "totalScore", total);
    }

    /** RankingResponseEntity: each user's best result of a practice, best first. */
    private Object ranking(Req q) {
        q.user();
        int bt = q.num("belongType", PAPER), id = q.num("dataId", q.num("examinationId", 0));
        List<JsonObject> best = new ArrayList<>();
        for (JsonObject r : q.st.table("examResults")) {
            if (Json.i(r, "dataId") != id || (Json.i(r, "belongType") != bt && bt != 0)) continue;
            JsonObject prev = Json.first(best, b -> Json.i(b, "userId") == Json.i(r, "userId"));
            if (prev == null) best.add(r);
            else if (Json.i(r, "userScore") > Json.i(prev, "userScore")) best.set(best.indexOf(prev), r);
        }
        best.sort((a, b) -> Json.i(a, "userScore") != Json.i(b, "userScore") ? Json.i(b, "userScore") - Json.i(a, "userScore")
                : Json.i(a, "examUseTime") - Json.i(b, "examUseTime"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < best.size(); i++) {
            JsonObject r = best.get(i);
            JsonObject who = q.st.find("users", "userId", Json.i(r, "userId"));
            out.add(Json.obj("dataId", id, "userScore", Json.i(r, "userScore"), "totalScore", Json.i(r, "totalScore"),
                    "examUseTime", String.valueOf(Json.i(r, "examUseTime")), "userRankNum", i + 1,
                    "nickName", Json.s(who, "nickName", ""), "avatarKey", Json.s(who, "avatarUrl", "")));
        }
        return out;
    }

    /** QuestionResponseEntity.DataBean: chapters, papers and libraries of a major. */
    private Object center(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int major = q.ivar("majorId");
        JsonArray chapters = new JsonArray(), papers = new JsonArray(), libs = new JsonArray();
        for (JsonObject ch : sortedBy(st.table("questionChapters"), "sort")) {
            if (Catalog.inMajor(st, ch, major)) chapters.add(chapterView(st, u, ch));
        }
        for (JsonObject p : st.table("papers")) {
            if (!Catalog.inMajor(st, p, major)) continue;
            JsonObject v = Json.copy(p);
            int eid = Json.i(p, "examinationId");
            int tries = Json.filter(st.mine("examResults", Json.i(u, "userId")), r -> Json.i(r, "dataId") == eid
                    && Json.i(r, "belongType") == PAPER).size();
            v.addProperty("buyFlag", Catalog.owns(st, u, "paper", eid));
            v.addProperty("examNum", tries);
            v.addProperty("completeExamFlag", tries > 0);
            papers.add(v);
        }
        for (JsonObject l : st.table("libraries")) {
            if (!Catalog.inMajor(st, l, major)) continue;
            JsonObject v = Json.copy(l);
            int lid = Json.i(l, "libraryId");
            int units = 0, done = 0;
            for (JsonObject un : Json.filter(st.table("libraryUnits"), x -> Json.i(x, "libraryId") == lid)) {
                JsonObject c = new JsonObject();
                fillCounts(st, u, c, UNIT, Json.i(un, "unitId"));
                units++;
                if (Json.b(c, "finishFlag")) done++;
            }
            v.addProperty("buyFlag", Catalog.owns(st, u, "library", lid));
            v.addProperty("unitNum", units);
            v.addProperty("doneUnitNum", done);
            v.addProperty("recordNumber", done);
            libs.add(v);
        }
        return Json.obj("chapterList", chapters, "examinationList", papers, "libraryList", libs);
    }

    // ---- favourites ----

    private Object collect(Req q, int questionId, boolean add) {
        JsonObject u = q.user();
        int uid = Json.i(u, "userId");
        JsonObject qu = q.st.get("questions", "questionId", questionId, "试题不存在");
        q.st.table("collects").removeIf(c -> Json.i(c, "userId") == uid && Json.i(c, "questionId") == questionId);
        if (add) {
            JsonObject c = Json.obj("collectId", q.st.nextId("collects", "collectId"), "userId", uid, "questionId", questionId,
                    "belongType", q.num("belongType", origin(qu)), "dataId", q.num("dataId", originId(qu)),
                    "goodsType", q.num("goodsType", 0), "goodsId", q.num("goodsId", 0), "createTime", State.now());
            q.st.table("collects").add(c);
        }
        return null;
    }

    /**
     * Favourites or wrong questions counted over chapters/sections (SECTION), libraries/units (UNIT)
     * or papers (PAPER) of a major, in the field names of QuestionCollected*ResponseEntity.
     */
    private Object tree(Req q, int major, int kind) {
        State st = q.st;
        JsonObject u = q.user();
        int uid = Json.i(u, "userId");
        List<JsonObject> collected = collectedQuestions(st, u);
        List<JsonObject> wrongs = Json.filter(st.mine("wrongs", uid), w -> !Json.b(w, "removed"));
        JsonArray out = new JsonArray();
        if (kind == PAPER) {
            for (JsonObject p : st.table("papers")) {
                if (!Catalog.inMajor(st, p, major)) continue;
                int n = Json.filter(collected, x -> Json.i(x, "examinationId") == Json.i(p, "examinationId")).size();
                if (n > 0) out.add(Json.obj("examinationId", Json.i(p, "examinationId"), "examinationName", Json.s(p, "examinationName"), "collectNum", n));
            }
            return out;
        }
        boolean sec = kind == SECTION;
        String parentTable = sec ? "questionChapters" : "libraries", parentId = sec ? "chapterId" : "libraryId";
        String childTable = sec ? "questionSections" : "libraryUnits", childId = sec ? "sectionId" : "unitId";
        for (JsonObject p : st.table(parentTable)) {
            if (!Catalog.inMajor(st, p, major)) continue;
            JsonArray children = new JsonArray();
            int pc = 0, pw = 0;
            for (JsonObject c : Json.filter(st.table(childTable), x -> Json.i(x, parentId) == Json.i(p, parentId))) {
                int cid = Json.i(c, childId);
                int cn = Json.filter(collected, x -> Json.i(x, childId) == cid).size();
                int wn = 0;
                for (JsonObject w : wrongs) {
                    JsonObject qu = st.find("questions", "questionId", Json.i(w, "questionId"));
                    if (qu != null && Json.i(qu, childId) == cid) wn++;
                }
                if (cn == 0) continue;
                pc += cn;
                pw += wn;
                children.add(Json.obj(childId, cid, sec ? "sectionName" : "unitName", Json.s(c, sec ? "sectionName" : "unitName"),
                        "collectNum", cn, "wrongNum", wn, "questionNum", cn, "currentPosition", 0, "totalCount", cn));
            }
            if (pc == 0) continue;
            out.add(Json.obj(parentId, Json.i(p, parentId), sec ? "chapterName" : "libraryName", Json.s(p, sec ? "chapterName" : "libraryName"),
                    "collectNum", pc, "wrongNum", pw, "isEnd", false, sec ? "sectionList" : "unitList", children));
        }
        return out;
    }

    // ---- wrong book ----

    /** WrongQuestionListResponseEntity: wrong counts by chapter/section (1), paper (2), library/unit (3) or course/lesson (7, 50). */
    private Object wrongCatalog(Req q, int major, int belongType) {
        State st = q.st;
        JsonObject u = q.user();
        List<JsonObject> wrongs = Json.filter(st.mine("wrongs", Json.i(u, "userId")), w -> !Json.b(w, "removed"));
        JsonArray out = new JsonArray();
        String parentTable, parentId, parentName, childTable, childId, childName, field;
        if (belongType == SECTION) {
            parentTable = "questionChapters"; parentId = "chapterId"; parentName = "chapterName";
            childTable = "questionSections"; childId = "sectionId"; childName = "sectionName"; field = "sectionId";
        } else if (belongType == UNIT) {
            parentTable = "libraries"; parentId = "libraryId"; parentName = "libraryName";
            childTable = "libraryUnits"; childId = "unitId"; childName = "unitName"; field = "unitId";
        } else if (belongType == PAPER) {
            for (JsonObject p : st.table("papers")) {
                if (!Catalog.inMajor(st, p, major)) continue;
                int n = count(st, wrongs, "examinationId", Json.i(p, "examinationId"));
                if (n > 0) out.add(Json.obj("id", Json.i(p, "examinationId"), "name", Json.s(p, "examinationName"), "wrongCount", n,
                        "childList", new JsonArray()));
            }
            return out;
        } else {
            parentTable = "courses"; parentId = "courseId"; parentName = "courseName";
            childTable = "resources"; childId = "resourceId"; childName = "resourceTitle"; field = "resourceId";
        }
        for (JsonObject p : st.table(parentTable)) {
            if (!Catalog.inMajor(st, p, major)) continue;
            JsonArray children = new JsonArray();
            int total = 0;
            for (JsonObject c : Json.filter(st.table(childTable), x -> Json.i(x, parentId) == Json.i(p, parentId))) {
                int n = count(st, wrongs, field, Json.i(c, childId));
                if (n == 0) continue;
                total += n;
                children.add(Json.obj("id", Json.i(c, childId), "name", Json.s(c, childName), "wrongCount", n,
                        "currentPosition", 0, "totalCount", n));
            }
            if (total > 0) out.add(Json.obj("id", Json.i(p, parentId), "name", Json.s(p, parentName), "wrongCount", total, "childList", children));
        }
        return out;
    }

    private static int count(State st, List<JsonObject> wrongs, String field, int id) {
        int n = 0;
        for (JsonObject w : wrongs) {
            JsonObject qu = st.find("questions", "questionId", Json.i(w, "questionId"));
            if (qu != null && Json.i(qu, field) == id) n++;
        }
        return n;
    }

    /** The wrong questions of a scope (dataId 0: all) as question views with wrongId. */
    private Object wrongQuery(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        int id = q.num("dataId", 0);
        Set<Integer> types = new HashSet<>();
        for (JsonElement e : Json.a(q.params, "belongTypeList")) types.add(e.getAsInt());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.mine("wrongs", Json.i(u, "userId"))) {
            if (Json.b(w, "removed")) continue;
            JsonObject qu = st.find("questions", "questionId", Json.i(w, "questionId"));
            if (qu == null) continue;
            int wb = Json.i(w, "belongType");
            boolean typeOk = types.isEmpty() || types.contains(wb) || (types.contains(7) || types.contains(COURSE_EXERCISE)) && (wb == VIDEO || wb == LIVE);
            if (!typeOk) continue;
            if (id != 0 && Json.i(w, "dataId") != id && originId(qu) != id) continue;
            out.add(view(st, u, qu, WRONG, 0));
        }
        return out;
    }

    /** CollectionAndWrongResponseEntity of the older wrong book: a section's wrong questions, kept or removed. */
    private Object wrongOfSection(Req q, int sectionId, boolean removed) {
        JsonObject u = q.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : q.st.mine("wrongs", Json.i(u, "userId"))) {
            if (Json.b(w, "removed") != removed) continue;
            JsonObject qu = q.st.find("questions", "questionId", Json.i(w, "questionId"));
            if (qu != null && (sectionId == 0 || Json.i(qu, "sectionId") == sectionId)) out.add(view(q.st, u, qu, WRONG, 0));
        }
        return out;
    }

    /** CoursePracticeResponseEntity.DataBean: a lesson's exercises. */
    private Object courseExercise(Req q) {
        JsonObject u = q.user();
        int rid = q.num("resourceId", 0);
        int bt = q.num("courseAttributeType", 1) == 2 ? LIVE : VIDEO;
        requireAccess(q.st, u, bt, rid);
        JsonObject l = q.st.find("resources", "resourceId", rid);
        JsonObject c = Catalog.course(q.st, Json.i(l, "courseId"));
        JsonArray list = views(q.st, u, scope(q.st, u, bt, rid), bt, rid);
        JsonObject pos = position(q.st, u, bt, rid);
        return Json.obj("majorId", Json.i(c, "majorId"), "majorName", Catalog.majorName(q.st, Json.i(c, "majorId")),
                "examUseTime", pos == null ? 0 : Json.i(pos, "examUseTime"),
                "userExamPosition", pos == null ? 0 : Json.i(pos, "userExamPosition"), "questionVOList", list);
    }

    // ---- practice history (QuestionRecordNewResponseEntity, QuestionRecordResponseEntity) ----

    /** The scope's name and its parent's (chapter, library, course), and its major. */
    static String[] scopeNames(State st, int bt, int id) {
        if (bt == SECTION) {
            JsonObject s = st.find("questionSections", "sectionId", id);
            JsonObject c = s == null ? null : st.find("questionChapters", "chapterId", Json.i(s, "chapterId"));
            return new String[]{Json.s(s, "sectionName", ""), Json.s(c, "chapterName", ""), String.valueOf(Json.i(c, "majorId"))};
        }
        if (bt == PAPER || bt == RANDOM || bt == SIMULATION) {
            JsonObject p = st.find("papers", "examinationId", id);
            return new String[]{Json.s(p, "examinationName", ""), "试卷模拟", String.valueOf(Json.i(p, "majorId"))};
        }
        if (bt == UNIT) {
            JsonObject un = st.find("libraryUnits", "unitId", id);
            JsonObject l = un == null ? null : st.find("libraries", "libraryId", Json.i(un, "libraryId"));
            return new String[]{Json.s(un, "unitName", ""), Json.s(l, "libraryName", ""), String.valueOf(Json.i(l, "majorId"))};
        }
        if (bt == VIDEO || bt == LIVE || bt == COURSE_EXERCISE) {
            JsonObject r = st.find("resources", "resourceId", id);
            JsonObject c = r == null ? null : Catalog.course(st, Json.i(r, "courseId"));
            return new String[]{Json.s(r, "resourceTitle", ""), Json.s(c, "courseName", ""), String.valueOf(Json.i(c, "majorId"))};
        }
        if (bt == DAILY) return new String[]{"每日一测", State.today(), String.valueOf(id)};
        return new String[]{BelongName.of(bt), "", "0"};
    }

    static boolean inMajor(State st, JsonObject pos, int major) {
        if (major == 0) return true;
        JsonObject row = Json.obj("majorId", Integer.parseInt(scopeNames(st, Json.i(pos, "belongType"), Json.i(pos, "dataId"))[2]));
        return Catalog.inMajor(st, row, major);
    }

    private Object history(Req q, boolean sectionsOnly) {
        State st = q.st;
        JsonObject u = q.user();
        int major = q.num("majorId", 0);
        List<JsonObject> rows = Json.filter(st.mine("positions", Json.i(u, "userId")), p -> (!sectionsOnly || Json.i(p, "belongType") == SECTION)
                && Json.i(p, "belongType") < WRONG && inMajor(st, p, major));
        rows.sort((a, b) -> Json.s(b, "time", "").compareTo(Json.s(a, "time", "")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            int bt = Json.i(p, "belongType"), id = Json.i(p, "dataId");
            String[] names = scopeNames(st, bt, id);
            JsonObject v = Json.obj("dataId", id, "recordType", bt, "dataName", names[0], "parentDataName", names[1],
                    "recordTime", Json.s(p, "time", ""), "userExamPosition", Json.i(p, "userExamPosition"),
                    "questionNum", scope(st, u, bt, id).size(), "sectionId", id, "sectionName", names[0]);
            JsonObject r = bt == VIDEO || bt == LIVE || bt == COURSE_EXERCISE ? st.find("resources", "resourceId", id) : null;
            if (r != null) {
                v.addProperty("courseId", Json.i(r, "courseId"));
                v.addProperty("resourceId", id);
                v.addProperty("resourceAttributeType", Json.i(r, "resourceAttributeType"));
                v.addProperty("courseAttributeType", Json.i(Catalog.course(st, Json.i(r, "courseId")), "courseAttributeType"));
            }
            out.add(v);
        }
        return out;
    }

    /** Names of the collection scopes. */
    static final class BelongName {
        static String of(int bt) {
            return bt == WRONG ? "错题集" : bt == FAVORITE ? "我的收藏" : "练习";
        }
    }

    static int chapterOf(State st, JsonObject qu) {
        JsonObject sec = st.find("questionSections", "sectionId", Json.i(qu, "sectionId"));
        return sec == null ? 0 : Json.i(sec, "chapterId");
    }

    static List<JsonObject> wrongQuestions(State st, JsonObject u, boolean removed) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.mine("wrongs", Json.i(u, "userId"))) {
            if (Json.b(w, "removed") != removed) continue;
            JsonObject qu = st.find("questions", "questionId", Json.i(w, "questionId"));
            if (qu != null) out.add(qu);
        }
        return out;
    }

    /** CollectionDetailResponseEntity: how many of the given questions each section of a chapter holds. */
    static List<JsonObject> sectionCounts(State st, int chapterId, List<JsonObject> questions) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : sortedBy(Json.filter(st.table("questionSections"), x -> Json.i(x, "chapterId") == chapterId), "sort")) {
            int n = Json.filter(questions, x -> Json.i(x, "sectionId") == Json.i(sec, "sectionId")).size();
            if (n > 0) out.add(Json.obj("sectionId", Json.i(sec, "sectionId"), "sectionName", Json.s(sec, "sectionName"), "questionNum", n));
        }
        return out;
    }

    /** WrongChapterResponseEntity: chapters with wrong questions (kept, or removed ones), and the removed count. */
    private Object wrongChapters(Req q, int major, boolean removed) {
        JsonObject u = q.user();
        List<JsonObject> qs = wrongQuestions(q.st, u, removed);
        JsonArray chapters = new JsonArray();
        for (JsonObject ch : sortedBy(q.st.table("questionChapters"), "sort")) {
            if (!Catalog.inMajor(q.st, ch, major)) continue;
            int n = Json.filter(qs, x -> chapterOf(q.st, x) == Json.i(ch, "chapterId")).size();
            if (n > 0) chapters.add(Json.obj("chapterId", Json.i(ch, "chapterId"), "chapterName", Json.s(ch, "chapterName"),
                    "examNum", n, "questionNum", n, "completedNum", 0));
        }
        return Json.obj("removeNum", wrongQuestions(q.st, u, true).size(), "chapterVOList", chapters);
    }
}
