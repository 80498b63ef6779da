/*
 * Reply status plus a list of question libraries shaped for an expandable node list: each library
 * is a BaseExpandNode whose children are its units, and each unit is a leaf BaseNode.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 按题库分组的收藏试题：题库下的单元
 */
public class QuestionCollectedLibraryResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode {
        public int libraryId;
        public String libraryName;
        public int collectNum;
        public int wrongNum;
        public boolean isEnd;
        public List<UnitListBean> unitList;
        public List<BaseNode> childNodeList;

        @Override
        public List<BaseNode> getChildNode() {
            // Returns childNodeList, not unitList; units show as children only once they are
            // copied into childNodeList, and while it is null the library has no children.
            return childNodeList;
        }

        public static class UnitListBean extends BaseNode {
            public int unitId;
            public String unitName;
            public int collectNum;
            public int questionNum;
            public int currentPosition;
            public int totalCount;

            @Override
            public List<BaseNode> getChildNode() {
                // Null marks a unit as a leaf in the node tree.
                return null;
            }
        }
    }
}
