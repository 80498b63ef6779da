/*
 * Holds the reply listing the chapters that contain collected questions. Each entry gives the
 * chapter's id, its name and how many collected questions it has. Every field is read-only after
 * parsing, with a getter and no setter.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of the user's collections: chapters with their collected questions.
 */
public class StudyCollectionRespEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataEntity> getData() { return data; }

    public static class DataEntity {
        private int chapterId;
        private String chapterName;
        private int questionNum;

        public int getChapterId() { return chapterId; }
        public String getChapterName() { return chapterName; }
        public int getQuestionNum() { return questionNum; }
    }
}
