/*
 * Wraps one question set in a reply, with the set's id, its time limit, the time used, the user's
 * position and the questions as ExercisesResponseEntity items.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * 一套试题（章节、题库单元、试卷、每日一测）及用户的做题进度
 */
public class ExamResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public int dataId;
        /**
         * 考试时长，分钟
         */
        public int totalTime;
        /**
         * 考试用时，秒
         */
        public int examUseTime;
        public int userExamPosition;
        public List<ExercisesResponseEntity> questionVOList;
    }
}
