/*
 * An expandable catalogue header for one course, holding the course data and its child item nodes.
 */
package com.elvavex.zrlpa.ui.course.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;

import java.util.List;

public class CatalogRootNode extends BaseExpandNode {
    public int rootType;

    public CourseInfoResponseBean.DataBean dataBean;

    public List<BaseNode> list;

    public CatalogRootNode() {
        // This runs before any field is assigned, so rootType still holds its default 0 and each
        // new node starts collapsed.
        setExpanded(rootType == 3);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the caller-assigned list, which is null until it is set.
        return list;
    }
}
