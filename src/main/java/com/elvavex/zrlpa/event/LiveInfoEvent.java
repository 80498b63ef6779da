/*
 * Pairs live info data with a purchase flag, both set by the constructor and kept as public
 * fields.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.LiveInfoRespEntity;

public class LiveInfoEvent {

    public LiveInfoEvent(LiveInfoRespEntity.DataEntity dataEntity, boolean isBuy){
        this.dataEntity = dataEntity;
        this.isBuy = isBuy;
    }

    public boolean isBuy;
    public LiveInfoRespEntity.DataEntity dataEntity;

}
