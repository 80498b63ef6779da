package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * A page of the user's orders (/app/order/query), newest first.
 */
public class CourseOrderResponseEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String orderId;
            /** 10 待支付, 20 已支付, 0 已关闭, 60 ... */
            public int orderStatus;
            /** 10 待支付, 20 已完成, 50 退款审核中, 91 已取消, 92 已退款, 93 已升级 ... */
            public int orderStage;
            /** 1 视频课, 2 直播课, 3 课程班, 4 面授班, 5 课程计划, 6 试卷, 7 题库, 8 图书 */
            public int orderType;
            /** 2 升级订单 */
            public int orderTransactionType;
            /** 2 and 21: bought outside the app (no pay buttons) */
            public int buyChannelType;
            public double actualPayPrice;
            public String createTime;
            public String payEndTime;
            public List<OrderItemBean> itemList;
        }
    }

    /** One goods line of an order. */
    public static class OrderItemBean {
        public String goodsName;
        public String goodsDesc;
        public double actualTotalSalePrice;
    }
}
