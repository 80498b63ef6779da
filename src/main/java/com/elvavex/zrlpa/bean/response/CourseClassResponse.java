/*
 * Holds a reply whose data list reuses CourseClassesSelectResponse.DataBean. It therefore parses
 * to the year, category and class tree, not to this file's own nested type.
 */
package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * Reply of /app/course/classes/list: the same year, category and class tree as /app/course/classes/select.
 */
public class CourseClassResponse {
    private int code;
    private String msg;
    private List<CourseClassesSelectResponse.DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<CourseClassesSelectResponse.DataBean> getData() { return data; }

    /**
     * Not the element type of data, so parsing this reply does not fill it; its fields describe
     * one class with its price, bought flag and audit status.
     */
    public static class DataBean {
        private String className;
        private int outlineYear;
        private String classPrice;
        private boolean buyFlag;
        private int certificateAuditStatus;

        public String getClassName() { return className; }
        public int getOutlineYear() { return outlineYear; }
        public String getClassPrice() { return classPrice; }
        public boolean isBuyFlag() { return buyFlag; }
        public int getCertificateAuditStatus() { return certificateAuditStatus; }
    }
}
