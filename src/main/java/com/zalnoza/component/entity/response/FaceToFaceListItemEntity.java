/*
 * Holds one page of a paged list of offline classes as getter/setter beans. The outer object
 * carries the paging counters and the page's rows. Each ListBean row describes one class and lists
 * its lecturers as TeacherBean objects. No method does more than store or return a field, so every
 * value is exactly what was set: unset ints read 0, booleans false and references null. Only the
 * two nested beans implement Serializable, so single rows and lecturers can travel in serialized
 * form but a whole page object cannot.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of face-to-face classes of an area.
 */
public class FaceToFaceListItemEntity {
    /**
     * Stored as given; nothing here checks it against pages or total.
     */
    private int pageNum;
    private int pages;
    private int total;
    /**
     * Null until set, so callers must check before iterating a page's rows.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * Static nested, so a row can be created without an outer page instance.
     */
    public static class ListBean implements Serializable {
        private int courseOfflineId;
        private String offlineName;
        private String offlineStartTime;
        private int offlineDay;
        private int seatNum;
        /**
         * Held as a double while crossPrice is a BigDecimal, so comparing or formatting the two
         * prices needs a conversion first.
         */
        private double classPrice;
        private BigDecimal crossPrice;
        private boolean buyFlag;
        private int buyNum;
        private String distanceText;
        private String posterKey;
        /**
         * May be null or empty; the list is held by reference exactly as set.
         */
        private List<TeacherBean> lecturerList;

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

        public String getOfflineStartTime() {
            return offlineStartTime;
        }

        public void setOfflineStartTime(String offlineStartTime) {
            this.offlineStartTime = offlineStartTime;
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

        public double getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(double classPrice) {
            this.classPrice = classPrice;
        }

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

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getDistanceText() {
            return distanceText;
        }

        public void setDistanceText(String distanceText) {
            this.distanceText = distanceText;
        }

        public String getPosterKey() {
            return posterKey;
        }

        public void setPosterKey(String posterKey) {
            this.posterKey = posterKey;
        }

        public List<TeacherBean> getLecturerList() {
            return lecturerList;
        }

        public void setLecturerList(List<TeacherBean> lecturerList) {
            this.lecturerList = lecturerList;
        }
    }


    /**
     * Serializable like ListBean, so a lecturer can be passed on together with its row.
     */
    public static class TeacherBean implements Serializable {
        private int lecturerId;
        private String stageName;
        private String headPicKey;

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
    }
}
