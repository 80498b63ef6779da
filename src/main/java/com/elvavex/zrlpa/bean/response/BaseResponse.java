package com.elvavex.zrlpa.bean.response;

/**
 * Plain reply of the server: code 1 is success, 14004 asks for login; data is whatever the path returns.
 */
public class BaseResponse {
    private int code;
    private String msg;
    private Object data;
    private boolean success;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
    public boolean isSuccess() { return success; }
}
