/*
 * Models a reply made of a status code, a message, a success flag and a list of DataEntity
 * records, each of which nests its own list of LecturerAppVOListEntity records. Every field sits
 * behind a getter and setter that store and return it unchanged, with no checks or copies. Null
 * strings, null lists and primitive defaults of 0 or false therefore reach readers exactly as set.
 * The one derived value is getClassPrice1, which stands in zero for a missing price.
 */
package com.elvavex.zrlpa.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class HighFaceRespEntity {

    private int code;
    private String msg;
    private boolean success;

    /**
     * Null until set, and getData returns the very list that setData received, so changes made
     * through either reference show up in both.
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
     * One record of the data list. Its price is a BigDecimal, which keeps exact decimal digits,
     * while counts and ids are ints and the start time is text.
     */
    public static class DataEntity {
        /**
         * Stays null when never set; getClassPrice hands it back raw, and only getClassPrice1
         * substitutes zero.
         */
        private BigDecimal classPrice;
        private int courseOfflineId;
        private int offlineDay;
        private String offlineName;
        /**
         * Kept as a raw String, so no parsing or format check happens here.
         */
        private String offlineStartTime;
        private String offlineIntro;
        private int buyNum;
        private boolean enrollmentFlag;
        private boolean buyFlag;

        /**
         * Null unless set; each element carries a name, a picture key and an id.
         */
        private List<LecturerAppVOListEntity> lecturerAppVOList;

        public BigDecimal getClassPrice() {
            return classPrice;
        }

        // Price with null treated as zero
        public BigDecimal getClassPrice1() {
            // A null price yields a fresh new BigDecimal(0) with scale 0 on each call, while a
            // stored price such as 12.50 comes back as the same object with scale 2.
            // BigDecimal.equals then treats 0 and 0.00 as different even though compareTo reports
            // them equal.
            return classPrice == null ? new BigDecimal(0):classPrice;
        }

        public void setClassPrice(BigDecimal classPrice) {
            this.classPrice = classPrice;
        }

        public int getCourseOfflineId() {
            return courseOfflineId;
        }

        public void setCourseOfflineId(int courseOfflineId) {
            this.courseOfflineId = courseOfflineId;
        }

        public int getOfflineDay() {
            return offlineDay;
        }

        public void setOfflineDay(int offlineDay) {
            this.offlineDay = offlineDay;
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

        public List<LecturerAppVOListEntity> getLecturerAppVOList() {
            return lecturerAppVOList;
        }

        public void setLecturerAppVOList(List<LecturerAppVOListEntity> lecturerAppVOList) {
            this.lecturerAppVOList = lecturerAppVOList;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public boolean isEnrollmentFlag() {
            return enrollmentFlag;
        }

        public void setEnrollmentFlag(boolean enrollmentFlag) {
            this.enrollmentFlag = enrollmentFlag;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public String getOfflineIntro() {
            return offlineIntro;
        }

        public void setOfflineIntro(String offlineIntro) {
            this.offlineIntro = offlineIntro;
        }

        /**
         * As a static nested class it can be created without any DataEntity and holds no link back
         * to the record that lists it.
         */
        public static class LecturerAppVOListEntity {
            private String fullName;
            private String headPicKey;
            /**
             * An int, so an id that was never set reads as 0 rather than null.
             */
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
