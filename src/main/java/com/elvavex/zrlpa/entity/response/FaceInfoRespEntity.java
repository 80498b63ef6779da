/*
 * Holds a reply envelope of code, message and success flag whose data carries a price, an id, a
 * description, a detail link and two lists: single course entries and class entries, the latter
 * with their lecturers and course type numbers. Every field is private behind getters and setters
 * that store and return the value unchanged. The only derived values come from two getters ending
 * in 1, which turn a null BigDecimal price into zero, and from getCourseClassType1, which maps the
 * class type number to a String through CourseTypeConst.getType.
 */
package com.elvavex.zrlpa.entity.response;

import com.elvavex.zrlpa.common.CourseTypeConst;

import java.math.BigDecimal;
import java.util.List;

public class FaceInfoRespEntity {

    private int code;
    private String msg;
    private boolean success;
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Unlike each class entry, which carries its own price as a BigDecimal, this price is an
         * int.
         */
        private int classPrice;
        private int courseOfflineId;
        private String description;
        private String detailUrl;
        /**
         * Either list stays null until set; the getters return the stored list itself rather than
         * a copy, so changes made through it show up in this object.
         */
        private List<CourseAppIndexVOListEntity> courseAppIndexVOList;
        private List<CourseClassAppIndexVOListEntity> courseClassAppIndexVOList;

