/*
 * Wraps a list of pushed product beans in one object, storing and returning the list as given
 * without copying it.
 */
package com.elvavex.zrlpa.function.live.model;

import java.util.List;

public class PushSaveBean{
    List<PushCourseClassBean> pushSaveBeans;

    public List<PushCourseClassBean> getPushSaveBeans() {
        return pushSaveBeans;
    }

    public void setPushSaveBeans(List<PushCourseClassBean> pushSaveBeans) {
        this.pushSaveBeans = pushSaveBeans;
    }
}
