// Stand-in for com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO (Polyv live SDK, not
// served): a channel's details.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
    private final DataBean data;

    public PolyvLiveClassDetailVO(String channelId, String watchStatus, String startTime, String rtcType) {
        data = new DataBean(channelId, watchStatus, startTime, rtcType);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private final String channelId;
        private final String watchStatus;
        private final String startTime;
        private final String rtcType;

        DataBean(String channelId, String watchStatus, String startTime, String rtcType) {
            this.channelId = channelId;
            this.watchStatus = watchStatus;
            this.startTime = startTime;
            this.rtcType = rtcType;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getWatchStatus() {
            return watchStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getRtcType() {
            return rtcType;
        }
    }
}
