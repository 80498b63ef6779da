package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of the do-exercises chapters of a course.
 */
public class DoExercisesChapterResponseEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int chapterId;
        public String chapterName;
        public int examNum;
        public int completedNum;
    }
}
