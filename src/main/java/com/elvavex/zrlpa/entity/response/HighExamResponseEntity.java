/*
 * Holds a reply envelope with a list of DataBean records, each a chapter id and name.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class HighExamResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int chapterId;
        public String chapterName;
    }
}
