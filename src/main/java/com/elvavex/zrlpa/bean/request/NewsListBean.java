/*
 * Request parameters for a paged news list: a keyword filter, a news type id, page number and
 * size, plus a list of sort entries that each pair a field name with a boolean flag. Fields hold
 * only Java defaults until set.
 */
package com.elvavex.zrlpa.bean.request;

import java.util.List;

public class NewsListBean {


    /**
     * keywords :
     * newsTypeId : 0
     * pageNum : 0
     * pageSize : 0
     * sortItemList : [{"sort":true,"sortItem":""}]
     */

    private String keywords;
    private int newsTypeId;
    /**
     * Both paging fields default to 0 when unset, and nothing here checks that they are positive.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Null until setSortItemList is called; the getter returns the same list instance, so changes
     * made through it affect this request.
     */
    private List<SortItemListBean> sortItemList;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(int newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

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

    public List<SortItemListBean> getSortItemList() {
        return sortItemList;
    }

    public void setSortItemList(List<SortItemListBean> sortItemList) {
        this.sortItemList = sortItemList;
    }

    /**
     * One sort entry; static so it can be built without an enclosing NewsListBean.
     */
    public static class SortItemListBean {
        /**
         * sort : true
         * sortItem :
         */

        private boolean sort;
        /**
         * Name of the field to sort by; null unless set.
         */
        private String sortItem;

        public boolean isSort() {
            return sort;
        }

        public void setSort(boolean sort) {
            this.sort = sort;
        }

        public String getSortItem() {
            return sortItem;
        }

        public void setSortItem(String sortItem) {
            this.sortItem = sortItem;
        }
    }
}
