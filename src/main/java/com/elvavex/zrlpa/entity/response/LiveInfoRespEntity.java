/*
 * Models a reply with a status code, message, success flag and one DataEntity object, which in
 * turn holds a list of LiveResourceListEntity items. Values go in through setters and come out
 * through getters without checks or copies. Null strings, null lists and default 0 or false values
 * therefore pass straight through. DataEntity adds getCoursePrice1, which substitutes zero for a
 * missing coursePrice, while getCoursePrice still returns the raw value.
 */
package com.elvavex.zrlpa.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class LiveInfoRespEntity {

    private int code;

    /**
     * A single object here rather than a list as in the list-shaped replies; it is null until set.
     */
    private DataEntity data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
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

    /**
     * As a static nested class it can be created without an outer reply. It groups price, lecturer
     * details and the per-resource list.
     */
    public static class DataEntity {
        private String courseIntro;

        /**
         * Defaults to false, so a flag that was never set reads the same as an explicit false.
         */
        private boolean buyFlag;
        private int courseId;
        private String courseName;
        /**
         * Null when never set; getCoursePrice returns that null, and getCoursePrice1 is the
         * variant that needs no null check.
         */
        private BigDecimal coursePrice;

        // Price with null treated as zero
        public BigDecimal getCoursePrice1() {
            // A null price produces a fresh new BigDecimal(0) with scale 0, while a stored price
            // such as 19.90 is returned as the same object with scale 2. BigDecimal.equals against
            // a zero written as 0.00 therefore fails where compareTo reports them equal.
            return coursePrice == null ? new BigDecimal(0):coursePrice;
        }

        /**
         * 商品出售方式
         */
        private int saleType;

        /**
         * Held as a key String next to the URL-named lecturer fields; this class does no
         * conversion between keys and URLs.
         */
        private String coverKey;
        /**
         * Stored and returned as a plain int, with no range such as 0 to 100 enforced here.
         */
        private int learningProgress;
        private int lecturerId;
        private String lecturerIntro;
        private String lecturerName;
        private String lecturerPhotoUrl;

        /**
         * Null unless set; the list object is shared with whoever passed it to
         * setLiveResourceList.
         */
        private List<LiveResourceListEntity> liveResourceList;

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public BigDecimal getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(BigDecimal coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getCoverKey() {
            return coverKey;
        }

        public void setCoverKey(String coverKey) {
            this.coverKey = coverKey;
        }

        public int getLearningProgress() {
            return learningProgress;
        }

        public void setLearningProgress(int learningProgress) {
            this.learningProgress = learningProgress;
        }

        public int getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(int lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getLecturerIntro() {
            return lecturerIntro;
        }

        public void setLecturerIntro(String lecturerIntro) {
            this.lecturerIntro = lecturerIntro;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLecturerPhotoUrl() {
            return lecturerPhotoUrl;
        }

        public void setLecturerPhotoUrl(String lecturerPhotoUrl) {
            this.lecturerPhotoUrl = lecturerPhotoUrl;
        }

        public List<LiveResourceListEntity> getLiveResourceList() {
            return liveResourceList;
        }

        public void setLiveResourceList(List<LiveResourceListEntity> liveResourceList) {
            this.liveResourceList = liveResourceList;
        }

        public String getCourseIntro() {
            return courseIntro;
        }

        public void setCourseIntro(String courseIntro) {
            this.courseIntro = courseIntro;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        /**
         * One item of liveResourceList. Being static nested, it holds no reference to the
         * DataEntity that lists it.
         */
        public static class LiveResourceListEntity {
            private int courseLiveType;
            private int exerciseNum;
            private int liveCourseResourceId;
            /**
             * liveDuration, userWatchDuration and the other counts are bare ints, with no unit
             * conversion or bounds in this class.
             */
            private int liveDuration;
            /**
             * Defaults to false, so an item never given this flag looks the same as one explicitly
             * set to false.
             */
            private boolean liveEndFlag;
            /**
             * Both this and liveStartTime are Strings; nothing here parses them or checks that the
             * end comes after the start.
             */
            private String liveEndTime;
            private String liveStartTime;
            private String liveTitle;
            /**
             * Independent of oldPlaybackVideoId; neither getter falls back to the other when one
             * is null.
             */
            private String playbackVideoId;
            private int powerType;
            private int sort;
            /**
             * No check ties this to exerciseNum, so a value above the total is stored as given.
             */
            private int userExerciseNum;
            private int userWatchDuration;

            /**
             * An int status with no named constants in this class, and 0 is also what an unset
             * value reads as.
             */
            private int playbackStatus;
            private String oldPlaybackVideoId;

            public int getCourseLiveType() {
                return courseLiveType;
            }

            public void setCourseLiveType(int courseLiveType) {
                this.courseLiveType = courseLiveType;
            }

            public int getExerciseNum() {
                return exerciseNum;
            }

            public void setExerciseNum(int exerciseNum) {
                this.exerciseNum = exerciseNum;
            }

            public int getLiveCourseResourceId() {
                return liveCourseResourceId;
            }

            public void setLiveCourseResourceId(int liveCourseResourceId) {
                this.liveCourseResourceId = liveCourseResourceId;
            }

            public int getLiveDuration() {
                return liveDuration;
            }

            public void setLiveDuration(int liveDuration) {
                this.liveDuration = liveDuration;
            }

            public boolean isLiveEndFlag() {
                return liveEndFlag;
            }

            public void setLiveEndFlag(boolean liveEndFlag) {
                this.liveEndFlag = liveEndFlag;
            }

            public String getLiveEndTime() {
                return liveEndTime;
            }

            public void setLiveEndTime(String liveEndTime) {
                this.liveEndTime = liveEndTime;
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

            public String getPlaybackVideoId() {
                return playbackVideoId;
            }

            public void setPlaybackVideoId(String playbackVideoId) {
                this.playbackVideoId = playbackVideoId;
            }

            public int getPowerType() {
                return powerType;
            }

            public void setPowerType(int powerType) {
                this.powerType = powerType;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getUserExerciseNum() {
                return userExerciseNum;
            }

            public void setUserExerciseNum(int userExerciseNum) {
                this.userExerciseNum = userExerciseNum;
            }

            public int getUserWatchDuration() {
                return userWatchDuration;
            }

            public void setUserWatchDuration(int userWatchDuration) {
                this.userWatchDuration = userWatchDuration;
            }

            public int getPlaybackStatus() {
                return playbackStatus;
            }

            public void setPlaybackStatus(int playbackStatus) {
                this.playbackStatus = playbackStatus;
            }

            public String getOldPlaybackVideoId() {
                return oldPlaybackVideoId;
            }

            public void setOldPlaybackVideoId(String oldPlaybackVideoId) {
                this.oldPlaybackVideoId = oldPlaybackVideoId;
            }
        }
    }
}
