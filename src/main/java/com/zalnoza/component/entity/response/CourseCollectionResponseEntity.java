/*
 * Holds one major's course catalogue split into four lists: course classes, plans, single courses
 * and offline courses. Each list is returned through a getter and replaced through a setter. Each
 * nested bean keeps private fields with get/set or is/set accessors, except a few public fields
 * such as crossPrice that have no accessor. CourseClassBean and CourseBean implement Serializable,
 * while PlanListBean, OfflineListBean and the nested LecturerBean do not. All types are plain
 * holders with no validation, defaults or derived values.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.List;

public class CourseCollectionResponseEntity {

    /**
     * majorId reads as 0 and majorName as null until they are set.
     */
    private int majorId;
    private String majorName;
    /**
     * Every list getter in this class returns the stored reference rather than a copy, so changes
     * made by the caller show up here. Each returns null if the list was never set.
     */
    private List<CourseClassBean> classList;
    private List<PlanListBean> planList;

    public List<PlanListBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<PlanListBean> planList) {
        this.planList = planList;
    }

    private List<CourseBean> courseList;
    private List<OfflineListBean> offlineList;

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

    public List<OfflineListBean> getOfflineList() {
        return offlineList;
    }

    public void setOfflineList(List<OfflineListBean> offlineList) {
        this.offlineList = offlineList;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    /**
     * Being Serializable, instances can travel through Java serialization, for example as an
     * Intent extra. Every non-transient field is written, including each element of lecturerList,
     * and a non-null list's elements must be serializable too or writing throws
     * NotSerializableException. No serialVersionUID is declared, so one is computed from the class
     * shape, and adding or removing members changes it.
     */
    public static class CourseClassBean implements Serializable {

        private int courseClassId;
        private String className;
        private String beginTime;
        private double classPrice;
        private int saleType;
        private int courseNum;
        private int lessonNum;
        private int buyNum;
        private int classCourseType;
        private boolean buyFlag;
        private boolean auditionFlag;
        /**
         * Public with no accessor, unlike the private fields around it, so other code reads and
         * writes it directly. Like classPrice it is a double and starts at 0.0.
         */
        public double crossPrice;
        /**
         * The element type is CoursePlanResponseEntity.LecturerBean, a different class from the
         * LecturerBean nested in this file, so editing that nested class does not affect this
         * list.
         */
        private List<CoursePlanResponseEntity.LecturerBean> lecturerList;
        private String posterKey;

        /**
         * Boolean accessors use the is prefix, so JavaBeans-style introspection sees properties
         * named auditionFlag and buyFlag. Both read false until set.
         */
        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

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

        /**
         * Prices are stored as double, so a value such as 0.1 is held inexactly; format and
         * compare with that in mind.
         */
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

        /**
         * Kept as the raw string, with no parsing or format check here.
         */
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

        public List<CoursePlanResponseEntity.LecturerBean> getLecturerList() {
            return lecturerList;
        }

        public void setLecturerList(List<CoursePlanResponseEntity.LecturerBean> lecturerList) {
            this.lecturerList = lecturerList;
        }

        /**
         * Stored exactly as given; nothing here builds an address from it or checks it.
         */
        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

    }

    /**
     * Not Serializable, unlike CourseClassBean and CourseBean, so writing it with Java
     * serialization throws NotSerializableException. coverKey, crossPrice and teachingTypeList are
     * public and have no accessors.
     */
    public static class PlanListBean {

        private int coursePlanId;
        private String planName;
        private String pictureKey;
        /**
         * A public string set independently of the private pictureKey; neither is derived from the
         * other.
         */
        public String coverKey;
        private double coursePrice;
        private int buyNum;
        private int saleType;
        private boolean buyFlag;
        private boolean auditionFlag;
        private int classCourseType;
        /**
         * An int that reads 0 when the response leaves it out.
         */
        private int outlineYear;

        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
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

        public int getClassCourseType() {
            return classCourseType;
        }

        public void setClassCourseType(int classCourseType) {
            this.classCourseType = classCourseType;
        }

        public int getCoursePlanId() {
            return coursePlanId;
        }

        public void setCoursePlanId(int coursePlanId) {
            this.coursePlanId = coursePlanId;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public int getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(int outlineYear) {
            this.outlineYear = outlineYear;
        }

        public String getPictureKey() {
            return pictureKey;
        }

        public void setPictureKey(String pictureKey) {
            this.pictureKey = pictureKey;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        /**
         * These public fields come after the accessors; declaration order has no effect on
         * behaviour. teachingTypeList stays null unless assigned.
         */
        public double crossPrice;
        public List<String> teachingTypeList;
    }

    /**
     * Serializable on the same terms as CourseClassBean, including the computed serialVersionUID.
     * Its lecturer is serialized with it and must itself be serializable whenever it is non-null.
     */
    public static class CourseBean implements Serializable {

        private int courseId;
        private String courseName;
        private int courseAttributeType;
        private int saleType;
        private double coursePrice;
        private boolean buyFlag;
        private boolean auditionFlag;
        /**
         * Public and without an accessor, as in the other beans; it starts at 0.0.
         */
        public double crossPrice;
        private int lessonNum;
        private int buyNum;
        private String beginTime;
        private int outlineYear;
        /**
         * A single lecturer rather than a list, of the same CoursePlanResponseEntity.LecturerBean
         * type that CourseClassBean uses.
         */
        private CoursePlanResponseEntity.LecturerBean lecturer;

        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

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

        public CoursePlanResponseEntity.LecturerBean getLecturer() {
            return lecturer;
        }

        public void setLecturer(CoursePlanResponseEntity.LecturerBean lecturer) {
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
    }

    /**
     * Not Serializable. Besides the price, count and flag fields shared with the other beans, it
     * adds offline fields: start time as a string, offlineType and offlineDay.
     */
    public static class OfflineListBean {

        private int courseOfflineId;
        private String offlineName;
        private String offlineStartTime;
        private String posterKey;
        private int offlineType;
        private boolean buyFlag;
        private double classPrice;
        private int buyNum;
        private int saleType;
        private int classCourseType;
        private boolean auditionFlag;
        public double crossPrice;

        public boolean isAuditionFlag() {
            return auditionFlag;
        }

        public void setAuditionFlag(boolean auditionFlag) {
            this.auditionFlag = auditionFlag;
        }

        /**
         * Declared among the methods; placement has no effect, and it reads 0 until set.
         */
        private int offlineDay;

        public int getClassCourseType() {
            return classCourseType;
        }

        public void setClassCourseType(int classCourseType) {
            this.classCourseType = classCourseType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseOfflineId() {
            return courseOfflineId;
        }

        public void setCourseOfflineId(int courseOfflineId) {
            this.courseOfflineId = courseOfflineId;
        }

        public double getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(double classPrice) {
            this.classPrice = classPrice;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public String getOfflineName() {
            return offlineName;
        }

        public void setOfflineName(String offlineName) {
            this.offlineName = offlineName;
        }

        public int getOfflineDay() {
            return offlineDay;
        }

        public void setOfflineDay(int offlineDay) {
            this.offlineDay = offlineDay;
        }

        public String getOfflineStartTime() {
            return offlineStartTime;
        }

        public void setOfflineStartTime(String offlineStartTime) {
            this.offlineStartTime = offlineStartTime;
        }

        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        public int getOfflineType() {
            return offlineType;
        }

        public void setOfflineType(int offlineType) {
            this.offlineType = offlineType;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }
    }

    /**
     * A plain lecturer holder with private fields and get/set pairs. It is not Serializable, so
     * Java serialization would fail if an instance of it were placed inside the serializable beans
     * above.
     */
    public static class LecturerBean {

        private int lecturerId;
        private String lecturerName;
        private String lecturerHeadPic;
        private String lecturerDefaultPhoto;
        private String lecturerIntro;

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
