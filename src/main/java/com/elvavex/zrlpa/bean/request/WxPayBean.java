package com.elvavex.zrlpa.bean.request;

/**
 * Body of /app/order/pay/wx: the order to pay with WeChat.
 */
public class WxPayBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
