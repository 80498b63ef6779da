/*
 * Carries a status code, a message and a list of papers, each with its id, its name and how many
 * the user has completed.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of the do-exercises exam papers.
 */
public class DoExercisesExamResponseEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int examinationId;
        public String examinationName;
        public int completedNum;
    }
}
