package com.elvavex.zrlpa.entity.request;

/**
 * Body of /app/coupon/user/goods/query: the goods whose usable and unusable coupons are asked for.
 */
public class UseCouponListRequestEntity {
    private int userId;
    private int goodsId;
    private int goodsType;

    public void setUserId(int userId) { this.userId = userId; }
    public void setGoodsId(int goodsId) { this.goodsId = goodsId; }
    public void setGoodsType(int goodsType) { this.goodsType = goodsType; }
}
