/*
 * Bundles a video player info object with a resource id, sale type, owning resource id and type,
 * and an old-video flag. Both constructors set the same fields, and the shorter one fixes the
 * old-video flag to false.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.VideoPlayerInfoEntity;

public class VideoContentEvent {
    public int resId;
    //课程售卖类型
    public int saleType;
    //所属资源id
    public int sourceId;
    //所属资源类型
    public int sourceType;
    //该视频是否是老版本章节列表视频
    public boolean isOldVideo;

    public VideoContentEvent(VideoPlayerInfoEntity dataEntity, int resId, int saleType, int sourceId,int sourceType) {
        this.dataEntity = dataEntity;
        this.resId = resId;
        this.saleType = saleType;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.isOldVideo = false;
    }

    public VideoContentEvent(VideoPlayerInfoEntity dataEntity, int resId, int saleType, int sourceId,int sourceType, boolean isOldVideo) {
        this.dataEntity = dataEntity;
        this.resId = resId;
        this.saleType = saleType;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.isOldVideo = isOldVideo;
    }

    /**
     * Package-private, so outside code reads and replaces it through the accessors below; the
     * reference is kept as passed.
     */
    VideoPlayerInfoEntity dataEntity;

    public VideoPlayerInfoEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(VideoPlayerInfoEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
