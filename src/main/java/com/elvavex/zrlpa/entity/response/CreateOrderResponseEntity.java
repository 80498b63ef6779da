package com.elvavex.zrlpa.entity.response;

/**
 * Reply of /app/order/create: the new order's id and its stage (20: nothing left to pay).
 */
public class CreateOrderResponseEntity {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String orderId;
        public int orderStage;
    }
}
