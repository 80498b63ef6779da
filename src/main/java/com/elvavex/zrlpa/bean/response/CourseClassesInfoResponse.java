/*
 * Holds one course class as parsed from the reply: code and msg give the outcome, and data gives
 * the class's id, name, poster key, price and specified time.
 */
package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /app/course/classes/course/detail/{id}: the class that is about to be bought.
 */
public class CourseClassesInfoResponse {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int courseClassId;
        private String className;
        private String posterKey;
        /**
         * The price and the time below are kept as the server's strings; nothing here parses them.
         */
        private String classPrice;
        private String classSpecifyTime;

        public int getCourseClassId() { return courseClassId; }
        public String getClassName() { return className; }
        public String getPosterKey() { return posterKey; }
        public String getClassPrice() { return classPrice; }
        public String getClassSpecifyTime() { return classSpecifyTime; }
    }
}
