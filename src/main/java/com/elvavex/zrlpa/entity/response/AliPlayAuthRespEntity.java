/*
 * Reply wrapper holding a code, a message and a data object. Data carries the play credentials and
 * nests a video meta entity, and every field is exposed only through getters.
 */
package com.elvavex.zrlpa.entity.response;

/**
 * Reply of /app/course/playAuth/{resourceId}: the play auth of one lesson video, its play domain
 * and HLS token, and the video's meta data.
 */
public class AliPlayAuthRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    /**
     * Both nested classes are static, so they can be instantiated without an outer instance.
     */
    public static class DataEntity {
        private String playAuth;
        private String playDomain;
        private String mtsHlsUriToken;
        private VideoMetaEntity videoMeta;

        public String getPlayAuth() { return playAuth; }
        public String getPlayDomain() { return playDomain; }
        public String getMtsHlsUriToken() { return mtsHlsUriToken; }
        public VideoMetaEntity getVideoMeta() { return videoMeta; }
    }

    public static class VideoMetaEntity {
        private String videoId;
        private String title;
        /**
         * duration is kept as the int received; this class sets no unit for it.
         */
        private int duration;
        private String coverURL;

        public String getVideoId() { return videoId; }
        public String getTitle() { return title; }
        public int getDuration() { return duration; }
        public String getCoverURL() { return coverURL; }
    }
}
