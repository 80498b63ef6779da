package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /app/systemConfig/getCacheByKey: one config value by its key.
 */
public class SystemConfigResponseBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getData() { return data; }
}
