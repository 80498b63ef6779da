/*
 * Mirrors the notes reply with public fields. data holds both a separate resourceNotesList and the
 * paged list under pageResultList, and both use the same ListBean type, so the same item code can
 * show either list. A list the reply omits stays null.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * Reply of a page of notes of a course; resourceNotesList holds the notes of the chosen resource.
 */
public class CourseNotesResponseEntity {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<PageResultListBean.ListBean> resourceNotesList;
        public PageResultListBean pageResultList;

        public static class PageResultListBean {
            public int total;
            public List<ListBean> list;

            public static class ListBean {
                public int notesId;
                public int userId;
                public String nickName;
                public String avatarKey;
                public String content;
                public String sourceName;
                public int likesNumber;
                public boolean likeFlag;
            }
        }
    }
}
