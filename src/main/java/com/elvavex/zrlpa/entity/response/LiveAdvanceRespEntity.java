/*
 * Models a reply carrying a status code, message, success flag and a list of DataEntity entries.
 * The fields are private, behind getters and setters that store and return values unchanged. The
 * only computed accessor is getCourseType1, which turns the numeric courseType into text through
 * CourseTypeConst.getType. Because that lookup runs on each call, a later setCourseType changes
 * what getCourseType1 returns next.
 */
package com.elvavex.zrlpa.entity.response;

import com.elvavex.zrlpa.common.CourseTypeConst;

import java.util.List;

public class LiveAdvanceRespEntity {

    private int code;
    private String msg;
    private boolean success;

    /**
     * Null until set; the getter hands back the same list object the setter received.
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

    /**
     * One entry of the data list. Its int and boolean fields default to 0 and false, so a value
     * that was never set cannot be told apart from an explicit 0 or false.
     */
    public static class DataEntity {
        private boolean buyFlag;
        private int courseId;
        private int courseLiveType;
        private String courseName;
        /**
         * The raw code is kept here: getCourseType returns this int, while getCourseType1 returns
         * its looked-up text.
         */
        private int courseType;

        // Course type as display text
        public String getCourseType1() {
            // Nothing is cached, because courseType is read at call time. For example, after
            // setCourseType(2) the result is whatever CourseTypeConst.getType(2) gives.
            return CourseTypeConst.getType(courseType);
        }

        private String lecturerHeadPic;
        private String lecturerName;
        private int liveCourseResourceId;
        /**
         * A raw String with no parsing or format check.
         */
        private String liveStartTime;
        private String liveTitle;
        private int resourceNum;
        private int saleType;
        /**
         * Only stored here; this class applies no ordering by it.
         */
        private int sort;

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseLiveType() {
            return courseLiveType;
        }

        public void setCourseLiveType(int courseLiveType) {
            this.courseLiveType = courseLiveType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }

        public void setLecturerHeadPic(String lecturerHeadPic) {
            this.lecturerHeadPic = lecturerHeadPic;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public int getLiveCourseResourceId() {
            return liveCourseResourceId;
        }

        public void setLiveCourseResourceId(int liveCourseResourceId) {
            this.liveCourseResourceId = liveCourseResourceId;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public int getResourceNum() {
            return resourceNum;
        }

        public void setResourceNum(int resourceNum) {
            this.resourceNum = resourceNum;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
