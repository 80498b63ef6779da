package com.zalnoza.component.event;

import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;

/**
 * A question paper chosen in the answer list; CourseAnswerFragment opens its practice or result.
 */
public class AnswerPaperEvent {

    private final CourseQuestionResponseEntity.QuestionPaperBean data;

    public AnswerPaperEvent(CourseQuestionResponseEntity.QuestionPaperBean data) {
        this.data = data;
    }

    public CourseQuestionResponseEntity.QuestionPaperBean getData() {
        return data;
    }
}