        public int getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(int classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseOfflineId() {
            return courseOfflineId;
        }

        public void setCourseOfflineId(int courseOfflineId) {
            this.courseOfflineId = courseOfflineId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public List<CourseAppIndexVOListEntity> getCourseAppIndexVOList() {
            return courseAppIndexVOList;
        }

        public void setCourseAppIndexVOList(List<CourseAppIndexVOListEntity> courseAppIndexVOList) {
            this.courseAppIndexVOList = courseAppIndexVOList;
        }

        public List<CourseClassAppIndexVOListEntity> getCourseClassAppIndexVOList() {
            return courseClassAppIndexVOList;
        }

        public void setCourseClassAppIndexVOList(List<CourseClassAppIndexVOListEntity> courseClassAppIndexVOList) {
            this.courseClassAppIndexVOList = courseClassAppIndexVOList;
        }

        /**
         * One course entry; its price is a BigDecimal, so amounts keep exact decimal digits.
         */
        public static class CourseAppIndexVOListEntity {

            /**
             * Kept as the raw String given; no date parsing happens in this class.
             */
            private String beginTime;
            private int boughtNum;
            private int courseAttributeType;
            private int courseId;
            private String courseIntro;
            private String courseName;
            /**
             * May be null; call getCoursePrice1 wherever a non-null value is needed.
             */
            private BigDecimal coursePrice;
            private int courseType;
            private String lecturerName;
            private String lecturerPicKey;
            private int outlineYear;
            private boolean recommendFlag;
            private int resourceNum;
            private boolean buyFlag;
            private int saleType;
            private boolean displaySignUpFlag;
            private boolean shelvesFlag;

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public int getBoughtNum() {
                return boughtNum;
            }

            public void setBoughtNum(int boughtNum) {
                this.boughtNum = boughtNum;
            }

            public int getCourseAttributeType() {
                return courseAttributeType;
            }

            public void setCourseAttributeType(int courseAttributeType) {
                this.courseAttributeType = courseAttributeType;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseIntro() {
                return courseIntro;
            }

            public void setCourseIntro(String courseIntro) {
                this.courseIntro = courseIntro;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            /**
             * Returns the stored value as is, which can be null.
             */
            public BigDecimal getCoursePrice() {
                return coursePrice;
            }
            /**
             * Null-safe price: null becomes a new BigDecimal of 0, so arithmetic or compareTo
             * calls need no null check; a set price such as 19.90 is returned unchanged.
             */
            public BigDecimal getCoursePrice1() {
                return coursePrice==null? new BigDecimal(0): coursePrice;
            }

            /**
             * Accepts null, and applies no scale or range check.
             */
            public void setCoursePrice(BigDecimal coursePrice) {

                this.coursePrice = coursePrice;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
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

            public int getOutlineYear() {
                return outlineYear;
            }

            public void setOutlineYear(int outlineYear) {
                this.outlineYear = outlineYear;
            }

            public boolean isRecommendFlag() {
                return recommendFlag;
            }

            public void setRecommendFlag(boolean recommendFlag) {
                this.recommendFlag = recommendFlag;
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

            public boolean isDisplaySignUpFlag() {
                return displaySignUpFlag;
            }

            public void setDisplaySignUpFlag(boolean displaySignUpFlag) {
                this.displaySignUpFlag = displaySignUpFlag;
            }

            public boolean isShelvesFlag() {
                return shelvesFlag;
            }

            public void setShelvesFlag(boolean shelvesFlag) {
                this.shelvesFlag = shelvesFlag;
            }
        }

        /**
         * One class entry with its own BigDecimal price, counts, flags, lecturers and a list of
         * course type numbers.
         */
        public static class CourseClassAppIndexVOListEntity {

            private int courseClassId;
            private int courseClassType;
            private String beginTime;
            private int buyNum;
            private String className;
            /**
             * May be null; call getClassPrice1 wherever a non-null value is needed.
             */
            private BigDecimal classPrice;
            private int courseNum;
            private int courseResourceNum;
            private String classIntro;
            private boolean buyFlag;
            private int saleType;
            private boolean shelvesFlag;
            private boolean enrollmentFlag;
            private List<LecturerVOListEntity> lecturerVOList;
            /**
             * Holds boxed Integers, so elements may be null; the list is kept exactly as given.
             */
            private List<Integer> courseTypes;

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

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public BigDecimal getClassPrice() {
                return classPrice;
            }
            /**
             * Null-safe class price: null becomes a new BigDecimal of 0, while a set value is
             * returned unchanged.
             */
            public BigDecimal getClassPrice1() {
                return classPrice==null? new BigDecimal(0): classPrice;
            }

            public void setClassPrice(BigDecimal classPrice) {
                this.classPrice = classPrice;
            }

            public int getCourseClassId() {
                return courseClassId;
            }

            public void setCourseClassId(int courseClassId) {
                this.courseClassId = courseClassId;
            }

            public int getCourseClassType() {
                return courseClassType;
            }
            /**
             * Maps courseClassType to a String through CourseTypeConst.getType, so the result
             * depends entirely on that lookup; a type that was never set passes in as 0.
             */
            public String getCourseClassType1() {
                return CourseTypeConst.getType(courseClassType);
            }

            public void setCourseClassType(int courseClassType) {
                this.courseClassType = courseClassType;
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

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<Integer> getCourseTypes() {
                return courseTypes;
            }

            public void setCourseTypes(List<Integer> courseTypes) {
                this.courseTypes = courseTypes;
            }

            /**
             * Returns the stored list itself, not a copy; it may be null if never set.
             */
            public List<LecturerVOListEntity> getLecturerVOList() {
                return lecturerVOList;
            }

            public void setLecturerVOList(List<LecturerVOListEntity> lecturerVOList) {
                this.lecturerVOList = lecturerVOList;
            }

            public String getClassIntro() {
                return classIntro;
            }

            public void setClassIntro(String classIntro) {
                this.classIntro = classIntro;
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

            public boolean isEnrollmentFlag() {
                return enrollmentFlag;
            }

            public void setEnrollmentFlag(boolean enrollmentFlag) {
                this.enrollmentFlag = enrollmentFlag;
            }

            public boolean isShelvesFlag() {
                return shelvesFlag;
            }

            public void setShelvesFlag(boolean shelvesFlag) {
                this.shelvesFlag = shelvesFlag;
            }

            /**
             * One lecturer of a class: a display name, a picture key and an id.
             */
            public static class LecturerVOListEntity {

                private String fullName;
                private String headPicKey;
                private int lecturerId;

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

                public int getLecturerId() {
                    return lecturerId;
                }

                public void setLecturerId(int lecturerId) {
                    this.lecturerId = lecturerId;
                }
            }
        }
    }
}
