package com.elvavex.zrlpa.entity.response;

/**
 * The sample shows data as null, so check data before reading the ratios or profitUserCount.
 */
public class ProfitRatioResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : null
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        /**
         * goodsType : 0
         * directRatio : 0
         * indirectRatio : 0
         * profitUserCount : 0
         * remark : string
         */

        public int goodsType;
        public double directRatio;
        public double indirectRatio;
        public int profitUserCount;
        public String remark;
    }
}
