/*
 * Holds a major's course system as a mutable tree. At the top are the major id, an enabled flag
 * and the subject text. Below them are plans, each with a price, a purchase flag, a list of
 * classes and a list of single courses, and each class carries its own lecturers. Unlike the reply
 * classes beside it, it has no code or msg of its own, so any outcome code must come from
 * elsewhere. Every stored field has a plain getter and setter. Extra getters ending in 1 derive
 * view values: prices with null turned into zero, and a class type turned into text.
 */
package com.elvavex.zrlpa.entity.response;

import com.elvavex.zrlpa.common.CourseClassTypeConst;
import java.math.BigDecimal;
import java.util.List;

/**
 * Course system of a major: its subject text and the plans on offer.
 */
public class CourseSystemRespEntity {
    private int majorId;
    /**
     * Kept as sent; nothing here hides plans when it is false, so readers must check it
     * themselves.
     */
    private boolean enabledFlag;
    private String subjectTitle;
    private String subjectBrief;
    private String description;
    /**
     * Null when absent. setCoursePlanList stores the given list itself rather than a copy, so
     * later changes to that list show through getCoursePlanList.
     */
    private List<CoursePlanListEntity> coursePlanList;

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectBrief() {
        return subjectBrief;
    }

    public void setSubjectBrief(String subjectBrief) {
        this.subjectBrief = subjectBrief;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CoursePlanListEntity> getCoursePlanList() {
        return coursePlanList;
    }

    public void setCoursePlanList(List<CoursePlanListEntity> coursePlanList) {
        this.coursePlanList = coursePlanList;
    }

    /**
     * One plan with its classes and courses.
     */
    public static class CoursePlanListEntity {
        private int coursePlanId;
        private String planName;
        private String planBrief;
        private String description;
        /**
         * May be null when the source sends no price; getCoursePrice1 always gives a non-null
         * value.
         */
        private BigDecimal coursePrice;
        /**
         * Purchase flag for the whole plan, separate from the flags on each class and course.
         * Nothing here keeps them in step, so setting one does not change the others.
         */
        private boolean buyFlag;
        /**
         * Classes and courses are independent lists; either one can be null or empty while the
         * other holds entries.
         */
        private List<CourseClassListEntity> courseClassList;
        private List<CourseListEntity> courseList;

        public int getCoursePlanId() {
            return coursePlanId;
        }

        public void setCoursePlanId(int coursePlanId) {
            this.coursePlanId = coursePlanId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanBrief() {
            return planBrief;
        }

        public void setPlanBrief(String planBrief) {
            this.planBrief = planBrief;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public BigDecimal getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(BigDecimal coursePrice) {
            this.coursePrice = coursePrice;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public List<CourseClassListEntity> getCourseClassList() {
            return courseClassList;
        }

        public void setCourseClassList(List<CourseClassListEntity> courseClassList) {
            this.courseClassList = courseClassList;
        }

        public List<CourseListEntity> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListEntity> courseList) {
            this.courseList = courseList;
        }

        // Price with null read as zero.
        public BigDecimal getCoursePrice1() {
            // A new zero with scale 0 is built on each call. For a null price, new
            // BigDecimal(0).equals(new BigDecimal("0.00")) is false while compareTo returns 0, so
            // test for zero with compareTo or signum.
            return coursePrice == null ? new BigDecimal(0) : coursePrice;
        }


        /**
         * Class entry inside a plan. Its type field is named classCourseType here but
         * courseClassType in CourseClassRespEntity, though both pass through
         * CourseClassTypeConst.getType to become text.
         */
        public static class CourseClassListEntity {
            private int courseClassId;
            private int classCourseType;
            private String className;
            private String classIntro;
            private String beginTime;
            private int courseCount;
            private int courseHours;
            /**
             * May be null; read it through getClassPrice1 wherever a number is needed.
             */
            private BigDecimal classPrice;
            /**
             * Raw sale code kept as sent. Nothing here ties it to classPrice, so a price can be
             * present whatever this code says.
             */
            private int saleType;
            private boolean buyFlag;
            /**
             * Course types are strings here but integers in CourseClassRespEntity, so comparing
             * the two needs a conversion.
             */
            private List<String> courseTypeList;
            /**
             * Null when absent. Each entry holds stageName and headPicUrl, unlike the fullName and
             * headPicKey of CourseClassRespEntity's lecturers.
             */
            private List<LecturerListEntity> lecturerList;

            public int getCourseClassId() {
                return courseClassId;
            }

            public void setCourseClassId(int courseClassId) {
                this.courseClassId = courseClassId;
            }

            public int getClassCourseType() {
                return classCourseType;
            }

            public void setClassCourseType(int classCourseType) {
                this.classCourseType = classCourseType;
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

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getCourseHours() {
                return courseHours;
            }

            public void setCourseHours(int courseHours) {
                this.courseHours = courseHours;
            }

            public BigDecimal getClassPrice() {
                return classPrice;
            }

            public void setClassPrice(BigDecimal classPrice) {
                this.classPrice = classPrice;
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

            public List<String> getCourseTypeList() {
                return courseTypeList;
            }

            public void setCourseTypeList(List<String> courseTypeList) {
                this.courseTypeList = courseTypeList;
            }

            public List<LecturerListEntity> getLecturerList() {
                return lecturerList;
            }

            public void setLecturerList(List<LecturerListEntity> lecturerList) {
                this.lecturerList = lecturerList;
            }

            // Class type as display text.
            public String getClassCourseType1() {
                // The raw code is passed through as is, so the default 0 of an unset field is
                // looked up like any other code, and the result depends wholly on
                // CourseClassTypeConst.
                return CourseClassTypeConst.getType(classCourseType);
            }

            // Price with null read as zero.
            public BigDecimal getClassPrice1() {
                // Same zero rule as the plan price: a null price gives a fresh 0 with scale 0,
                // which equals a sent 0.00 under compareTo but not under equals.
                return classPrice == null ? new BigDecimal(0) : classPrice;
            }


            /**
             * Lecturer shown with a class; it holds only the id, the stage name and the picture
             * URL.
             */
            public static class LecturerListEntity {
                private int lecturerId;
                private String stageName;
                private String headPicUrl;

                public int getLecturerId() {
                    return lecturerId;
                }

                public void setLecturerId(int lecturerId) {
                    this.lecturerId = lecturerId;
                }

                public String getStageName() {
                    return stageName;
                }

                public void setStageName(String stageName) {
                    this.stageName = stageName;
                }

                public String getHeadPicUrl() {
                    return headPicUrl;
                }

                public void setHeadPicUrl(String headPicUrl) {
                    this.headPicUrl = headPicUrl;
                }
            }
        }


        /**
         * Single course inside a plan. It carries both courseAttributeType and courseType as raw
         * ints, and nothing here relates one to the other.
         */
        public static class CourseListEntity {
            private int courseId;
            private int courseAttributeType;
            private int courseType;
            private String courseName;
            private String courseIntro;
            private String stageName;
            private int courseCount;
            /**
             * May be null; getCoursePrice1 gives zero instead.
             */
            private BigDecimal coursePrice;
            private String beginTime;
            /**
             * A String here, while CourseDetailResponseEntity's course holds outlineYear as an
             * int. Parse it before any numeric use, because Integer.parseInt throws on null or on
             * text that is not digits.
             */
            private String outlineYear;
            private int saleType;
            private boolean buyFlag;
            /**
             * Picture key for the course's lecturer, held on the course itself since this entry
             * has no lecturer list.
             */
            private String lecturerPicKey;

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

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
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

            public String getLecturerPicKey() {
                return lecturerPicKey;
            }

            public void setLecturerPicKey(String lecturerPicKey) {
                this.lecturerPicKey = lecturerPicKey;
            }

            // Price with null read as zero.
            public BigDecimal getCoursePrice1() {
                // A null price gives new BigDecimal(0), so sorting courses by this value puts
                // unpriced courses together with those priced at zero.
                return coursePrice == null ? new BigDecimal(0) : coursePrice;
            }
        }
    }
}
