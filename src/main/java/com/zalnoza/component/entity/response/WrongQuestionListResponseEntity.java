package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Reply of the wrong-question catalog: entries (chapters, papers or libraries) with their wrong
 * counts; a library lists its units in childList, shown through childNodeList.
 */
public class WrongQuestionListResponseEntity {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode {
        public int id;
        public String name;
        public int wrongCount;
        public List<ChildListBean> childList;
        public transient List<BaseNode> childNodeList;

        @Override
        public List<BaseNode> getChildNode() {
            return childNodeList;
        }

        public static class ChildListBean extends BaseNode {
            public int id;
            public String name;
            public int wrongCount;
            public int currentPosition;
            public int totalCount;

            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
