package com.zalnoza.component.function.mine.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The date heading of a group of viewing records; it has no children.
 */
public class TimeNode extends BaseNode {

    private String title;

    public TimeNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
