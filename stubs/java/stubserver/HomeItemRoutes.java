/*
 * Stand-in for the app's server (issue 5): the lists of the older home item pages
 * (function/home HomeItemCommendFragment, HomeItemSpecialCourseFragment, HomeItemCourseClassFragment):
 * a major's courses and classes on sale, the first three as the recommendation and all of them
 * under "more". Tables: courses, classes (through Catalog's views).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class HomeItemRoutes implements Routes {

    private static final int RECOMMENDED = 3;

    @Override
    public void register(Router r) {
        r.add("/app/index/course/{majorId}", q -> courses(q, RECOMMENDED));
        r.add("/app/index/course/more/{majorId}", q -> courses(q, Integer.MAX_VALUE));
        r.add("/app/index/recommend/classes/{majorId}", q -> classes(q, RECOMMENDED));
        r.add("/app/index/classes/{majorId}", q -> classes(q, Integer.MAX_VALUE));
    }

    /** SpecialCourseRespEntity.DataEntity: Catalog's course view plus the two display flags. */
    private Object courses(Req q, int limit) {
        int major = q.ivar("majorId");
        JsonObject user = q.userOrNull();
        List<JsonObject> rows = Json.filter(q.st.table("courses"), c -> Catalog.inMajor(q.st, c, major));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows.subList(0, Math.min(limit, rows.size()))) {
            JsonObject v = Catalog.courseView(q.st, c, user);
            v.addProperty("displaySignUpFlag", true);
            v.addProperty("recommendFlag", limit == RECOMMENDED);
            out.add(v);
        }
        return out;
    }

    /** CourseClassRespEntity.DataEntity: Catalog's class view under that entity's names. */
    private Object classes(Req q, int limit) {
        int major = q.ivar("majorId");
        JsonObject user = q.userOrNull();
        List<JsonObject> rows = Json.filter(q.st.table("classes"), c -> Catalog.inMajor(q.st, c, major));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows.subList(0, Math.min(limit, rows.size()))) {
            JsonObject v = Catalog.classView(q.st, c, user);
            v.addProperty("courseClassType", Json.i(c, "classCourseType"));
            v.addProperty("enrollmentFlag", true);
            JsonArray types = new JsonArray();
            for (int cid : Json.ints(c, "courseIds")) {
                JsonObject course = Catalog.course(q.st, cid);
                if (course != null && !types.contains(course.get("courseType"))) types.add(course.get("courseType"));
            }
            v.add("courseTypes", types);
            out.add(v);
        }
        return out;
    }
}
