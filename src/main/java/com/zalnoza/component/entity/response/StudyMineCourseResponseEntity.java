/*
 * Getter-only reply that splits the user's courses into plans, classes and single courses.
 * Classes, single courses and each plan's two lists all reuse MineCourseEntity, so one row type
 * can render every list. A plan carries only a name, a major name and its two lists.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.component.entity.MineCourseEntity;

import java.util.List;

/**
 * Reply of /app/study/course/new/query: the user's plans, classes and single courses.
 */
public class StudyMineCourseResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    /**
     * May be null if the reply carries no data; a success code does not rule that out, since the
     * fields are independent.
     */
    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<PlanListEntity> planList;
        private List<MineCourseEntity> classList;
        private List<MineCourseEntity> courseList;

        public List<PlanListEntity> getPlanList() { return planList; }
        public List<MineCourseEntity> getClassList() { return classList; }
        public List<MineCourseEntity> getCourseList() { return courseList; }

        public static class PlanListEntity {
            private String planName;
            private String majorName;
            private List<MineCourseEntity> planClassList;
            private List<MineCourseEntity> planCourseList;

            public String getPlanName() { return planName; }
            public String getMajorName() { return majorName; }
            public List<MineCourseEntity> getPlanClassList() { return planClassList; }
            public List<MineCourseEntity> getPlanCourseList() { return planCourseList; }
        }
    }
}
