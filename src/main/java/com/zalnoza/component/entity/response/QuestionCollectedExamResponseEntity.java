/*
 * Public fields only: the reply status and, per exam paper, its id, name and count of collected
 * questions; papers have no node behaviour and form a flat list.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 按试卷分组的收藏试题
 */
public class QuestionCollectedExamResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {
        public int examinationId;
        public String examinationName;
        public int collectNum;
    }
}
