/*
 * Collects an order's items, chosen coupon ids and buyer remark as public fields. The terminal
 * type defaults to 3 and the remark to an empty string, while both lists stay null until assigned.
 */
package com.elvavex.zrlpa.entity.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单
 */
public class CreateOrderRequestEntity {

    /**
     * 下单用户终端
     */
    public int orderTerminalType = 3;

    /**
     * 用户留言
     */
    public String buyerRemark = "";


    /**
     * 须同时购买的商品列表
     */
    public List<ItemListBean> itemList;
    /**
     * 可使用的优惠券列表
     */
    public ArrayList<Integer> userCouponIdList;

    /**
     * One order line; an unset count reads 0.
     */
    public static class ItemListBean {
        /**
         * 商品类型（1 课程& 题库试卷）
         */
        public int goodsType;

        /**
         * 商品id （课程：课程id；题库试卷：题库试卷id）
         */
        public int goodsId;
        /**
         * 购买数量
         * 目前只支持购买1个
         */
        public int count;

    }
}
