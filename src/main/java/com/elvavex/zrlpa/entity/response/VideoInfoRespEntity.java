/*
 * Describes a recorded video course for one user: the envelope wraps a DataEntity with purchase
 * state, course and lecturer details, learning progress, the user's current resource, and a list
 * of VideoResourceAppVOListEntity rows, one per lesson resource. Every field is private behind
 * pass-through getters and setters, except getCoursePrice1, which substitutes zero when no price
 * is set. The resource list is stored and returned by reference, so the entity shares it with
 * whoever set or reads it.
 */
package com.elvavex.zrlpa.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class VideoInfoRespEntity {

    /**
     * code : 200
     * data : {"buyFlag":false,"courseId":4,"courseName":"录播视频课","coursePrice":0,"learningProgress":0,"lecturerIntro":"测试好啊","lecturerName":"老王","lecturerPhotoUrl":[],"saleType":0,"userCurrentResourceId":null,"userCurrentResourceTitle":"","videoResourceAppVOList":[{"auditionFlag":false,"courseResourceTitle":"第一节资源","duration":1,"exerciseNum":0,"fileSize":100,"handoutFlag":false,"userExerciseNum":0,"userWatchDuration":0,"videoCourseResourceId":5,"videoFlag":true},{"auditionFlag":false,"courseResourceTitle":"这是第2个资源","duration":1,"exerciseNum":0,"userExerciseNum":0,"videoFlag":true,"videoId":2}]}
     * msg : 请求成功
     * success : true
     */

    private int code;
    /**
     * Null until set; getData returns it unchanged, so callers check it before reading course
     * fields.
     */
    private DataEntity data;
    private String msg;
    private boolean success;

    /**
     * Nothing in the envelope links code to success; callers choose which one to test.
     */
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
     * Course details joined with the user's own state: buyFlag, learningProgress and the current
     * resource.
     */
    public static class DataEntity {
        /**
         * buyFlag : false
         * courseId : 4
         * courseName : 录播视频课
         * coursePrice : 0
         * learningProgress : 0
         * lecturerIntro : 测试好啊
         * lecturerName : 老王
         * lecturerPhotoUrl : []
         * saleType : 0
         * userCurrentResourceId : null
         * userCurrentResourceTitle :
         * videoResourceAppVOList : [{"auditionFlag":false,"courseResourceTitle":"第一节资源","duration":1,"exerciseNum":0,"fileSize":100,"handoutFlag":false,"userExerciseNum":0,"userWatchDuration":0,"videoCourseResourceId":5,"videoFlag":true},{"auditionFlag":false,"courseResourceTitle":"这是第2个资源","duration":1,"exerciseNum":0,"userExerciseNum":0,"videoFlag":true,"videoId":2}]
         */

        private boolean buyFlag;
        private int courseId;
        private String courseName;
        /**
         * An int, so fractional progress cannot be held; no unit is defined here.
         */
        private int learningProgress;
        private String lecturerIntro;
        private String lecturerName;
        private String lecturerPhotoUrl;
        /**
         * A bare int code with no constants defined here.
         */
        private int saleType;
        /**
         * As a primitive int it reads 0 when unset, so an unset value and an id of 0 look the
         * same.
         */
        private int userCurrentResourceId;
        private String userCurrentResourceTitle;
        /**
         * Held by reference: setVideoResourceAppVOList keeps the caller's list and the getter
         * returns that same list, so changes made through either are seen by both.
         */
        private List<VideoResourceAppVOListEntity> videoResourceAppVOList;
        /**
         * Absent from the sample payload; null until assigned.
         */
        private String courseIntro;
        /**
         * BigDecimal so prices keep exact decimal digits; it is null until set, which
         * getCoursePrice passes through and getCoursePrice1 replaces with zero.
         */
        private BigDecimal coursePrice;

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


        public int getLearningProgress() {
            return learningProgress;
        }

        public void setLearningProgress(int learningProgress) {
            this.learningProgress = learningProgress;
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

        public int getUserCurrentResourceId() {
            return userCurrentResourceId;
        }

        public void setUserCurrentResourceId(int userCurrentResourceId) {
            this.userCurrentResourceId = userCurrentResourceId;
        }

        /**
         * Kept apart from the id, so the title and userCurrentResourceId can disagree if only one
         * of them is set.
         */
        public String getUserCurrentResourceTitle() {
            return userCurrentResourceTitle;
        }

        public void setUserCurrentResourceTitle(String userCurrentResourceTitle) {
            this.userCurrentResourceTitle = userCurrentResourceTitle;
        }

        public List<VideoResourceAppVOListEntity> getVideoResourceAppVOList() {
            return videoResourceAppVOList;
        }

        public void setVideoResourceAppVOList(List<VideoResourceAppVOListEntity> videoResourceAppVOList) {
            this.videoResourceAppVOList = videoResourceAppVOList;
        }

        /**
         * Raw accessor: returns null when no price was set; use getCoursePrice1 where a number is
         * required.
         */
        public BigDecimal getCoursePrice() {
            return coursePrice;
        }
        /**
         * Returns a new BigDecimal zero when coursePrice is null, else the stored value, so
         * callers can compare or add without a null check. Example: an unset price yields 0, which
         * compareTo treats as equal to BigDecimal.ZERO, while the field itself stays null.
         */
        public BigDecimal getCoursePrice1() {
            return coursePrice ==null?new BigDecimal(0):coursePrice;
        }


        public void setCoursePrice(BigDecimal coursePrice) {
            this.coursePrice = coursePrice;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }


        public String getCourseIntro() {
            return courseIntro;
        }

        public void setCourseIntro(String courseIntro) {
            this.courseIntro = courseIntro;
        }

        /**
         * One lesson resource in the course. Duration, watch time and exercise counters are
         * separate ints, so a ratio must be computed by the caller, and dividing the ints directly
         * gives 0 for userWatchDuration 30 over duration 60, so cast to double first.
         */
        public static class VideoResourceAppVOListEntity {
            /**
             * auditionFlag : false
             * courseResourceTitle : 第一节资源
             * duration : 1
             * exerciseNum : 0
             * fileSize : 100
             * handoutFlag : false
             * userExerciseNum : 0
             * userWatchDuration : 0
             * videoCourseResourceId : 5
             * videoFlag : true
             */

            private boolean auditionFlag;
            private String courseResourceTitle;
            private int duration;
            private int exerciseNum;
            /**
             * A double, unlike the int counters around it; no unit is stated here.
             */
            private double fileSize;
            private boolean handoutFlag;
            private int userExerciseNum;
            private int userWatchDuration;
            /**
             * Separate from videoId; in the sample only the first resource carries
             * videoCourseResourceId, so a resource without it reads 0 as an unset int.
             */
            private int videoCourseResourceId;
            private boolean videoFlag;
            /**
             * Absent from the sample payload; null until assigned.
             */
            private String videoSerialNumberName;
            /**
             * A String, so ids are compared with equals, not ==.
             */
            private String videoId;


            public boolean isAuditionFlag() {
                return auditionFlag;
            }

            public void setAuditionFlag(boolean auditionFlag) {
                this.auditionFlag = auditionFlag;
            }

            public String getCourseResourceTitle() {
                return courseResourceTitle;
            }

            public void setCourseResourceTitle(String courseResourceTitle) {
                this.courseResourceTitle = courseResourceTitle;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getExerciseNum() {
                return exerciseNum;
            }

            public void setExerciseNum(int exerciseNum) {
                this.exerciseNum = exerciseNum;
            }

            public boolean isHandoutFlag() {
                return handoutFlag;
            }

            public void setHandoutFlag(boolean handoutFlag) {
                this.handoutFlag = handoutFlag;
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

            public int getVideoCourseResourceId() {
                return videoCourseResourceId;
            }

            public void setVideoCourseResourceId(int videoCourseResourceId) {
                this.videoCourseResourceId = videoCourseResourceId;
            }

            public boolean isVideoFlag() {
                return videoFlag;
            }

            public void setVideoFlag(boolean videoFlag) {
                this.videoFlag = videoFlag;
            }

            public String getVideoSerialNumberName() {
                return videoSerialNumberName;
            }

            public void setVideoSerialNumberName(String videoSerialNumberName) {
                this.videoSerialNumberName = videoSerialNumberName;
            }

            public double getFileSize() {
                return fileSize;
            }

            public void setFileSize(double fileSize) {
                this.fileSize = fileSize;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
