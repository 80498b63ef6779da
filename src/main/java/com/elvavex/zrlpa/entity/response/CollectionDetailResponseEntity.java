package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of the collection detail: the sections of one chapter with collected questions.
 */
public class CollectionDetailResponseEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int sectionId;
        public String sectionName;
        public int questionNum;
    }
}
