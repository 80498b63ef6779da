/*
 * Holds a reply envelope with a list of DataBean records, each giving a subject's id, name and
 * major id plus exam numbers such as time, count, scores and rates.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class GetExamSubjectResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int passStandardScore;
        public int examNum;
        public int examTime;
        public int multipleRate;
        public int subjectId;
        public String subjectName;
        public int singleRate;
        public int shareOptionRate;
        public int shareQuestionRate;
        public int examScore;
        public int majorId;
    }
}
