/*
 * Coupon status codes: 0 unused, 1 used, 2 expired, kept as plain int constants with no lookup
 * method.
 */
package com.elvavex.zrlpa.common;

public class CouponTypeConst {
    /**
     * 优惠券类型
     * 未使用
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * 已使用
     */
    public static final int TYPE_USED = 1;
    /**
     * 已过期
     */
    public static final int TYPE_OVERDUE = 2;
}
