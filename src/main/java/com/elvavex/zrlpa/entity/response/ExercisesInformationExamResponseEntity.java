/*
 * Holds a status code, a message, a success flag and a list of papers, each with its id, name, buy
 * flag, record number, sell price and sell type.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class ExercisesInformationExamResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {
        public boolean buyFlag;
        public int examinationId;
        public String examinationName;
        public int recordNumber;
        public double sellPrice;
        public int sellType;
    }
}
