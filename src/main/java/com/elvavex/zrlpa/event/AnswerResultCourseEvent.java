/*
 * Holds a list of exercise responses behind a getter and setter; it starts null and the setter
 * stores the reference as given.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

public class AnswerResultCourseEvent {
    private List<ExercisesResponseEntity> list;
    public List<ExercisesResponseEntity> getList() {
        return list;
    }
    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }
}
