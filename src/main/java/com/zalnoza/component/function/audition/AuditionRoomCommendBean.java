/*
 * Holds one recommended course shown in the audition player's list. Most fields are private behind
 * getter and setter pairs, but teachingTypeList and classCourseType are public and can be written
 * directly. The player's click handler reads courseId and courseAttributeType to choose which
 * detail screen to open.
 */
package com.zalnoza.component.function.audition;

import java.util.ArrayList;

public class AuditionRoomCommendBean {

    /**
     * Passed to whichever detail screen opens when the item is tapped.
     */
    private int courseId;
    private int outlineYear;
    private String courseName;
    private String coverKey;
    private String beginTime;
    /**
     * A value of 5 routes to the plan detail page. Every other value routes to video course info.
     */
    private int courseAttributeType;
    private int buyNum;
    private double coursePrice;
    private double crossPrice;
    private int saleType;
    /**
     * These counts are boxed and may be null, and their getters return null unchanged.
     */
    private Integer courseNum;
    private Integer lessonNum;
    /**
     * Being public, these two fields can be set without the setters, so classCourseType may hold
     * null.
     */
    public ArrayList<String> teachingTypeList;
    public Integer classCourseType;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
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

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public Integer getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(Integer courseNum) {
        this.courseNum = courseNum;
    }

    public Integer getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(Integer lessonNum) {
        this.lessonNum = lessonNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public double getCrossPrice() {
        return crossPrice;
    }

    public void setCrossPrice(double crossPrice) {
        this.crossPrice = crossPrice;
    }

    /**
     * Maps a null field to 0, so callers of this getter never see null. For example, an unset
     * value reads as 0, while 3 reads as 3.
     */
    public Integer getClassCourseType() {
        return classCourseType == null ? 0 : classCourseType;
    }

    public void setClassCourseType(Integer classCourseType) {
        this.classCourseType = classCourseType;
    }

    public ArrayList<String> getTeachingTypeList() {
        return teachingTypeList;
    }

    public void setTeachingTypeList(ArrayList<String> teachingTypeList) {
        this.teachingTypeList = teachingTypeList;
    }
}
