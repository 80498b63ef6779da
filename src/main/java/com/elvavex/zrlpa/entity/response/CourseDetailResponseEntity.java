/*
 * Reply for one plan's detail, built from public mutable fields. It holds the plan's name, brief,
 * course count and description, then a list of classes, each with its lecturers, and a list of
 * single courses. Nothing here computes values, and omitted fields keep 0, false or null.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of a plan's detail: its classes and courses.
 */
public class CourseDetailResponseEntity {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String planName;
        public String planBrief;
        public int courseCount;
        public String description;
        /**
         * Either list may be null when absent, so both need a null check before iteration.
         */
        public List<CourseClassListBean> courseClassList;
        public List<CourseListBean> courseList;

        public static class CourseClassListBean {
            public int courseClassId;
            public String className;
            public String classIntro;
            public int classCourseType;
            public String beginTime;
            public int courseHours;
            public boolean completedFlag;
            public List<LecturerListBean> lecturerList;

            public static class LecturerListBean {
                public int lecturerId;
                public String fullName;
                public String stageName;
                public String headPicUrl;
            }
        }

        public static class CourseListBean {
            public int courseId;
            public String courseName;
            public String courseIntro;
            public int courseAttributeType;
            public String beginTime;
            public int courseCount;
            public boolean completedFlag;
            public int lecturerId;
            public String stageName;
            public String headPicKey;
            /**
             * An int here, while CourseSystemRespEntity's course entry holds outlineYear as a
             * String, so moving the value between the two needs a conversion.
             */
            public int outlineYear;
        }
    }
}
