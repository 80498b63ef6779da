/*
 * Parses one exam record for a class: the paper name and category, the open window, the status,
 * how often the user sat the exam, their score and whether they passed.
 */
package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /app/user/paper/exam/info/{courseClassId}: the class's exam and the user's result in
 * it. status: 1 未开始, 2 进行中, 3 已结束 (ExamStatusConst).
 */
public class ExamRecordResponseNewBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String paperName;
        private int courseCategory;
        /**
         * Both window bounds are strings in the server's format; nothing here parses them into
         * times.
         */
        private String openStartTime;
        private String openEndTime;
        private int status;
        private int examCount;
        /**
         * Left unset it is 0, the same value as a real score of zero.
         */
        private int userScore;
        private boolean passFlag;

        public String getPaperName() { return paperName; }
        public int getCourseCategory() { return courseCategory; }
        public String getOpenStartTime() { return openStartTime; }
        public String getOpenEndTime() { return openEndTime; }
        public int getStatus() { return status; }
        public int getExamCount() { return examCount; }
        public int getUserScore() { return userScore; }
        public boolean isPassFlag() { return passFlag; }
    }
}
