/*
 * Holds a status code, success flag and message around a list of ExercisesResponseEntity items,
 * all as public fields.
 */
package com.zalnoza.component.entity.response;

import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

public class QuestionsCollectedResponseEntity {

    public int code;
    public boolean success;
    public String msg;
    public List<ExercisesResponseEntity> data;

}
