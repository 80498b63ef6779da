/*
 * Holds a user's balance snapshot: balanceAmount plus running income and expense totals, all as
 * double, and updateTime as raw text; none of the amounts is computed from the others here.
 */
package com.elvavex.zrlpa.entity.response;

public class UserBalanceResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"balanceAmount":1098,"updateTime":"2019-11-07 14:54:02","totalIncomeAmount":500,"totalExpendAmount":1000.50}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        /**
         * balanceAmount : 1098
         * updateTime : 2019-11-07 14:54:02
         * totalIncomeAmount : 500
         * totalExpendAmount : 1000.50
         */

        public double balanceAmount;
        public String updateTime;
        public double totalIncomeAmount;
        public double totalExpendAmount;
    }
}
