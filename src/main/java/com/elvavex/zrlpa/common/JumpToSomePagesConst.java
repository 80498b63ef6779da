/*
 * Target page codes: 20 for the coupon list, 31 for order detail and 51 for the plan center. No
 * method maps them.
 */
package com.elvavex.zrlpa.common;

public class JumpToSomePagesConst {
    /**
     * 跳转至优惠券列表
     */
    public static final int COUPON_LIST = 20;
    /**
     * 跳转至订单详情
     */
    public static final int ORDER_DETAIL = 31;
    /**
     * 跳转至方案中心
     */
    public static final int PLAN = 51;
}
