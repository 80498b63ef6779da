/*
 * Carries what a player needs for one video resource: code and msg give the outcome, and data
 * holds the title, duration, the user's saved watch position, a cover image and the play
 * credentials or URL. All fields are read-only here and are filled only by code that writes them
 * directly.
 */
package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /app/user/course/video/{classId}/{resourceId}: how to play one video resource.
 */
public class VideoPlayerInfoBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int courseId;
        private String courseResourceTitle;
        private int duration;
        private int userWatchPosition;
        private String playImage;
        /**
         * playAuth, playUrl and videoId are separate fields, and which of them a player uses is
         * decided outside this class.
         */
        private String playAuth;
        private String playUrl;
        private String videoId;
        private String playValidKey;

        public int getCourseId() { return courseId; }
        public String getCourseResourceTitle() { return courseResourceTitle; }
        public int getDuration() { return duration; }
        public int getUserWatchPosition() { return userWatchPosition; }
        public String getPlayImage() { return playImage; }
        public String getPlayAuth() { return playAuth; }
        public String getPlayUrl() { return playUrl; }
        public String getVideoId() { return videoId; }
        public String getPlayValidKey() { return playValidKey; }
    }
}
