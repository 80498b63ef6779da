/*
 * A leaf row of the catalogue holding one video directory entry, with flags for its position
 * within the list and the resolved colour int for its title.
 */
package com.elvavex.zrlpa.ui.course.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;

import java.util.List;

public class CatalogItemNode extends BaseNode {
    public CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoList;
    public boolean firstItemFlag;
    public boolean lastItemFlag;
    public int titleTextColor;

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null makes this node a leaf with no children.
        return null;
    }
}
