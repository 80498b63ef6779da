// Stand-in for com.easefun.polyv.foundationsdk.net.PolyvResponseBean (Polyv live SDK, not served):
// the envelope of a refused answer (code and message).
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
    private final int code;
    private final String message;
    private final T data;

    public PolyvResponseBean(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
