/*
 * Payment method codes: 1 for WeChat Pay, 2 for Alipay.
 */
package com.elvavex.zrlpa.bean.common;

public class PayTypeConst {
    //1：微信   2： 支付宝
    public static final int PAY_BY_WX = 1;
    public static final int PAY_BY_ALI = 2;
}
