/*
 * Holds one course plan as a plain mutable bean: the plan's id, name, text, prices and cover key,
 * two lists of string tags, and lists of class offerings and single courses. The nested
 * CourseClassBean and CourseBean carry per-item prices, purchase state and lecturer data. Both
 * refer to the shared LecturerBean type, so one lecturer shape serves classes (as a list) and
 * courses (as a single value). There is nothing beyond getters and setters, and every field keeps
 * Java's default of 0, false or null until a setter assigns it.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.List;

public class CoursePlanResponseEntity {

    private int coursePlanId;
    /**
     * Purchase state for the plan as a whole. The nested class and course beans carry their own
     * buyFlag, and nothing here derives one from another, so callers must not assume the levels
     * agree.
     */
    private boolean buyFlag;
    private String planName;
    private String planBrief;
    private String description;
    /**
     * Prices are plain doubles, so sums of several prices can carry binary rounding error (0.1 +
     * 0.2 gives 0.30000000000000004). Round or format them before display or comparison.
     */
    private double coursePrice;
    /**
     * Kept alongside coursePrice with the same double type. The entity sets no relation between
     * the two, and both read 0.0 when never set.
     */
    private double crossPrice;
    private String coverKey;
    /**
     * Null until setClassList is called, so callers iterating it should treat null and empty
     * alike. The getter returns this same list object, so edits made through it change the entity.
     */
    private List<CourseClassBean> classList;
    private List<CourseBean> courseList;
    /**
     * These two lists hold plain strings with no fixed set of values defined here, and each stays
     * null until its setter runs.
     */
    private List<String> planPromiseTypeList;
    private List<String> teachingTypeList;

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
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

    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public List<CourseClassBean> getClassList() {
        return classList;
    }

    public void setClassList(List<CourseClassBean> classList) {
        this.classList = classList;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public double getCrossPrice() {
        return crossPrice;
    }

    public void setCrossPrice(double crossPrice) {
        this.crossPrice = crossPrice;
    }

    public List<String> getPlanPromiseTypeList() {
        return planPromiseTypeList;
    }

    public void setPlanPromiseTypeList(List<String> planPromiseTypeList) {
        this.planPromiseTypeList = planPromiseTypeList;
    }

    public List<String> getTeachingTypeList() {
        return teachingTypeList;
    }

    public void setTeachingTypeList(List<String> teachingTypeList) {
        this.teachingTypeList = teachingTypeList;
    }

    /**
     * One class offering inside the plan. It is static, so it can be created without an enclosing
     * CoursePlanResponseEntity. Its count fields (courseNum, lessonNum, buyNum) are ints with no
     * bounds checks, so zero or negative values pass through unchanged.
     */
    public static class CourseClassBean {

        private int courseClassId;
        private String className;
        /**
         * Kept as a String rather than a date type, so no parsing or validation happens here. Any
         * format check falls to the code that reads it.
         */
        private String beginTime;
        private boolean buyFlag;
        private double classPrice;
        private int courseNum;
        private int lessonNum;
        /**
         * The meanings of the integer codes saleType and classCourseType are not defined in this
         * class, and both accept any int.
         */
        private int saleType;
        private int buyNum;
        private int classCourseType;
        /**
         * Holds several lecturers per class, while CourseBean.lecturer holds exactly one; both use
         * the same LecturerBean type.
         */
        private List<LecturerBean> lecturerList;
        private String posterKey;
        private double crossPrice;

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseClassId() {
            return courseClassId;
        }

        public void setCourseClassId(int courseClassId) {
            this.courseClassId = courseClassId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public double getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(double classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public void setLessonNum(int lessonNum) {
            this.lessonNum = lessonNum;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getClassCourseType() {
            return classCourseType;
        }

        public void setClassCourseType(int classCourseType) {
            this.classCourseType = classCourseType;
        }

        public List<LecturerBean> getLecturerList() {
            return lecturerList;
        }

        public void setLecturerList(List<LecturerBean> lecturerList) {
            this.lecturerList = lecturerList;
        }

        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        public double getCrossPrice() {
            return crossPrice;
        }

        public void setCrossPrice(double crossPrice) {
            this.crossPrice = crossPrice;
        }
    }

    /**
     * One single course in the plan, parallel to CourseClassBean but with a single lecturer and an
     * outlineYear. Like the other beans, it only holds values and validates nothing.
     */
    public static class CourseBean {

        private int courseId;
        private String courseName;
        private String beginTime;
        private int buyNum;
        private int courseAttributeType;
        private int lessonNum;
        private double coursePrice;
        private int saleType;
        private boolean buyFlag;
        private LecturerBean lecturer;
        /**
         * Stored as a plain int, so 0 is both the default and any explicit zero. A caller cannot
         * tell an unset year from one set to 0.
         */
        private int outlineYear;
        private double crossPrice;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public void setLessonNum(int lessonNum) {
            this.lessonNum = lessonNum;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseAttributeType() {
            return courseAttributeType;
        }

        public void setCourseAttributeType(int courseAttributeType) {
            this.courseAttributeType = courseAttributeType;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public LecturerBean getLecturer() {
            return lecturer;
        }

        public void setLecturer(LecturerBean lecturer) {
            this.lecturer = lecturer;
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

        public double getCrossPrice() {
            return crossPrice;
        }

        public void setCrossPrice(double crossPrice) {
            this.crossPrice = crossPrice;
        }
    }

    /**
     * The only type here that implements Serializable, so a LecturerBean can go through Java
     * serialization on its own. The enclosing plan, class and course beans cannot be serialized
     * that way together with their lecturer data. Its serialVersionUID is computed by the JVM from
     * the class shape, so adding or removing a field changes it and makes earlier serialized forms
     * unreadable.
     */
    public static class LecturerBean implements Serializable{

        private int lecturerId;
        private String lecturerName;
        private String lecturerIntro;
        private String lecturerHeadPic;
        /**
         * The two picture fields are kept side by side, and the class does not choose between
         * them. Callers decide which one to show when the other is null.
         */
        private String lecturerDefaultPhoto;

        public int getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(int lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }

        public void setLecturerHeadPic(String lecturerHeadPic) {
            this.lecturerHeadPic = lecturerHeadPic;
        }

        public String getLecturerDefaultPhoto() {
            return lecturerDefaultPhoto;
        }

        public void setLecturerDefaultPhoto(String lecturerDefaultPhoto) {
            this.lecturerDefaultPhoto = lecturerDefaultPhoto;
        }

        public String getLecturerIntro() {
            return lecturerIntro;
        }

        public void setLecturerIntro(String lecturerIntro) {
            this.lecturerIntro = lecturerIntro;
        }
    }
}
