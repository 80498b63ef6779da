/*
 * Holds the reply code, message and a list of recently watched courses, each with an id, a name, a
 * cover key and an attribute type. Only getters exist, so the order of data is exactly the reply's
 * order.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * Reply of /app/course/record/query/{num}: the courses the user watched last, newest first.
 */
public class MineCourseRecordResponseEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataEntity> getData() { return data; }

    public static class DataEntity {
        private int courseId;
        private String courseName;
        private String coverKey;
        private int courseAttributeType;

        public int getCourseId() { return courseId; }
        public String getCourseName() { return courseName; }
        public String getCoverKey() { return coverKey; }
        public int getCourseAttributeType() { return courseAttributeType; }
    }
}
