/*
 * Mutable holder for one resource's playback details: media address and authorization, title and
 * cover, lecturer, exercise counts, course purchase and preview flags, and live-session info. Each
 * private field has a getter and setter that read or write it directly, with no checks or
 * conversion, so null strings and negative numbers pass through unchanged. Every field starts at
 * its Java default (0, false or null) except the purchase flag, which starts true.
 */
package com.elvavex.zrlpa.entity.response;

public class VideoPlayerInfoEntity {

    private String lecturerPhotoUrl;
    /**
     * Stored apart from the finished count on the next line, and nothing here keeps the finished
     * count at or below this total.
     */
    private int exerciseQuestionNum;
    private int finishedExerciseQuestionNum;
    /**
     * Held separately from videoId, playUrl and resourceFileUrl; no setter fills one from another,
     * so each must be set on its own.
     */
    private String playAuth;
    private String resourceFileUrl;
    private String resourceTitle;
    private String resourceVideoPicUrl;
    private String videoId;
    /**
     * courseId : 课程ID
     * auditionFlag : 是否支持试看
     * boughtFlag : 是否购买
     * courseName : 课程名
     */
    private int courseId;
    /**
     * Defaults to false while the purchase flag below defaults to true, so an instance given
     * neither value reports not previewable but bought.
     */
    private boolean auditionFlag;
    //课程是否购买
    private boolean boughtFlag = true;
    private String courseName;
    /**
     * A plain int with no constants or range check here; 0 means either unset or an explicit 0.
     */
    private int courseSaleType;
    /**
     * Reads 0 until set, since int fields default to 0, so an unset next id cannot be told from a
     * stored id of 0.
     */
    private int nextResourceId;//下一资源ID
    private String playUrl;//播放地址
    private boolean publicFlag;//资源是否公开
    /**
     * No unit is stated here, and no check keeps the watch position below within this duration.
     */
    private int resourceDuration;//资源时长
    private int userWatchPosition;//用户观看位置

    private String lecturerName;
    /**
     * Independent of lecturerPhotoUrl; neither getter falls back to the other when one is null.
     */
    private String lecturerHeadPic;

    //直播信息
    private int resourceId;//资源ID
    private int resourceAttributeType;
    private int viewNum;//观看人数
    /**
     * Typed Object, so callers must cast or inspect it; the getter returns whatever was stored, or
     * null if nothing was.
     */
    private Object liveStartTime;//直播开始时间
    private Object liveEndTime;//直播结束时间

    public String getLecturerPhotoUrl() {
        return lecturerPhotoUrl;
    }

    public void setLecturerPhotoUrl(String lecturerPhotoUrl) {
        this.lecturerPhotoUrl = lecturerPhotoUrl;
    }

    public int getExerciseQuestionNum() {
        return exerciseQuestionNum;
    }

    public void setExerciseQuestionNum(int exerciseQuestionNum) {
        this.exerciseQuestionNum = exerciseQuestionNum;
    }

    public int getFinishedExerciseQuestionNum() {
        return finishedExerciseQuestionNum;
    }

    public void setFinishedExerciseQuestionNum(int finishedExerciseQuestionNum) {
        this.finishedExerciseQuestionNum = finishedExerciseQuestionNum;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getResourceFileUrl() {
        return resourceFileUrl;
    }

    public void setResourceFileUrl(String resourceFileUrl) {
        this.resourceFileUrl = resourceFileUrl;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getResourceVideoPicUrl() {
        return resourceVideoPicUrl;
    }

    public void setResourceVideoPicUrl(String resourceVideoPicUrl) {
        this.resourceVideoPicUrl = resourceVideoPicUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public boolean isAuditionFlag() {
        return auditionFlag;
    }

    public void setAuditionFlag(boolean auditionFlag) {
        this.auditionFlag = auditionFlag;
    }

    /**
     * True for a new instance because of the field initializer; it becomes false only after
     * setBoughtFlag(false).
     */
    public boolean isBoughtFlag() {
        return boughtFlag;
    }

    public void setBoughtFlag(boolean boughtFlag) {
        this.boughtFlag = boughtFlag;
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

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getNextResourceId() {
        return nextResourceId;
    }

    public void setNextResourceId(int nextResourceId) {
        this.nextResourceId = nextResourceId;
    }

    public boolean isPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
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

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceAttributeType() {
        return resourceAttributeType;
    }

    public void setResourceAttributeType(int resourceAttributeType) {
        this.resourceAttributeType = resourceAttributeType;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public Object getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(Object liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public Object getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(Object liveEndTime) {
        this.liveEndTime = liveEndTime;
    }
}
