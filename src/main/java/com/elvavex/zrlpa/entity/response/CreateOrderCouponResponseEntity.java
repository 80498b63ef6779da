package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of /app/coupon/user/goods/query: the user's coupons that the goods can use and those it
 * cannot (both lists hold the same kind of item).
 */
public class CreateOrderCouponResponseEntity {
    private List<AvailableListBean> availableList;
    private List<AvailableListBean> unavailableList;

    public List<AvailableListBean> getAvailableList() { return availableList; }
    public List<AvailableListBean> getUnavailableList() { return unavailableList; }

    public static class AvailableListBean {
        private int userCouponId;
        private int couponId;
        private String couponName;
        /** 1 满减券, 2 兑换券 (CouponResponseEntity.COUPON_TYPE_ENUM) */
        private int couponType;
        /** 1 无门槛, 2 满 conditionValue 元可用 */
        private int conditionType;
        private int conditionValue;
        private double reducePrice;
        private double exchangePrice;
        private String useStartTime;
        private String useEndTime;

        public int getUserCouponId() { return userCouponId; }
        public String getCouponName() { return couponName; }
        public int getCouponType() { return couponType; }
        public int getConditionType() { return conditionType; }
        public int getConditionValue() { return conditionValue; }
        public double getReducePrice() { return reducePrice; }
        public double getExchangePrice() { return exchangePrice; }
        public String getUseStartTime() { return useStartTime; }
        public String getUseEndTime() { return useEndTime; }
    }
}
