/*
 * Public fields only: the reply status plus one record per section with course and section ids, a
 * record time string, the user's position in it and the section's question count.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 章节做题记录
 */
public class QuestionRecordResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {
        public int courseId;
        public int sectionId;
        public String sectionName;
        public String recordTime;
        public int userExamPosition;
        public int questionNum;
    }
}
