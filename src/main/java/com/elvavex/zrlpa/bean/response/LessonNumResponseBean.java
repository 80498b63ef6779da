package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /app/systemConfig/getLessonNum/{year}: the lessons a class of that outline year needs
 * for its credits.
 */
public class LessonNumResponseBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getData() { return data; }
}
