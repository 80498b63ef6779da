/*
 * Holds the reply listing course classes: code, msg and a list of DataEntity. Each entry is one
 * class with its type, price, sale, purchase and enrolment flags, counts, course types and
 * lecturers. Every stored field has a plain getter and setter, so a JSON mapper or a caller can
 * fill it. Two extra getters derive view values without storing anything. getCourseClassType1
 * turns courseClassType into text through CourseClassTypeConst.getType, and getClassPrice1 turns a
 * missing price into zero so callers need no null check.
 */
package com.elvavex.zrlpa.entity.response;

import com.elvavex.zrlpa.common.CourseClassTypeConst;
import java.math.BigDecimal;
import java.util.List;

/**
 * Classes of a major as the home tabs list them.
 */
public class CourseClassRespEntity {
    private int code;
    private String msg;
    /**
     * Null when the reply carries no list. setData stores the given list itself rather than a
     * copy, so later changes to that list show through getData.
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
     * One class: courseClassType 1 video+live, 2 video, 3 live, 4 books; saleType 1 free, 2 paid, 3 claim only.
     */
    public static class DataEntity {
        private int courseClassId;
        /**
         * Raw class type code, turned into display text only through getCourseClassType1.
         */
        private int courseClassType;
        private String className;
        private String classIntro;
        private String beginTime;
        private int buyNum;
        /**
         * May be null when the source sends no price; read it through getClassPrice1 wherever a
         * number is needed.
         */
        private BigDecimal classPrice;
        private int courseNum;
        private int courseResourceNum;
        private int saleType;
        private boolean buyFlag;
        private boolean enrollmentFlag;
        /**
         * Integer codes here, whereas CourseSystemRespEntity's class entry holds its course types
         * as strings, so values from the two cannot be compared without a conversion.
         */
        private List<Integer> courseTypes;
        private List<LecturerVOListEntity> lecturerVOList;

        public int getCourseClassId() {
            return courseClassId;
        }

        public void setCourseClassId(int courseClassId) {
            this.courseClassId = courseClassId;
        }

        public int getCourseClassType() {
            return courseClassType;
        }

        public void setCourseClassType(int courseClassType) {
            this.courseClassType = courseClassType;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassIntro() {
            return classIntro;
        }

        public void setClassIntro(String classIntro) {
            this.classIntro = classIntro;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public BigDecimal getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(BigDecimal classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getCourseResourceNum() {
            return courseResourceNum;
        }

        public void setCourseResourceNum(int courseResourceNum) {
            this.courseResourceNum = courseResourceNum;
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

        public boolean isEnrollmentFlag() {
            return enrollmentFlag;
        }

        public void setEnrollmentFlag(boolean enrollmentFlag) {
            this.enrollmentFlag = enrollmentFlag;
        }

        public List<Integer> getCourseTypes() {
            return courseTypes;
        }

        public void setCourseTypes(List<Integer> courseTypes) {
            this.courseTypes = courseTypes;
        }

        public List<LecturerVOListEntity> getLecturerVOList() {
            return lecturerVOList;
        }

        public void setLecturerVOList(List<LecturerVOListEntity> lecturerVOList) {
            this.lecturerVOList = lecturerVOList;
        }

        // Class type as display text.
        public String getCourseClassType1() {
            // Whatever CourseClassTypeConst.getType returns for a code outside its table is passed
            // straight through, and that includes the default 0 of a field that was never set.
            return CourseClassTypeConst.getType(courseClassType);
        }

        // Price with null read as zero.
        public BigDecimal getClassPrice1() {
            // A new zero with scale 0 is built on each call. So for a null price the result
            // compares equal to 0.00 under compareTo but not under equals, which also checks
            // scale; use compareTo or signum when testing for zero.
            return classPrice == null ? new BigDecimal(0) : classPrice;
        }


        /**
         * Lecturer entry with id, full name and picture key. CourseSystemRespEntity's lecturer
         * holds stageName and headPicUrl instead, so the two types are not interchangeable.
         */
        public static class LecturerVOListEntity {
            private int lecturerId;
            private String fullName;
            private String headPicKey;

            public int getLecturerId() {
                return lecturerId;
            }

            public void setLecturerId(int lecturerId) {
                this.lecturerId = lecturerId;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getHeadPicKey() {
                return headPicKey;
            }

            public void setHeadPicKey(String headPicKey) {
                this.headPicKey = headPicKey;
            }
        }
    }
}
