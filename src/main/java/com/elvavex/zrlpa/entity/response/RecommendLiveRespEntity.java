/*
 * Describes recommended live sessions grouped by day: the envelope's data is a list of DataEntity,
 * each pairing a day string with AppSimpleVOListEntity rows for that day. Unlike the public-field
 * entities beside it, every field here is private behind a getter and setter that store and return
 * the value unchanged, with no validation. AppSimpleVOListEntity adds one derived read,
 * getCourseType1, which hands the stored numeric course type to CourseTypeConst.getType, and a
 * sort field that the sample payload lacks.
 */
package com.elvavex.zrlpa.entity.response;

import com.elvavex.zrlpa.common.CourseTypeConst;

import java.util.List;

public class RecommendLiveRespEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : [{"liveDate":"2019-10-15","appSimpleVOList":[{"courseId":93,"courseType":1,"courseLiveType":1,"saleType":0,"courseName":"班级课","liveCourseResourceId":92,"buyFlag":true,"liveTitle":"1111","liveStartTime":"09:10-10:03","lecturerName":"","lecturerHeadPic":"","resourceNum":3}]}]
     */

    private int code;
    private String msg;
    private boolean success;
    /**
     * The list is stored by reference: setData keeps the caller's list and getData returns that
     * same object, so edits made through either are visible to both.
     */
    private List<DataEntity> data;

    /**
     * getCode, getMsg and isSuccess expose the envelope as stored; nothing here ties code to
     * success, so callers decide which one to check.
     */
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
     * One day's group: liveDate names the day and appSimpleVOList holds the sessions on it.
     */
    public static class DataEntity {
        /**
         * liveDate : 2019-10-15
         * appSimpleVOList : [{"courseId":93,"courseType":1,"courseLiveType":1,"saleType":0,"courseName":"班级课","liveCourseResourceId":92,"buyFlag":true,"liveTitle":"1111","liveStartTime":"09:10-10:03","lecturerName":"","lecturerHeadPic":"","resourceNum":3}]
         */

        private String liveDate;
        /**
         * Null until assigned; callers iterating it should check first.
         */
        private List<AppSimpleVOListEntity> appSimpleVOList;

        /**
         * Kept as raw text; no parsing or format check happens here.
         */
        public String getLiveDate() {
            return liveDate;
        }

        public void setLiveDate(String liveDate) {
            this.liveDate = liveDate;
        }

        public List<AppSimpleVOListEntity> getAppSimpleVOList() {
            return appSimpleVOList;
        }

        public void setAppSimpleVOList(List<AppSimpleVOListEntity> appSimpleVOList) {
            this.appSimpleVOList = appSimpleVOList;
        }

        public static class AppSimpleVOListEntity {
            /**
             * courseId : 93
             * courseType : 1
             * courseLiveType : 1
             * saleType : 0
             * courseName : 班级课
             * liveCourseResourceId : 92
             * buyFlag : true
             * liveTitle : 1111
             * liveStartTime : 09:10-10:03
             * lecturerName :
             * lecturerHeadPic :
             * resourceNum : 3
             */

            private int courseId;
            private int courseType;
            private int courseLiveType;
            private int saleType;
            private String courseName;
            private int liveCourseResourceId;
            /**
             * Exposed through isBuyFlag rather than getBuyFlag, following the bean convention for
             * boolean getters.
             */
            private boolean buyFlag;
            private String liveTitle;
            /**
             * In the sample it holds a start time and an end time joined by a hyphen, not a single
             * instant, so parse it as a range.
             */
            private String liveStartTime;
            private String lecturerName;
            private String lecturerHeadPic;
            private int resourceNum;
            /**
             * Absent from the sample payload; as an int it reads 0 until a value is assigned,
             * either from a response that carries it or through setSort.
             */
            private int sort;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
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
            /**
             * Derived view of courseType: passes the stored number to CourseTypeConst.getType on
             * every call and returns its result, so it always follows the current courseType and
             * needs no setter of its own.
             */
            public String getCourseType1() {
                return CourseTypeConst.getType(courseType);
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

            public boolean isBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(boolean buyFlag) {
                this.buyFlag = buyFlag;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }
        }
    }
}
