/*
 * Holds the full detail of one face-to-face class through plain getters and setters with no
 * checks. The entity is Serializable, so it can be handed over whole in an argument Bundle, but
 * only if everything it holds is serializable too. LecturerListBean implements Serializable here,
 * while the class and course lists reuse beans of CourseCollectionResponseEntity, which therefore
 * must be Serializable as well. Otherwise writing the entity fails at runtime with
 * NotSerializableException. Setters store the lists given, and getters return them as stored.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A face-to-face class with what it includes; handed to its tabs as an argument.
 */
public class FaceToFaceDetailEntity implements Serializable {
    private int courseOfflineId;
    private String offlineName;
    private String offlineIntro;
    private String offlineAddress;
    /**
     * Both counts are plain ints that stay 0 if the reply omits them.
     */
    private int offlineDay;
    private int seatNum;
    private String posterKey;
    private String description;
    /**
     * classPrice is a double while crossPrice is a BigDecimal. Comparing them needs a conversion,
     * such as BigDecimal.valueOf(classPrice).compareTo(crossPrice), rather than mixing exact and
     * binary values.
     */
    private double classPrice;
    private BigDecimal crossPrice;
    /**
     * These are two independent flags, and any of the four combinations can arrive, so code that
     * picks a state from them should handle all four.
     */
    private boolean buyFlag;
    private boolean allowBuyFlag;
    /**
     * The service promise types arrive as strings, so compare them as strings, not numbers.
     */
    private List<String> servicePromiseTypeList;
    private List<LecturerListBean> lecturerList;
    /**
     * The included classes and courses use the beans of the course collection reply. A change to
     * those beans changes this entity and its serialized form as well.
     */
    private List<CourseCollectionResponseEntity.CourseClassBean> courseClassList;
    private List<CourseCollectionResponseEntity.CourseBean> courseList;

    public int getCourseOfflineId() {
        return courseOfflineId;
    }

    public void setCourseOfflineId(int courseOfflineId) {
        this.courseOfflineId = courseOfflineId;
    }

    public String getOfflineName() {
        return offlineName;
    }

    public void setOfflineName(String offlineName) {
        this.offlineName = offlineName;
    }

    public String getOfflineIntro() {
        return offlineIntro;
    }

    public void setOfflineIntro(String offlineIntro) {
        this.offlineIntro = offlineIntro;
    }

    public String getOfflineAddress() {
        return offlineAddress;
    }

    public void setOfflineAddress(String offlineAddress) {
        this.offlineAddress = offlineAddress;
    }

    public int getOfflineDay() {
        return offlineDay;
    }

    public void setOfflineDay(int offlineDay) {
        this.offlineDay = offlineDay;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getPosterKey() {
        return posterKey;
    }

    public void setPosterKey(String posterKey) {
        this.posterKey = posterKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getClassPrice() {
        return classPrice;
    }

    public void setClassPrice(double classPrice) {
        this.classPrice = classPrice;
    }

    /**
     * Returns the BigDecimal itself, which stays null if the reply had no value. Check it before
     * calling its methods.
     */
    public BigDecimal getCrossPrice() {
        return crossPrice;
    }

    public void setCrossPrice(BigDecimal crossPrice) {
        this.crossPrice = crossPrice;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public boolean isAllowBuyFlag() {
        return allowBuyFlag;
    }

    public void setAllowBuyFlag(boolean allowBuyFlag) {
        this.allowBuyFlag = allowBuyFlag;
    }

    public List<String> getServicePromiseTypeList() {
        return servicePromiseTypeList;
    }

    public void setServicePromiseTypeList(List<String> servicePromiseTypeList) {
        this.servicePromiseTypeList = servicePromiseTypeList;
    }

    public List<LecturerListBean> getLecturerList() {
        return lecturerList;
    }

    public void setLecturerList(List<LecturerListBean> lecturerList) {
        this.lecturerList = lecturerList;
    }

    public List<CourseCollectionResponseEntity.CourseClassBean> getCourseClassList() {
        return courseClassList;
    }

    public void setCourseClassList(List<CourseCollectionResponseEntity.CourseClassBean> courseClassList) {
        this.courseClassList = courseClassList;
    }

    public List<CourseCollectionResponseEntity.CourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseCollectionResponseEntity.CourseBean> courseList) {
        this.courseList = courseList;
    }


    /**
     * A lecturer of the class. It implements Serializable because it sits inside lecturerList of
     * the Serializable entity, and writing the entity would fail on any element that is not
     * serializable.
     */
    public static class LecturerListBean implements Serializable {
        private int lecturerId;
        private String stageName;
        private String headPicKey;
        private String intro;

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

        public String getHeadPicKey() {
            return headPicKey;
        }

        public void setHeadPicKey(String headPicKey) {
            this.headPicKey = headPicKey;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
