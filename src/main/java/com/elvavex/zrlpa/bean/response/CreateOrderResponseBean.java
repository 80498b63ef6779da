/*
 * Parses an order-creation reply into code, msg and data, where data names the new order by its id
 * and status.
 */
package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /app/order/create: orderStatus 10 waits for payment.
 */
public class CreateOrderResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A string id, the same type that WxPayBean sends when the order is paid.
         */
        private String orderId;
        private int orderStatus;

        public String getOrderId() { return orderId; }
        public int getOrderStatus() { return orderStatus; }
    }
}
