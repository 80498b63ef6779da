package com.zalnoza.component.function.download.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A course of a downloaded class in "my downloads": its lessons are the children.
 */
public class MyDownloadDetailRootNode extends BaseExpandNode {
    public int courseId;
    public String courseName;
    public boolean selectedFlag;
    public List<BaseNode> list;

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }
}
