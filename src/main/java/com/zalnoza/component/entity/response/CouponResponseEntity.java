/*
 * Holds a page of coupons (list, the current pageNum and the page count pages), read through
 * getters only. The enum gives the couponType codes names, so code can compare getCouponType()
 * with COUPON_TYPE_ENUM.REDUCE.value or EXCHANGE.value instead of bare numbers.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * A page of the user's coupons (/app/coupon/user/enabled|used|expired/query).
 */
public class CouponResponseEntity {

    /** couponType: 1 满减券, 2 兑换券 */
    public enum COUPON_TYPE_ENUM {
        REDUCE(1), EXCHANGE(2);

        /**
         * This int matches ListBean.couponType. A code other than 1 or 2 matches neither constant,
         * so code that switches on it needs a default.
         */
        public final int value;

        COUPON_TYPE_ENUM(int value) {
            this.value = value;
        }
    }

    private List<ListBean> list;
    private int pageNum;
    private int pages;

    public List<ListBean> getList() { return list; }
    public int getPageNum() { return pageNum; }
    public int getPages() { return pages; }

    public static class ListBean {
        private int userCouponId;
        private int couponId;
        private String couponName;
        private int couponType;
        /** 1 无门槛, 2 满 conditionValue 元可用 */
        private int conditionType;
        /**
         * Read only when conditionType is 2. For example, conditionType 2 with conditionValue 100
         * means the order must reach 100 before the coupon applies, while conditionType 1 ignores
         * this value.
         */
        private int conditionValue;
        private double reducePrice;
        private double exchangePrice;
        /**
         * The start and end of validity are kept as the strings received, not parsed into dates.
         */
        private String useStartTime;
        private String useEndTime;
        private String remark;

        public int getCouponId() { return couponId; }
        public String getCouponName() { return couponName; }
        public int getCouponType() { return couponType; }
        public int getConditionType() { return conditionType; }
        public int getConditionValue() { return conditionValue; }
        public double getReducePrice() { return reducePrice; }
        public double getExchangePrice() { return exchangePrice; }
        public String getUseStartTime() { return useStartTime; }
        public String getUseEndTime() { return useEndTime; }
        public String getRemark() { return remark; }
    }
}
