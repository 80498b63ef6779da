/*
 * Public-field response shape: code, message and success flag, plus data holding a removal count
 * and a chapter list with id, name and exam, question and completed counts.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class WrongChapterResponseEntity {

    public int code;
    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        public int removeNum;
        public List<ChapterVOListBean> chapterVOList;

        public static class ChapterVOListBean {

            public int chapterId;
            public String chapterName;
            public int examNum;
            public int questionNum;
            public int completedNum;
        }
    }
}
