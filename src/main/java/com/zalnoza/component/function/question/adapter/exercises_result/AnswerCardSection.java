package com.zalnoza.component.function.question.adapter.exercises_result;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One cell of the result answer card. A header wraps its title string; an item wraps its
 * ExercisesResponseEntity and carries its label and its index in the question list.
 */
public class AnswerCardSection extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;
    private String name;
    private int position;

    public AnswerCardSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
