/*
 * Wraps a list of exercise responses passed to the constructor; the getter returns that same
 * reference, so changes made through it show in the caller's list.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

public class CheckWrongCourseQuestionEvent {

    public CheckWrongCourseQuestionEvent(List<ExercisesResponseEntity> list){
        this.list = list;
    }
    private List<ExercisesResponseEntity> list;
    public List<ExercisesResponseEntity> getList() {
        return list;
    }
    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }
}
