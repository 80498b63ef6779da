/*
 * Holds one page of free courses from a reply, with private fields, getters and setters at every
 * level. The outer object gives the status code and message. DataEntity gives the page number, the
 * page count, the total and this page's list, and each ListEntity describes one course. Nothing
 * here fetches further pages; a caller can compare pageNum with pages to tell whether more remain.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * One page of free courses of a major.
 */
public class FreeCourseListRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    public static class DataEntity {
        /**
         * pages is the number of pages and total the number of courses over all of them, while
         * list holds only this page's courses, so list.size() can be smaller than total.
         */
        private int pageNum;
        private int pages;
        private int total;
        /**
         * Null until set, so check for null as well as for an empty list.
         */
        private List<ListEntity> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }


        public static class ListEntity {
            /**
             * An int field that is never set stays 0, and a boolean stays false, so a zero here
             * cannot be told apart from a value that was never filled.
             */
            private int courseId;
            /**
             * A number code; H5CourseRouteEntity carries the same field name alongside courseId.
             */
            private int courseAttributeType;
            private String courseName;
            private String courseIntro;
            private int courseCount;
            private String stageName;
            private int saleType;
            private int enrollment;
            private String courseTypeName;
            private String beginTime;
            /**
             * A String here but an int in the course items of ExchangeRecordResponseEntity, so
             * values cannot be shared between them without conversion.
             */
            private String outlineYear;
            /**
             * The two boolean fields have is-prefixed getters (isDisplaySignUpFlag,
             * isRecommendFlag), while their setters keep the set prefix.
             */
            private boolean displaySignUpFlag;
            private boolean recommendFlag;
            private String lecturerHeadPic;

            /**
             * Plain accessors with no checks; a setter takes any value, including null for the
             * strings.
             */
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

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public int getEnrollment() {
                return enrollment;
            }

            public void setEnrollment(int enrollment) {
                this.enrollment = enrollment;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public void setCourseTypeName(String courseTypeName) {
                this.courseTypeName = courseTypeName;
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

            public String getLecturerHeadPic() {
                return lecturerHeadPic;
            }

            public void setLecturerHeadPic(String lecturerHeadPic) {
                this.lecturerHeadPic = lecturerHeadPic;
            }
        }
    }
}
