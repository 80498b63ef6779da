/*
 * Wraps the notes reply in three levels: code and msg, then data, then pageResultList, whose list
 * holds CourseNoteEntity items. Reading the notes takes getData().getPageResultList().getList(),
 * and any level stays null if the reply omits it.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.component.entity.CourseNoteEntity;

import java.util.List;

/**
 * Reply of /app/user/notes/course/new/query: a page of the user's notes.
 */
public class CourseNoteListResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    public static class DataEntity {
        private PageResultListEntity pageResultList;

        public PageResultListEntity getPageResultList() { return pageResultList; }

        public static class PageResultListEntity {
            private List<CourseNoteEntity> list;

            public List<CourseNoteEntity> getList() { return list; }
        }
    }
}
