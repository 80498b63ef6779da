/*
 * Wraps a list of exercise responses with a getter and setter; null until set, and the setter
 * keeps the given reference.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

public class AnswerResultRandomEvent {
    private List<ExercisesResponseEntity> list;
    public List<ExercisesResponseEntity> getList() {
        return list;
    }
    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }
}
