/*
 * Holds a status code, a message, a success flag and a list of chapters, each with its id, its
 * name and its question count.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class ExercisesInformationChapterResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {
        public int chapterId;
        public String chapterName;
        public int questionNum;
    }
}
