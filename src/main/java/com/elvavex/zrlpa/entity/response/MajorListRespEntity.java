/*
 * Holds a reply that groups majors, with a status code and a message, and for each group only its
 * list of child majors by id. Fields have getters but no setters, so app code can only read them.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * 开设模拟考试的专业，按大类分组
 */
public class MajorListRespEntity {

    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private List<ChildrenEntity> children;

        public List<ChildrenEntity> getChildren() {
            return children;
        }

        public static class ChildrenEntity {
            private int majorId;

            public int getMajorId() {
                return majorId;
            }
        }
    }
}
