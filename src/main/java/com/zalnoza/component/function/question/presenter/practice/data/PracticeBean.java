/*
 * Holds the ids, type codes, origin and exercise JSON that describe one practice launch, as plain
 * getter and setter pairs with no checks on the values.
 */
package com.zalnoza.component.function.question.presenter.practice.data;

import com.zalnoza.component.common.PracticeQuestionsConst;

/**
 * What the practice screen was opened for, read from its intent.
 */
public class PracticeBean {

    /**
     * Every int field defaults to 0 until its setter runs, so an unset id reads back as 0.
     */
    private int belongType;
    private int courseAttributeType;
    private int resourceId;
    private int courseId;
    private int sectionId;
    private int dataId;
    /**
     * Stays null until setFromType is called, and a switch on a null enum throws, so set it before
     * any switch reads it.
     */
    private PracticeQuestionsConst.FromType fromType;
    /**
     * Kept as the raw JSON string; nothing here parses or validates it.
     */
    private String exercisesJson;

    public int getBelongType() {
        return belongType;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public PracticeQuestionsConst.FromType getFromType() {
        return fromType;
    }

    public void setFromType(PracticeQuestionsConst.FromType fromType) {
        this.fromType = fromType;
    }

    public String getExercisesJson() {
        return exercisesJson;
    }

    public void setExercisesJson(String exercisesJson) {
        this.exercisesJson = exercisesJson;
    }
}
