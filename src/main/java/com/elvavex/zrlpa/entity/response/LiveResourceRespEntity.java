/*
 * Models a reply with a status code, message, success flag and a single DataEntity describing one
 * resource: its channel, course, lecturer, live timing, playback and exercise fields. Every field
 * is private, behind a getter and setter that store and return it unchanged, with no derived
 * values, checks or copies. Nulls and the primitive defaults of 0 and false therefore reach
 * readers exactly as they were set.
 */
package com.elvavex.zrlpa.entity.response;

public class LiveResourceRespEntity {

    private int code;

    /**
     * One object rather than a list; null until set.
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
     * Static nested, so it is created independently of the outer reply object.
     */
    public static class DataEntity {
        private boolean buyFlag;
        /**
         * channelAccount and channelId are stored separately, and nothing here keeps them
         * consistent.
         */
        private String channelAccount;
        private int channelId;
        private int courseId;

        /**
         * Defaults to false, so an unset flag reads the same as an explicit false.
         */
        private boolean playbackFlag;

        private int courseLiveType;
        private String courseName;
        /**
         * Its name differs from the saleType fields of the other reply classes; its getter and
         * setter follow this name.
         */
        private int courseSaleType;
        private String lecturerHeadPic;
        private String lecturerPhotoUrl;
        /**
         * This and liveStartTime are unparsed Strings, and no ordering between them is checked.
         */
        private String liveEndTime;
        private String liveStartTime;
        private String liveTitle;
        /**
         * Held apart from playbackVideoId; neither getter falls back to the other when one is
         * null.
         */
        private String oldPlaybackVideoId;
        private String playbackName;
        private int playbackStatus;
        private String playbackVideoId;
        /**
         * Defaults to false when never set.
         */
        private boolean publicFlag;
        /**
         * Kept as a String without format checks and separate from playUrl; the two are not
         * linked.
         */
        private String resourceFileUrl;
        private int resourceId;
        /**
         * A bare int; no check keeps it within resourceDuration.
         */
        private int userWatchPosition;
        private String lecturerName;
        //回看播放类型
        private int playbackType;
        //已做题数目
        private int finishExerciseNum;
        //播放地址
        private String playUrl;
        //直播场景
        private String liveScene;
        /**
         * A plain int that reads as 0 when unset.
         */
        private int liveCount;
        //回放时长
        private int resourceDuration;
        /**
         * No relation to finishExerciseNum is enforced, so finished can exceed the total, for
         * example 5 of 3, without error.
         */
        private int totalExerciseNum;

        /**
         * Null unless set; the String is returned exactly as stored.
         */
        private String lecturerIntro;

        public int getPlaybackType() {
            return playbackType;
        }

        public void setPlaybackType(int playbackType) {
            this.playbackType = playbackType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public String getChannelAccount() {
            return channelAccount;
        }

        public void setChannelAccount(String channelAccount) {
            this.channelAccount = channelAccount;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseLiveType() {
            return courseLiveType;
        }

        public void setCourseLiveType(int courseLiveType) {
            this.courseLiveType = courseLiveType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseSaleType() {
            return courseSaleType;
        }

        public void setCourseSaleType(int courseSaleType) {
            this.courseSaleType = courseSaleType;
        }

        public int getFinishExerciseNum() {
            return finishExerciseNum;
        }

        public void setFinishExerciseNum(int finishExerciseNum) {
            this.finishExerciseNum = finishExerciseNum;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }

        public void setLecturerHeadPic(String lecturerHeadPic) {
            this.lecturerHeadPic = lecturerHeadPic;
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

        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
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
        public String getOldPlaybackVideoId() {
            return oldPlaybackVideoId;
        }

        public void setOldPlaybackVideoId(String oldPlaybackVideoId) {
            this.oldPlaybackVideoId = oldPlaybackVideoId;
        }

        public boolean isPlaybackFlag() {
            return playbackFlag;
        }

        public void setPlaybackFlag(boolean playbackFlag) {
            this.playbackFlag = playbackFlag;
        }

        public String getPlaybackName() {
            return playbackName;
        }

        public void setPlaybackName(String playbackName) {
            this.playbackName = playbackName;
        }

        public int getPlaybackStatus() {
            return playbackStatus;
        }

        public void setPlaybackStatus(int playbackStatus) {
            this.playbackStatus = playbackStatus;
        }

        public String getPlaybackVideoId() {
            return playbackVideoId;
        }

        public void setPlaybackVideoId(String playbackVideoId) {
            this.playbackVideoId = playbackVideoId;
        }

        public boolean isPublicFlag() {
            return publicFlag;
        }

        public void setPublicFlag(boolean publicFlag) {
            this.publicFlag = publicFlag;
        }

        public String getResourceFileUrl() {
            return resourceFileUrl;
        }

        public void setResourceFileUrl(String resourceFileUrl) {
            this.resourceFileUrl = resourceFileUrl;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getTotalExerciseNum() {
            return totalExerciseNum;
        }

        public void setTotalExerciseNum(int totalExerciseNum) {
            this.totalExerciseNum = totalExerciseNum;
        }

        public int getUserWatchPosition() {
            return userWatchPosition;
        }

        public void setUserWatchPosition(int userWatchPosition) {
            this.userWatchPosition = userWatchPosition;
        }

        public int getResourceDuration() {
            return resourceDuration;
        }

        public void setResourceDuration(int resourceDuration) {
            this.resourceDuration = resourceDuration;
        }

        public String getLiveScene() {
            return liveScene;
        }

        public void setLiveScene(String liveScene) {
            this.liveScene = liveScene;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getLecturerIntro() {
            return lecturerIntro;
        }

        public void setLecturerIntro(String lecturerIntro) {
            this.lecturerIntro = lecturerIntro;
        }

    }
}
