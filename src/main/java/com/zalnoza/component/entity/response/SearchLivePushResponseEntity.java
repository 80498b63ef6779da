/*
 * Describes a search response with a private-field envelope of code, msg and success, whose data
 * entries each carry a productType code. DataEntity masks missing values: the price and crossPrice
 * getters and setters turn null into zero. The courseNum and classCourseType getters report 0 for
 * null, so readers get numbers without null checks.
 */
package com.zalnoza.component.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class SearchLivePushResponseEntity {

    private int code;
    private String msg;
    private boolean success;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int productId;
        private int productType;
        private String productName;
        /**
         * BigDecimal keeps prices exact. Compare them with compareTo, because equals also compares
         * scale, so BigDecimal(0) and 0.00 are not equal.
         */
        private BigDecimal price;
        private BigDecimal crossPrice;
        private int saleType;
        private boolean buyFlag;
        private String beginTime;
        private int outlineYear;
        /**
         * Boxed so that null can be stored. The setter keeps null, and only the getter turns it
         * into 0.
         */
        private Integer courseNum;
        private int lessonNum;
        private int buyNum;
        private String pictureUrl;
        private Integer classCourseType;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public BigDecimal getPrice() {
            // price is still null if it was never set, because only the setter replaces null. In
            // that case each call returns a fresh BigDecimal(0), so two such calls give equal
            // values but different objects.
            return null == price ? new BigDecimal(0) : price;
        }

        public void setPrice(BigDecimal price) {
            // setPrice(null) stores zero, so a later getPrice() returns 0 with scale 0 rather than
            // null.
            this.price = null == price ? new BigDecimal(0) : price;
        }

        public void setCrossPrice(BigDecimal crossPrice) {
            this.crossPrice = null == crossPrice ? new BigDecimal(0) : crossPrice;
        }

        public BigDecimal getCrossPrice() {
            return null == crossPrice ? new BigDecimal(0) : crossPrice;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(int outlineYear) {
            this.outlineYear = outlineYear;
        }

        public Integer getCourseNum() {
            // A null courseNum yields Integer 0 through autoboxing, so callers cannot tell a
            // missing count from a real 0.
            return null == courseNum ? 0 : courseNum;
        }

        public void setCourseNum(Integer courseNum) {
            this.courseNum = courseNum;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public void setLessonNum(int lessonNum) {
            this.lessonNum = lessonNum;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        /**
         * Follows the same null-to-0 rule as getCourseNum. Because 0 comes back for both null and
         * an explicit 0, code must not rely on 0 meaning unset.
         */
        public Integer getClassCourseType() {
            return null == classCourseType ? 0 : classCourseType;
        }

        public void setClassCourseType(Integer classCourseType) {
            this.classCourseType = classCourseType;
        }
    }
}
