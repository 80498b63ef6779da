package com.elvavex.zrlpa.entity.response;

/**
 * Reply of a card exchange or a free course claim: what the user got and until when.
 */
public class ExchangeResponseEntity {
    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public int productId;
        public String productName;
        public int productType;
        public String expireDate;
    }
}
