package com.elvavex.zrlpa.entity.response;

public class UserProfitResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"userId":0,"userType":2,"predictProfitAmount":1000,"totalProfitAmount":1000,"totalWithDrawAmount":1024,"balance":100}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    /**
     * The sample shows totalWithDrawAmount 1024 above totalProfitAmount 1000. Do not assume
     * withdrawals are bounded by profit, or compute one amount from another.
     */
    public static class DataBean {
        /**
         * userId : 0
         * userType : 2
         * predictProfitAmount : 1000
         * totalProfitAmount : 1000
         * totalWithDrawAmount : 1024
         * balance : 100
         */

        public int userId;
        public int userType;//  用户类型(0: 个人只下单/ 1: 个人下单集团分销/ 2: 集团)
        public double predictProfitAmount;// 	预计收益金额
        public double totalProfitAmount;//    累计收益金额
        public double totalWithDrawAmount;//    累计提现金额
        public double balance;//    余额
    }
}
