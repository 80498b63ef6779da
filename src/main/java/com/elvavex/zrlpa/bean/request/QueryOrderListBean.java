package com.elvavex.zrlpa.bean.request;

/**
 * Body of /app/order/query: which page of the user's orders.
 */
public class QueryOrderListBean {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
