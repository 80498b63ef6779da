/*
 * Holds a ranking reply: a status code, a message and a success flag, then a list of question
 * records, each with its id, title, wrong rate and answer count.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * 疑难易错排行
 */
public class ErrorProneResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public List<RecordVOListBean> recordVOList;

        public static class RecordVOListBean {
            public int questionId;
            public String questionTitle;
            public int wrongRate;
            public int answerNumber;
        }
    }
}
