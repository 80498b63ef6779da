package com.elvavex.zrlpa.entity.request;

/**
 * Page of the user's coupons (enabled, used or expired).
 */
public class MyCouponListReqEntity {
    /** 页码 */
    public int pageNum = 1;
    /** 每页条数 */
    public int pageSize = 10;
}
