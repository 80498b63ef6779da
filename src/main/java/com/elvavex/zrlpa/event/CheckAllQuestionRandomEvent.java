/*
 * Event for the random-exam flow, carrying a list of exercises and a start index. The constructor
 * stores both as given, keeping the list by reference.
 */
package com.elvavex.zrlpa.event;

import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

/**
 * 查看全部试题解析：试题列表及要打开的位置
 */
public class CheckAllQuestionRandomEvent {

    public CheckAllQuestionRandomEvent(List<ExercisesResponseEntity> list, int position) {
        this.list = list;
        this.position = position;
    }

    private List<ExercisesResponseEntity> list;
    /**
     * Not checked against the list's size, so a receiver must bound it before indexing.
     */
    private int position;

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }

    public int getPosition() {
        return position;
    }
}
