/*
 * Public fields with no accessors: a code, a message, a success flag and data holding the play
 * auth plus the video's id and cover.
 */
package com.elvavex.zrlpa.entity.response;

/**
 * 试题音视频的播放凭证
 */
public class AliPlayerAuthResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public String playAuth;
        public VideoMetaBean videoMeta;

        public static class VideoMetaBean {
            public String videoId;
            public String coverURL;
        }
    }
}
