/*
 * Holds a course class info data part passed to the constructor, exposed as a public field.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;

public class CourseClassInfoEvent {

    public CourseClassInfoEvent(CourseClassInfoRespEntity.DataEntity data){
        this.data = data;
    }

    public CourseClassInfoRespEntity.DataEntity data;
}
