/*
 * Reply status plus a chapter list shaped for an expandable node list: each chapter is a
 * BaseExpandNode whose children are its sections, and each section is a leaf BaseNode.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 按章节分组的收藏试题：章节下的小节
 */
public class QuestionCollectedChapterResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode {
        public int chapterId;
        public String chapterName;
        public int collectNum;
        public int wrongNum;
        public boolean isEnd;
        public List<SectionListBean> sectionList;
        public List<BaseNode> childNodeList;

        @Override
        public List<BaseNode> getChildNode() {
            // Returns childNodeList, not sectionList; the sections show as children only once they
            // are copied into childNodeList, and while it is null the chapter has no children.
            return childNodeList;
        }

        public static class SectionListBean extends BaseNode {
            public int sectionId;
            public String sectionName;
            public int collectNum;
            public int wrongNum;
            public int currentPosition;
            public int totalCount;

            @Override
            public List<BaseNode> getChildNode() {
                // Null marks a section as a leaf in the node tree.
                return null;
            }
        }
    }
}
