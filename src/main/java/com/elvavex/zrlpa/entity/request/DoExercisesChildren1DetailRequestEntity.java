/*
 * Carries one public chapter id, which reads 0 when left unset.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 课
 */
public class DoExercisesChildren1DetailRequestEntity {
    public int chapterId;
}
