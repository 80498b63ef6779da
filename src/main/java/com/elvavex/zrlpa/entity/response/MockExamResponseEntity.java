/*
 * Holds a reply whose DataBean wraps one page of ListBean records together with the paging numbers
 * pageNum, pageSize, pages and total and an emptyFlag. Nothing here checks that the list size
 * agrees with pageSize.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class MockExamResponseEntity {
    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        public boolean emptyFlag;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        public List<ListBean> list;

        public static class ListBean {
            public int dataId;
            public int recordId;
            public String recordTime;
            public String recordTitle;
            /**
             * A float, unlike the int score stored beside it.
             */
            public float rightRate;
            public int score;
        }
    }
}
