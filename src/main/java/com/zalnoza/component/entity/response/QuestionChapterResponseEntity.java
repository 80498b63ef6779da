/*
 * Public fields with no logic carry the reply status and, per chapter, done and total counts of
 * questions and sections, so progress such as 3 of 10 sections is computed by callers.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 题库章节列表
 */
public class QuestionChapterResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<ChapterListBean> data;

    public static class ChapterListBean {
        public int chapterId;
        public String chapterName;
        public int doneQuestionNum;
        public int doneSectionNum;
        public int questionNum;
        public int sectionNum;
    }
}
