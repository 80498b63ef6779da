/*
 * Event object that wraps one class-info data entry; the constructor stores it and the getter and
 * setter expose it unchanged.
 */
package com.elvavex.zrlpa.bean.event;

import com.elvavex.zrlpa.bean.response.CourseClassesInfoResponse;

/**
 * @Description: 课程订单buy完成之后的发送的event事件
 */
public class CourseBuyEvent {

    /**
     * Stored as given with no null check, so receivers get exactly whatever the sender passed.
     */
    CourseClassesInfoResponse.DataBean classes;

    public CourseBuyEvent(CourseClassesInfoResponse.DataBean classes) {
        this.classes = classes;
    }

    public CourseClassesInfoResponse.DataBean getClasses() {
        return classes;
    }

    public void setClasses(CourseClassesInfoResponse.DataBean classes) {
        this.classes = classes;
    }
}
