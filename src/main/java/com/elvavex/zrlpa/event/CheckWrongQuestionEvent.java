/*
 * Stores the exercise response list handed to the constructor by reference, so edits through the
 * getter reach the original list.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

public class CheckWrongQuestionEvent {

    public CheckWrongQuestionEvent(List<ExercisesResponseEntity> list){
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
