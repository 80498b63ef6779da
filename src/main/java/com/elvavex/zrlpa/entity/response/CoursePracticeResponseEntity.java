/*
 * Reply for a practice set holding the major, the time used, the user's saved position and the
 * questions. It reuses ExercisesResponseEntity, so these questions share the exercise question
 * shape.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * 课程（资源）随堂练习的试题及进度
 */
public class CoursePracticeResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public int majorId;
        public String majorName;
        /**
         * 用时，秒
         */
        public int examUseTime;
        public int userExamPosition;
        public List<ExercisesResponseEntity> questionVOList;
    }
}
