/*
 * Holds the user's courses for one class and type: code and msg give the outcome, and data has one
 * entry per course with its cover key, progress and last studied resource. There are no setters,
 * so values come only from code that fills the fields directly.
 */
package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * Reply of /app/user/course/class/course/list: the user's courses of one class and type.
 */
public class UserCourseListResponseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int courseId;
        private String courseName;
        private String coverKey;
        private int learnProcess;
        private String lastStudyResourceName;
        private String credit;

        public int getCourseId() { return courseId; }
        public String getCourseName() { return courseName; }
        public String getCoverKey() { return coverKey; }
        public int getLearnProcess() { return learnProcess; }
        public String getLastStudyResourceName() { return lastStudyResourceName; }
        public String getCredit() { return credit; }
    }
}
