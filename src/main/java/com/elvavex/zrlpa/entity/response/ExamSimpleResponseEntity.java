/*
 * Holds a status code, a message, a success flag and a data block with the set's id, its question
 * count and the saved position.
 */
package com.elvavex.zrlpa.entity.response;

/**
 * 每日一测概要：试题数与做到的位置
 */
public class ExamSimpleResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public int dataId;
        public int questionNum;
        public int userExamPosition;
    }
}
