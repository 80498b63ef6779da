/*
 * Keeps the exercise response list given at construction without copying it; the getter returns
 * the same list object, and the setter replaces it.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

public class CheckWrongQuestionRandomEvent {

    public CheckWrongQuestionRandomEvent(List<ExercisesResponseEntity> list){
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
