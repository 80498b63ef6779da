/*
 * Parses one page of news articles: code and msg report the outcome, DataBean holds the paging
 * counters and the article rows, and each ListBean names one article with its type and publish
 * time. Unlike the other reply beans, every field here has a setter, so the object can also be
 * built or changed by hand.
 */
package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * One page of a news type's articles; pages is the page count.
 */
public class NewsListResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        /**
         * pageNum is the page this reply holds, and pageSize is the number of rows per page.
         */
        private int pageNum;
        private int pageSize;
        /**
         * With total as the row count and pages as the page count, 45 rows at a pageSize of 10
         * fill 5 pages, the last holding 5 rows. pageNum equal to pages therefore marks the last
         * page.
         */
        private int total;
        private int pages;
        /**
         * Stays null unless the reply fills it.
         */
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One article row.
         */
        public static class ListBean {
            private int newsId;
            /**
             * The type the article belongs to, kept alongside the article's own newsId.
             */
            private int newsTypeId;
            private String newsTitle;
            /**
             * A string in the server's format; nothing here parses it into a date.
             */
            private String publishTime;

            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public int getNewsTypeId() {
                return newsTypeId;
            }

            public void setNewsTypeId(int newsTypeId) {
                this.newsTypeId = newsTypeId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }
        }
    }
}
