package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /app/order/pay/ali: code 1 carries the signed Alipay order string (data.result) and the
 * trade record to check afterwards (data.recordId).
 */
public class AliPayResponseBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String result;
        public int recordId;
    }
}
