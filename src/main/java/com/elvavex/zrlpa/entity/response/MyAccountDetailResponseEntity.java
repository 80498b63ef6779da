/*
 * Maps a paged account ledger response: an outer envelope of code, msg and success wraps DataBean,
 * which carries paging counters and a list of ListBean entries, one per balance change. All
 * members are public fields with no logic, so whatever fills them sets every value directly and
 * nothing checks consistency between total, pages and the list size.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class MyAccountDetailResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"total":64,"list":[{"recordId":0,"changeType":1,"changeAmount":5,"beforeAmount":100.50,"afterAmount":105.50,"businessId":"","createTime":""}],"pageSize":10,"pageNum":1,"pages":2,"emptyFlag":false}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        /**
         * total : 64
         * list : [{"recordId":0,"changeType":1,"changeAmount":5,"beforeAmount":100.50,"afterAmount":105.50,"businessId":"","createTime":""}]
         * pageSize : 10
         * pageNum : 1
         * pages : 2
         * emptyFlag : false
         */

        public int total;
        public int pageSize;
        public int pageNum;
        public int pages;
        public boolean emptyFlag;
        /**
         * Has no initializer, so it is null, not empty, until something assigns it; callers
         * iterating it should check first.
         */
        public List<ListBean> list;

        public static class ListBean {
            /**
             * recordId : 0
             * changeType : 1
             * changeAmount : 5
             * beforeAmount : 100.50
             * afterAmount : 105.50
             * businessId :
             * createTime :
             */

            public int recordId;
            public int changeType;
            public double changeAmount;
            public double beforeAmount;
            public double afterAmount;
            public String businessId;
            public String createTime;
        }
    }
}
