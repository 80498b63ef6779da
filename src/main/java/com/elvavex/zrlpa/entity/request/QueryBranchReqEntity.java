/*
 * Paging and location parameters for the branch school query, with a getter and setter for each
 * field.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * Branch school query; the coordinates stay null when no location is known.
 */
public class QueryBranchReqEntity {
    private int pageNum;
    private int pageSize;
    /**
     * Boxed Double rather than double, so an unset coordinate is null instead of 0.0, which is
     * itself a valid position.
     */
    private Double latitude;
    private Double longitude;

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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
