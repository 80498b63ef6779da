/*
 * Reply carrying a flat list of exercise questions together with code, msg and a success flag.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * 收藏或错题的试题列表
 */
public class CollectionAndWrongResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<ExercisesResponseEntity> data;
}
