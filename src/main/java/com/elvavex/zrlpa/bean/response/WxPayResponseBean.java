package com.elvavex.zrlpa.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /app/order/pay/wx: code 1 carries the server-signed WeChat pay request in data.payData.
 */
public class WxPayResponseBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public PayDataBean payData;
    }

    public static class PayDataBean {
        public String sign;
        public String noncestr;
        @SerializedName("package")
        public String packageX;
        public String partnerid;
        public String prepayid;
        public String timestamp;
    }
}
