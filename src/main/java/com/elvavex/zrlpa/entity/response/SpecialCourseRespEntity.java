/*
 * Holds the course list for one major: a code, a message and a list of course entries. Each entry
 * carries the course's identity, text, lecturer, counts, price and sale flags as read, with a
 * plain getter and setter for each field and no checks. Only the price has a derived read:
 * getCoursePrice1 turns a missing price into zero, so arithmetic on it needs no null check.
 */
package com.elvavex.zrlpa.entity.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * Single courses of a major as the home tabs list them.
 */
public class SpecialCourseRespEntity {
    private int code;
    private String msg;
    /**
     * This stays null if the reply has no list, so callers should check for null before iterating.
     */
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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One course: courseAttributeType 1 video, 2 live; saleType 1 free, 2 paid, 3 claim only.
     */
    public static class DataEntity {
        private int courseId;
        private int courseAttributeType;
        private int courseType;
        private String courseName;
        private String courseIntro;
        private String lecturerName;
        private String lecturerPicKey;
        /**
         * Both counts are kept as sent; neither is checked against the other or against zero.
         */
        private int resourceNum;
        private int boughtNum;
        /**
         * BigDecimal keeps decimal prices exact. The value is null whenever the reply leaves the
         * price out, and getCoursePrice passes that null on.
         */
        private BigDecimal coursePrice;
        /**
         * Kept as text; nothing here parses it or checks its format, so a caller that needs a time
         * must parse it.
         */
        private String beginTime;
        /**
         * The outline year is also text, kept as sent.
         */
        private String outlineYear;
        private int saleType;
        /**
         * Read next to saleType, but the class does not tie the two together, so each has to be
         * checked on its own.
         */
        private boolean buyFlag;
        private boolean displaySignUpFlag;
        private boolean recommendFlag;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseAttributeType() {
            return courseAttributeType;
        }

        public void setCourseAttributeType(int courseAttributeType) {
            this.courseAttributeType = courseAttributeType;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseIntro() {
            return courseIntro;
        }

        public void setCourseIntro(String courseIntro) {
            this.courseIntro = courseIntro;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLecturerPicKey() {
            return lecturerPicKey;
        }

        public void setLecturerPicKey(String lecturerPicKey) {
            this.lecturerPicKey = lecturerPicKey;
        }

        public int getResourceNum() {
            return resourceNum;
        }

        public void setResourceNum(int resourceNum) {
            this.resourceNum = resourceNum;
        }

        public int getBoughtNum() {
            return boughtNum;
        }

        public void setBoughtNum(int boughtNum) {
            this.boughtNum = boughtNum;
        }

        public BigDecimal getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(BigDecimal coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(String outlineYear) {
            this.outlineYear = outlineYear;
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

        public boolean isDisplaySignUpFlag() {
            return displaySignUpFlag;
        }

        public void setDisplaySignUpFlag(boolean displaySignUpFlag) {
            this.displaySignUpFlag = displaySignUpFlag;
        }

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        // Price with null read as zero.
        public BigDecimal getCoursePrice1() {
            // A null price becomes new BigDecimal(0), with scale 0. Compare the result with
            // compareTo, not equals: a server value of 0.00 matches this zero under compareTo but
            // not under equals, because equals also compares scale.
            return coursePrice == null ? new BigDecimal(0) : coursePrice;
        }
    }
}
