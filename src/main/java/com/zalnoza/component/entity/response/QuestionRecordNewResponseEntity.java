/*
 * Wraps a status code, a message and a success flag around a list of record entries. Each entry
 * has ids, names, a time string, counts and integer type codes, all held in public fields.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 类描述:答题记录
 */

public class QuestionRecordNewResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int dataId;
        public String dataName;
        public String recordTime;
        public int courseId;
        public int resourceId;
        public int userExamPosition;
        public int recordType;
        public int questionNum;
        public String parentDataName;
        public int courseAttributeType;
        public int resourceAttributeType;
    }
}
