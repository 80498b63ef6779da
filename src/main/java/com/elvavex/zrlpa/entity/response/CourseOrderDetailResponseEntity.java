package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * One order with its goods and its history (/app/order/{orderId}). operateList is newest first;
 * operateType 30/31 carry the refund reason, 34 a withdrawn refund.
 */
public class CourseOrderDetailResponseEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String orderId;
        public int orderStatus;
        public int orderStage;
        public int orderType;
        public int orderTransactionType;
        public int buyChannelType;
        /** 支付方式 */
        public int paymentType;
        public double couponPrice;
        public double actualRefundAmount;
        public String createTime;
        public String payEndTime;
        public String applyRefundEndTime;
        public List<CourseOrderResponseEntity.OrderItemBean> itemList;
        public List<OperateBean> operateList;

        public static class OperateBean {
            public int operateType;
            public String extraData;
            public String createTime;
        }
    }
}
