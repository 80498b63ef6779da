/*
 * Parses a class's course list: data wraps courseList, and each CourseListBean gives one course's
 * name, type code, credit and cover key. Callers can only read these fields; the parser fills
 * them.
 */
package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * Course list of a class, as CourseListAdapter shows it.
 */
public class CourseListResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() { return courseList; }

        public static class CourseListBean {
            private String courseName;
            private int courseType;
            /**
             * A string, so a credit such as "1.5" arrives unchanged instead of being parsed into a
             * number.
             */
            private String credit;
            private String coverKey;

            public String getCourseName() { return courseName; }
            public int getCourseType() { return courseType; }
            public String getCredit() { return credit; }
            public String getCoverKey() { return coverKey; }
        }
    }
}
