package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * Reply of /app/study/course/resource/new/question/{courseId}/{resourceId}: a live lesson's
 * in-class exercises and its paper, each with how far the user has answered (userPosition of
 * questionNum).
 */
public class CourseLiveQuestionResponseEntity {
    public List<QuestionExerciseBean> exerciseList;
    public QuestionPaperBean questionPaper;

    public static class QuestionExerciseBean {
        public int courseId;
        public int resourceId;
        public int questionNum;
        public int userPosition;
    }

    public static class QuestionPaperBean {
        public int questionPaperId;
        public String questionPaperName;
        public int questionNum;
        public int userPosition;
    }
}
