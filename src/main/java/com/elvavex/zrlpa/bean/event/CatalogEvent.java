/*
 * Event object that carries one course-info data entry, set at construction or replaced through
 * the setter, to whoever receives the event.
 */
package com.elvavex.zrlpa.bean.event;

import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;

/**
 * @ClassName: CatalogEvent
 * @Description: 课程目录，切换小节事件
 */
public class CatalogEvent {

    /**
     * Package-private and stored without a null check, so it may hold null; receivers read it back
     * through getInfoEntity.
     */
    CourseInfoResponseBean.DataBean infoEntity;

    public CatalogEvent(CourseInfoResponseBean.DataBean infoEntity) {
        this.infoEntity = infoEntity;
    }

    public CourseInfoResponseBean.DataBean getInfoEntity() {
        return infoEntity;
    }

    public void setInfoEntity(CourseInfoResponseBean.DataBean infoEntity) {
        this.infoEntity = infoEntity;
    }
}
