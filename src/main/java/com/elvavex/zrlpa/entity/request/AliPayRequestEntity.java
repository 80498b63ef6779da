package com.elvavex.zrlpa.entity.request;

/**
 * 阿里支付请求参数
 */
public class AliPayRequestEntity {
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 场景类型
     * APP   - IOS/安卓app
     * MINI_APP - 小程序
     */
    public String sceneType;
}
