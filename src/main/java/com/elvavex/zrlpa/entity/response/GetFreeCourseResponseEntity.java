/*
 * Holds a reply envelope whose data is one DataBean with a product id, a product name and a
 * contact string.
 */
package com.elvavex.zrlpa.entity.response;

public class GetFreeCourseResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public String saleWeChat;
        public int productId;
        public String productName;
    }
}
