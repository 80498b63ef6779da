/*
 * Holds a reply whose single DataBean carries one record's score, exam time, pass score, question
 * count and major and subject names, all as public fields.
 */
package com.elvavex.zrlpa.entity.response;

public class MachineMockExamDetailResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public int examScore;
        public int examTime;
        public String majorName;
        public int passStandardScore;
        public int questionNumber;
        public int recordId;
        public String subjectName;
    }
}
