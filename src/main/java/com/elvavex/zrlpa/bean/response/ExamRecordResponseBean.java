package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * The user's exam papers, listed by name in the exam wheel.
 */
public class ExamRecordResponseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public static class DataBean {
        private String paperName;

        public String getPaperName() {
            return paperName;
        }
    }
}
