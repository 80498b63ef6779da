/*
 * Wraps the question reply as code, msg and data. data carries two lists of the same
 * CourseQuestionEntity type: the resource's picked questions, and a page under pageResultList with
 * its pageNum and total. Access is through getters only, and any level the reply omits stays null.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.component.entity.CourseQuestionEntity;

import java.util.List;

/**
 * Reply of a page of questions to the teacher; resourceQuestionList holds the teacher's picks for a resource.
 */
public class CourseQuestionListResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<CourseQuestionEntity> resourceQuestionList;
        private PageResultListEntity pageResultList;

        public List<CourseQuestionEntity> getResourceQuestionList() { return resourceQuestionList; }
        public PageResultListEntity getPageResultList() { return pageResultList; }

        public static class PageResultListEntity {
            private int pageNum;
            private int total;
            private List<CourseQuestionEntity> list;

            public int getPageNum() { return pageNum; }
            public int getTotal() { return total; }
            public List<CourseQuestionEntity> getList() { return list; }
        }
    }
}
