/*
 * Reply of wrong questions grouped by course, with the same shape as the collected-course reply:
 * plans as expandable nodes over course rows, plus flat class and course lists of leaf rows. The
 * classes are separate types, so instances of the two replies are not interchangeable.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 按课程分组的错题：计划（下含精品班、专项课）、精品班、专项课
 */
public class WrongQuestionCourseResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public List<PlanListBean> planList;
        public List<CourseListBean> classList;
        public List<CourseListBean> courseList;

        public static class PlanListBean extends BaseExpandNode {
            public int planId;
            public String planName;
            public String majorName;
            public boolean isEnd;
            public List<CourseListBean> planClassList;
            public List<CourseListBean> planCourseList;
            public List<BaseNode> childNodeList;

            @Override
            public List<BaseNode> getChildNode() {
                // Returns childNodeList, which is separate from planClassList and planCourseList;
                // a plan shows children only once they are merged into it, and while it is null
                // the plan has none.
                return childNodeList;
            }
        }

        public static class CourseListBean extends BaseNode {
            public int courseId;
            public int courseAttributeType;
            public String courseName;
            public boolean lastFlag;

            @Override
            public List<BaseNode> getChildNode() {
                // Null keeps every course row a leaf in the node tree.
                return null;
            }
        }
    }
}
