package com.elvavex.zrlpa.entity.request;

/**
 * 结算信息
 */
public class BalanceRequestEntity {

    /**
     * 商品类型（1 课程/试卷）
     */
    public int goodsType;

    /**
     * 商品id
     */
    public int goodsId;
}
