package com.elvavex.zrlpa.entity.request;

/**
 * 学习练习题
 * MOCK_EXAM = 2;  // 模拟考试界面
 * TOPIC = 10; // 专项练习界面（专项题库）
 * PAST_PAPERS = 11; // 章节历年真题（历年真题）
 */
public class StudyDoExercisesListRequestEntity {


    /**
     * Question library id. It defaults to 0 if never set.
     */
    public int libraryId;
}
