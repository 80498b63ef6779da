package com.elvavex.zrlpa.entity.response;

/**
 * Reply wrapper of most requests: code 1 is success, 14004 asks for a new login, any other code carries msg for the user.
 */
public class CommonResponseEntity<T> {
    public int code;
    public String msg;
    public boolean success;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
