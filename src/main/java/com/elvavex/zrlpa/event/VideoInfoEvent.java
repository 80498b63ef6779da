/*
 * Holds a video info data part given to the constructor in a package-private field, reached from
 * other packages only through the getter and setter.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.VideoInfoRespEntity;

public class VideoInfoEvent {

    public VideoInfoEvent(VideoInfoRespEntity.DataEntity dataEntity){
        this.dataEntity = dataEntity;
    }

    VideoInfoRespEntity.DataEntity dataEntity;

    public VideoInfoRespEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(VideoInfoRespEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
