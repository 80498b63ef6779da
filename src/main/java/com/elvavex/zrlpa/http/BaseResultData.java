package com.elvavex.zrlpa.http;

/**
 * The server's answer: code (1 is success), msg and the data of type T.
 */
public class BaseResultData<T> {

    public static final int SUCCESS_CODE = 1;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The data type of answers that carry no data.
     */
    public static class Null {
    }
}
