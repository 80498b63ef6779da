/*
 * Wraps a reply whose data is a list of MajorItemEntity entries, with code and msg carrying the
 * reply's status; the class only stores and returns these three fields.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * Reply of the major tree.
 */
public class MajorResponseEntity {
    private int code;
    private String msg;
    private List<MajorItemEntity> data;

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

    public List<MajorItemEntity> getData() {
        return data;
    }

    public void setData(List<MajorItemEntity> data) {
        this.data = data;
    }
}
