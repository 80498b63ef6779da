package com.elvavex.zrlpa.entity.response;

/**
 * 结算信息: reply of /app/course/goods/detail, the goods the checkout screen sells.
 */
public class BalanceResponseEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int goodsId;
        public int goodsType;
        public String goodsName;
        /** 商品价格 */
        public double productPrice;
        public String posterKey;
        /** 有效期 */
        public String expireTime;
        /** 购课协议 (html) */
        public String contractHtml;
    }
}
