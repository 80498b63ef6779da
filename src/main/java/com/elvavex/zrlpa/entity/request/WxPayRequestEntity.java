package com.elvavex.zrlpa.entity.request;

/**
 * 微信支付请求参数
 */
public class WxPayRequestEntity {
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 用户结算终端（1 Pc网页，2 H5，3 APP ）
     */
    public int terminalType;
}
