package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of /app/user/third/bind/status and /app/user/third/unbind/{type}: the bound kinds
 * (1 QQ, 2 WeChat; 0 none).
 */
public class BindStatusRespEntity {
    private int code;
    private String msg;
    private List<Integer> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<Integer> getData() { return data; }
}
