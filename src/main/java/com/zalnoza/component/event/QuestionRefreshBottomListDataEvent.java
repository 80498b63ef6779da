package com.zalnoza.component.event;

import com.zalnoza.component.entity.response.QuestionResponseEntity;

/**
 * Carries the question bank's chapters, libraries and exams to the bottom list pages.
 */
public class QuestionRefreshBottomListDataEvent {

    public QuestionResponseEntity.DataBean bean;

    public QuestionRefreshBottomListDataEvent(QuestionResponseEntity.DataBean bean) {
        this.bean = bean;
    }
}
