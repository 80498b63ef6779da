/*
 * Stand-in for the app's server (question part): exam centre lists, machine and written
 * mock exams (random papers drawn per subject), error-prone questions and their answer statistics,
 * high-frequency points, library details and collected homework. Works on the tables of
 * QuestionRoutes (questions, papers, libraries, answers, examResults, collects) plus the seed tables
 * examSubjects {subjectId, subjectName, majorId, examNum, examTime (minutes), examScore,
 * passStandardScore} and questionPoints {questionPointId, chapterId, pointTitle, pointContent}.
 * A random exam is a new free paper (randomFlag, examinationType 1 machine / 2 written) holding
 * copies of questions drawn from the subject's major; its examinationId is the app's recordId, so
 * the practice, marking, result and ranking paths of QuestionRoutes serve it as belongType 4.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class QuestionExamRoutes implements Routes {

    private final Random random = new Random();

    @Override
    public void register(Router r) {
        // exam centre (E/function/exercises): chapters, libraries and papers of a major
        r.add("/app/question/query/chapter/notBuy", q -> {
            JsonObject u = q.user();
            int major = q.num("majorId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : QuestionRoutes.sortedBy(q.st.table("questionChapters"), "sort")) {
                if (Catalog.inMajor(q.st, ch, major)) out.add(QuestionRoutes.chapterView(q.st, u, ch));
            }
            return out;
        });
        r.add("/app/examination/library/query", q -> {
            JsonObject u = q.user();
            int major = q.num("majorId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : q.st.table("libraries")) {
                if (Catalog.inMajor(q.st, l, major)) out.add(libraryView(q.st, u, l));
            }
            return out;
        });
        r.add("/app/examination/query", q -> papers(q, q.num("majorId", 0), 0));
        r.add("/app/examination/query/type/notBuy", q -> papers(q, q.num("majorId", 0), 1));
        r.add("/app/question/library/detail/{id}", q -> {
            JsonObject u = q.user();
            JsonObject l = q.st.get("libraries", "libraryId", q.ivar("id"), "题库不存在");
            JsonObject v = libraryView(q.st, u, l);
            v.addProperty("boughtFlag", Json.b(v, "buyFlag"));
            v.addProperty("description", Json.s(l, "description", ""));
            v.addProperty("majorName", Catalog.majorName(q.st, Json.i(l, "majorId")));
            return v;
        });
        // mock exams
        r.add("/app/question/examination/subject/query/{majorId}", q -> {
            q.user();
            int major = q.ivar("majorId");
            return Json.filter(q.st.table("examSubjects"), s -> Catalog.inMajor(q.st, s, major));
        });
        r.add("/app/examination/query/examination/random", this::drawPaper);
        r.add("/app/examination/query/question", q -> {
            JsonObject u = q.user();
            int id = q.num("recordId", 0);
            JsonObject p = q.st.get("papers", "examinationId", id, "试卷不存在");
            Api.require(Json.i(p, "userId") == Json.i(u, "userId"), "试卷不存在");
            List<JsonObject> qs = QuestionRoutes.scope(q.st, u, QuestionRoutes.RANDOM, id);
            JsonArray list = new JsonArray();
            for (int i = 0; i < qs.size(); i++) {
                JsonObject v = QuestionRoutes.view(q.st, u, qs.get(i), QuestionRoutes.RANDOM, id);
                v.addProperty("currentQuestionPosition", i);
                v.addProperty("currentQuestionCount", qs.size());
                list.add(v);
            }
            return list;
        });
        r.add("/app/examination/add/record", q -> {
            JsonObject u = q.user();
            int id = q.num("recordId", 0);
            JsonObject p = q.st.get("papers", "examinationId", id, "试卷不存在");
            int score = 0, total = 0;
            for (JsonObject qu : QuestionRoutes.scope(q.st, u, QuestionRoutes.RANDOM, id)) {
                int pt = Json.i(qu, "point", 1);
                total += pt;
                JsonObject a = QuestionRoutes.answer(q.st, u, QuestionRoutes.RANDOM, id, Json.i(qu, "questionId"));
                if (a != null && Json.b(a, "answerFlag")) score += pt;
            }
            q.st.table("examResults").add(Json.obj("resultId", q.st.nextId("examResults", "resultId"), "userId", Json.i(u, "userId"),
                    "belongType", QuestionRoutes.RANDOM, "dataId", id, "examUseTime", q.num("examUseTime", 0), "userScore", score,
                    "totalScore", total, "subjectId", Json.i(p, "subjectId"), "createTime", State.now()));
            return Json.obj("userScore", score, "totalScore", total);
        });
        r.add("/app/examination/query/record", q -> {
            JsonObject u = q.user();
            int type = q.num("examinationType", 1), major = q.num("majorId", 0);
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> mine = q.st.mine("examResults", Json.i(u, "userId"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject res = mine.get(i);
                JsonObject p = q.st.find("papers", "examinationId", Json.i(res, "dataId"));
                if (p == null || !Json.b(p, "randomFlag") || Json.i(p, "examinationType") != type
                        || (major != 0 && !Catalog.inMajor(q.st, p, major))) continue;
                int total = Json.i(res, "totalScore");
                out.add(Json.obj("dataId", Json.i(p, "examinationId"), "recordId", Json.i(res, "dataId"),
                        "recordTime", Json.s(res, "createTime"), "recordTitle", Json.s(p, "examinationName"),
                        "rightRate", total == 0 ? 0f : Json.i(res, "userScore") * 100f / total, "score", Json.i(res, "userScore")));
            }
            return Api.page(out, q);
        });
        r.add("/app/examination/user/record/rank", q -> {
            JsonObject u = q.user();
            int id = q.num("recordId", 0);
            JsonObject p = q.st.get("papers", "examinationId", id, "试卷不存在");
            JsonObject mine = null;
            for (JsonObject res : q.st.mine("examResults", Json.i(u, "userId"))) {
                if (Json.i(res, "dataId") == id) mine = res;
            }
            Api.require(mine != null, "考试记录不存在");
            // share of the subject's exam results that scored higher than this one, in percent
            int higher = 0, all = 0;
            for (JsonObject res : q.st.table("examResults")) {
                if (Json.i(res, "belongType") != QuestionRoutes.RANDOM || Json.i(res, "subjectId") != Json.i(p, "subjectId")) continue;
                all++;
                if (Json.i(res, "userScore") > Json.i(mine, "userScore")) higher++;
            }
            return Json.obj("dataId", id, "userScore", Json.i(mine, "userScore"), "totalScore", Json.i(mine, "totalScore"),
                    "examUseTime", String.valueOf(Json.i(mine, "examUseTime")), "userRankNum", all == 0 ? 0 : higher * 100 / all,
                    "nickName", Json.s(u, "nickName", ""), "avatarKey", Json.s(u, "avatarUrl", ""));
        });
        // error-prone questions: the ones most often answered wrong
        r.add("/app/question/difficult/query/{majorId}", q -> {
            q.user();
            int major = q.ivar("majorId");
            List<JsonObject> qs = Json.filter(q.st.table("questions"), x -> Json.i(x, "answerWrongNum") > 0
                    && (major <= 0 || Catalog.inMajor(q.st, x, major)));
            qs.sort((a, b) -> Integer.compare(wrongRate(b), wrongRate(a)));
            JsonArray list = new JsonArray();
            for (JsonObject x : qs.subList(0, Math.min(10, qs.size()))) {
                list.add(Json.obj("questionId", Json.i(x, "questionId"), "questionTitle", Json.s(x, "questionTitle", ""),
                        "wrongRate", wrongRate(x), "answerNumber", Json.i(x, "answerRightNum") + Json.i(x, "answerWrongNum")));
            }
            return Json.obj("recordVOList", list);
        });
        r.add("/app/question/query/detail/{id}", q -> {
            q.user();
            JsonObject qu = q.st.get("questions", "questionId", q.ivar("id"), "试题不存在");
            JsonObject v = detail(q.st, qu);
            JsonArray children = new JsonArray();
            for (JsonElement e : Json.a(qu, "questionList")) children.add(detail(q.st, e.getAsJsonObject()));
            v.add("questionList", children);
            for (String k : new String[]{"resourceFileIdVideoQuestionTitleKey", "resourceFileIdAudioKey", "resourceFileIdVideoKey"}) {
                v.addProperty(k, Json.s(qu, k, ""));
            }
            return v;
        });
        r.add("/app/question/file/query", q -> {
            q.user();
            String key = q.str("videoId");
            boolean known = key != null && !key.isEmpty() && Json.first(q.st.table("questions"), x ->
                    key.equals(Json.s(x, "resourceFileIdVideoQuestionTitleKey", "")) || key.equals(Json.s(x, "resourceFileIdAudioKey", ""))
                            || key.equals(Json.s(x, "resourceFileIdVideoKey", ""))) != null;
            Api.require(known, "音视频不存在");
            return Json.obj("playAuth", "", "videoMeta", Json.obj("videoId", key, "coverURL", ""));
        });
        // high-frequency points
        r.add("/app/question/point/queryChapter/{majorId}", q -> {
            q.user();
            int major = q.ivar("majorId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : QuestionRoutes.sortedBy(q.st.table("questionChapters"), "sort")) {
                int id = Json.i(ch, "chapterId");
                if (Catalog.inMajor(q.st, ch, major) && Json.first(q.st.table("questionPoints"), x -> Json.i(x, "chapterId") == id) != null) {
                    out.add(Json.obj("chapterId", id, "chapterName", Json.s(ch, "chapterName")));
                }
            }
            return out;
        });
        r.add("/app/question/point/query/{chapterId}", q -> {
            q.user();
            int id = q.ivar("chapterId");
            return Json.filter(q.st.table("questionPoints"), x -> Json.i(x, "chapterId") == id);
        });
        // collected questions of a bought course: its lessons' exercises
        r.add("/app/question/new/collect/homework", q -> {
            JsonObject u = q.user();
            int courseId = q.num("goodsId", 0);
            JsonObject c = q.st.get("courses", "courseId", courseId, "课程不存在");
            List<JsonObject> collected = QuestionRoutes.collectedQuestions(q.st, u);
            JsonArray resources = new JsonArray();
            for (JsonObject l : Catalog.lessons(q.st, courseId)) {
                int rid = Json.i(l, "resourceId");
                int n = Json.filter(collected, x -> Json.i(x, "resourceId") == rid).size();
                if (n > 0) resources.add(Json.obj("resourceId", rid, "resourceName", Json.s(l, "resourceTitle"), "collectNum", n));
            }
            JsonArray courses = new JsonArray();
            if (resources.size() > 0) {
                courses.add(Json.obj("courseId", courseId, "courseName", Json.s(c, "courseName"),
                        "courseAttributeType", q.num("goodsType", 1), "resourceList", resources));
            }
            return Json.obj("exerciseList", courses, "paperList", new JsonArray());
        });
    }

    private static int wrongRate(JsonObject qu) {
        int all = Json.i(qu, "answerRightNum") + Json.i(qu, "answerWrongNum");
        return all == 0 ? 0 : Json.i(qu, "answerWrongNum") * 100 / all;
    }

    /** ErrorProneDetailResponseEntity.DataBean: a question with how often each option was chosen. */
    private static JsonObject detail(State st, JsonObject qu) {
        int qid = Json.i(qu, "questionId");
        JsonArray opts = new JsonArray();
        JsonArray src = Json.a(qu, "optionList");
        for (int i = 0; i < src.size(); i++) {
            JsonObject o = src.get(i).getAsJsonObject();
            int idx = i, n = 0;
            for (JsonObject a : st.table("answers")) {
                if (Json.i(a, "questionId") == qid && QuestionRoutes.indexes(Json.s(a, "userAnswer", "")).contains(idx)) n++;
            }
            opts.add(Json.obj("optionName", Json.s(o, "optionName"), "rightFlag", Json.b(o, "rightFlag"), "selectNum", n));
        }
        return Json.obj("questionId", qid, "questionType", Json.i(qu, "questionType", 1),
                "questionHtmlTitle", Json.s(qu, "questionHtmlTitle", ""), "questionHtmlResolution", Json.s(qu, "questionHtmlResolution", ""),
                "resourceFileIdAudioKey", Json.s(qu, "resourceFileIdAudioKey", ""), "resourceFileIdVideoKey", Json.s(qu, "resourceFileIdVideoKey", ""),
                "optionList", opts);
    }

    private static JsonObject libraryView(State st, JsonObject u, JsonObject l) {
        int lid = Json.i(l, "libraryId");
        JsonObject v = Json.copy(l);
        int units = Json.filter(st.table("libraryUnits"), x -> Json.i(x, "libraryId") == lid).size();
        int users = 0;
        List<Integer> seen = new ArrayList<>();
        for (JsonObject a : st.table("answers")) {
            if (Json.i(a, "belongType") != QuestionRoutes.UNIT || seen.contains(Json.i(a, "userId"))) continue;
            JsonObject un = st.find("libraryUnits", "unitId", Json.i(a, "dataId"));
            if (un != null && Json.i(un, "libraryId") == lid) {
                seen.add(Json.i(a, "userId"));
                users++;
            }
        }
        v.addProperty("buyFlag", Catalog.owns(st, u, "library", lid));
        v.addProperty("unitNum", units);
        v.addProperty("recordNumber", users);
        return v;
    }

    /** Papers of a major (not the drawn ones); type 0: any examinationType. */
    private static Object papers(Req q, int major, int type) {
        JsonObject u = q.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : q.st.table("papers")) {
            if (Json.b(p, "randomFlag") || !Catalog.inMajor(q.st, p, major) || (type != 0 && Json.i(p, "examinationType") != type)) continue;
            int eid = Json.i(p, "examinationId");
            List<Integer> users = new ArrayList<>();
            for (JsonObject res : q.st.table("examResults")) {
                if (Json.i(res, "dataId") == eid && Json.i(res, "belongType") == QuestionRoutes.PAPER && !users.contains(Json.i(res, "userId"))) {
                    users.add(Json.i(res, "userId"));
                }
            }
            JsonObject v = Json.copy(p);
            v.addProperty("buyFlag", Catalog.owns(q.st, u, "paper", eid));
            v.addProperty("recordNumber", users.size());
            v.addProperty("rankNumber", users.size());
            out.add(v);
        }
        return out;
    }

    /** MachineMockExamDetailResponseEntity.DataBean: a new random paper of a subject for this user. */
    private Object drawPaper(Req q) {
        State st = q.st;
        JsonObject u = q.user();
        JsonObject s = st.get("examSubjects", "subjectId", q.num("subjectId", 0), "考试科目不存在");
        int major = Json.i(s, "majorId");
        List<JsonObject> pool = Json.filter(st.table("questions"), x -> Json.i(x, "sectionId") != 0 && Catalog.inMajor(st, x, major));
        if (pool.isEmpty()) throw Api.fail(16001, "试题不存在");
        Collections.shuffle(pool, random);
        List<JsonObject> drawn = pool.subList(0, Math.min(Json.i(s, "examNum", 10), pool.size()));
        int id = st.nextId("papers", "examinationId");
        int type = q.num("examinationType", 1);
        st.table("papers").add(Json.obj("examinationId", id, "examinationName", Json.s(s, "subjectName") + (type == 2 ? "笔试模拟" : "机考模拟"),
                "majorId", major, "subjectId", Json.i(s, "subjectId"), "examinationType", type, "randomFlag", true,
                "userId", Json.i(u, "userId"), "sellType", 1, "sellPrice", 0, "crossPrice", 0, "totalTime", Json.i(s, "examTime")));
        int score = 0;
        for (JsonObject x : drawn) {
            JsonObject c = Json.copy(x, "sectionId", "answerRightNum", "answerWrongNum");
            c.addProperty("questionId", st.nextId("questions", "questionId"));
            c.addProperty("examinationId", id);
            st.table("questions").add(c);
            score += Json.i(x, "point", 1);
        }
        return Json.obj("recordId", id, "subjectName", Json.s(s, "subjectName"), "majorName", Catalog.majorName(st, major),
                "examTime", Json.i(s, "examTime"), "examScore", score, "passStandardScore", Json.i(s, "passStandardScore"),
                "questionNumber", drawn.size());
    }
}
