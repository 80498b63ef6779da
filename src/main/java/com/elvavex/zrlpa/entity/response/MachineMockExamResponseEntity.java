/*
 * Holds a reply with a list of DataBean entries, each giving an examination's id, name, rank and
 * record numbers, a purchase flag and prices. The prices are doubles, not BigDecimal.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class MachineMockExamResponseEntity {

    public int code;
    public String msg;
    public boolean success;

    public List<DataBean> data;

    public static class DataBean {
        public boolean buyFlag;
        public double crossPrice;
        public int examinationId;
        public String examinationName;
        public int rankNumber;
        public int recordNumber;
        public double sellPrice;
        public int sellType;
    }
}
