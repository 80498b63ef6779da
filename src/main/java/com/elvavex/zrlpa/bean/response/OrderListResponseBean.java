/*
 * Carries one page of the user's orders as read from a reply: code and msg give the outcome, data
 * holds the page count and the orders, and each order nests its goods line. Only getters exist, so
 * the fields are filled by code that writes them directly, such as a reflective JSON parser.
 */
package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * A page of the user's orders (/app/order/query); orderItem is the order's first goods line.
 */
public class OrderListResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int pages;
        private List<ListBean> list;

        public int getPages() { return pages; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String orderId;
            /**
             * Status arrives as a bare number, and this class does not define what its values
             * mean.
             */
            private int orderStatus;
            private String createTime;
            private OrderItemBean orderItem;

            public String getOrderId() { return orderId; }
            public int getOrderStatus() { return orderStatus; }
            public String getCreateTime() { return createTime; }
            public OrderItemBean getOrderItem() { return orderItem; }
        }

        public static class OrderItemBean {
            private String goodsName;
            private double goodsPrice;
            private String coverPic;

            public String getGoodsName() { return goodsName; }
            public double getGoodsPrice() { return goodsPrice; }
            public String getCoverPic() { return coverPic; }
        }
    }
}
