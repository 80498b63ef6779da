package com.elvavex.zrlpa.entity.request;

/**
 * 取消订单参数
 */
public class CancelOrderRequestEntity {
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 取消原因
     */
    public String remark;
}
