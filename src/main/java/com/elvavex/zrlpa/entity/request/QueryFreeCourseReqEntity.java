/*
 * Carries the major id and paging of the free course query. Every field is a plain int with a
 * getter and setter, so any field left unset is 0.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * Free course page query of one major.
 */
public class QueryFreeCourseReqEntity {
    private int majorId;
    private int pageNum;
    private int pageSize;

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
