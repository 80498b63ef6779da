/*
 * Models a day-grouped history reply as nested classes: each DataEntity is one day, holding
 * CourseRecordListEntity rows for the courses watched that day, and each row holds a
 * ResourceEntity with the title of the lesson last watched. Every field has only a getter and no
 * setter or constructor, so whatever fills these objects must write the private fields directly.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * Reply of /app/course/record/all/query: the viewing records grouped by day (recordDate), each with
 * the watched courses and the lesson last watched.
 */
public class MineCourseRecordMoreResponseEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataEntity> getData() { return data; }

    public static class DataEntity {
        /**
         * A day key as a string; the grouping by day already comes with the reply and this class
         * does none.
         */
        private String recordDate;
        private List<CourseRecordListEntity> courseRecordList;

        public String getRecordDate() { return recordDate; }
        public List<CourseRecordListEntity> getCourseRecordList() { return courseRecordList; }

        public static class CourseRecordListEntity {
            private int courseId;
            private int courseClassId;
            /**
             * Resource id that pairs with resource below, whose title names the same last-watched
             * lesson.
             */
            private int currentCourseResourceId;
            private String courseName;
            private String coverKey;
            private String majorName;
            /**
             * Null when the reply omits it, so getResource().getCourseResourceTitle() needs a null
             * check first.
             */
            private ResourceEntity resource;

            public int getCourseId() { return courseId; }
            public int getCourseClassId() { return courseClassId; }
            public int getCurrentCourseResourceId() { return currentCourseResourceId; }
            public String getCourseName() { return courseName; }
            public String getCoverKey() { return coverKey; }
            public String getMajorName() { return majorName; }
            public ResourceEntity getResource() { return resource; }

            public static class ResourceEntity {
                private String courseResourceTitle;

                public String getCourseResourceTitle() { return courseResourceTitle; }
            }
        }
    }
}
