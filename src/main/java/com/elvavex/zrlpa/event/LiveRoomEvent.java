/*
 * Bundles live resource data with an int resource id, both set together in the constructor.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;

public class LiveRoomEvent {
    public int resId;
    public LiveRoomEvent(LiveResourceRespEntity.DataEntity dataEntity, int resId) {
        this.dataEntity = dataEntity;
        this.resId = resId;
    }

    /**
     * Package-private, unlike resId, so code outside this package reaches it only through the
     * getter and setter below.
     */
    LiveResourceRespEntity.DataEntity dataEntity;

    public LiveResourceRespEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(LiveResourceRespEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
