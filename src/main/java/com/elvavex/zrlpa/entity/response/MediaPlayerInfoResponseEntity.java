/*
 * Holds a reply with one DataBean of playback details. It carries a resolution audio and a
 * resolution video, each with an id, duration, play auth and play URL, plus lists of title audio
 * and title video entries built the same way. All fields are public, so any string or list may be
 * null when absent.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class MediaPlayerInfoResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public int resolutionAudioDuration;
        public String resolutionAudioId;
        public String resolutionAudioPlayAuth;
        public String resolutionAudioPlayUrl;
        public String resolutionVideoCoverUrl;
        public int resolutionVideoDuration;
        public String resolutionVideoId;
        public String resolutionVideoPlayAuth;
        public String resolutionVideoPlayUrl;
        public List<TitleAudioInfoVOListBean> titleAudioInfoVOList;
        /**
         * The audio and video title lists are separate and are not paired by index in this class.
         */
        public List<TitleVideoInfoVOListBean> titleVideoInfoVOList;

        public static class TitleAudioInfoVOListBean {

            public int titleAudioDuration;
            public String titleAudioId;
            public String titleAudioPlayAuth;
            public String titleAudioPlayUrl;
        }

        public static class TitleVideoInfoVOListBean {

            public String titleVideoCoverUrl;
            public int titleVideoDuration;
            public String titleVideoId;
            public String titleVideoPlayAuth;
            public String titleVideoPlayUrl;
        }
    }
}
