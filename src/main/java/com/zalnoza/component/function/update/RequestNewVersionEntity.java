/*
 * Request body for the version check. UpdateModel turns it into JSON with Gson, so the field names
 * become the JSON keys, and platformType and productId stay 1 unless changed.
 */
package com.zalnoza.component.function.update;

/**
 * 版本更新请求
 */
public class RequestNewVersionEntity {
    private int platformType = 1;
    private int productId = 1;
    /**
     * The constructor does not set this field, so it stays null unless setVersionNo is called
     * first. With Gson's default settings a null field is left out of the JSON.
     */
    private String versionNo;
    private String userVersionNo;

    public RequestNewVersionEntity(String userVersionNo) {
        this.userVersionNo = userVersionNo;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getUserVersionNo() {
        return userVersionNo;
    }

    public void setUserVersionNo(String userVersionNo) {
        this.userVersionNo = userVersionNo;
    }
}
