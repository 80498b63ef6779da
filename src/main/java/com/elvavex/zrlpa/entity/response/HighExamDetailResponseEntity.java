/*
 * Holds a reply envelope with a list of DataBean records, each a point id, a title and a content
 * string.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class HighExamDetailResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public String pointContent;
        public String pointTitle;
        public int questionPointId;
    }
}
