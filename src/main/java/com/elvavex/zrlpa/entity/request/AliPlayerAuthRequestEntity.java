package com.elvavex.zrlpa.entity.request;

/**
 * 获取阿里云播放视频凭证参数
 */
public class AliPlayerAuthRequestEntity {
    /**
     * 视频id
     */
    public String videoId;
}
