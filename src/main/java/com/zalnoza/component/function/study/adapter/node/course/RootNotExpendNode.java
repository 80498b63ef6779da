/*
 * Holds the data for one top-level row of the course tree: a course name, two position numbers, an
 * expanded flag and a child list. The adapter reads the child list through getChildNode.
 * RootNodeProvider reads the name and the expanded flag to draw and toggle the row.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public class RootNotExpendNode extends BaseExpandNode {

    private String rootCourseName;
    private int rootPosition;
    private int position;
    /**
     * Package-private and kept by reference: setBaseNodes stores the caller's list without
     * copying, so later edits to that list change this node's children.
     */
    List<BaseNode> baseNodes;

    public RootNotExpendNode(String rootCourseName, int rootPosition, int position, boolean isExpand) {
        this.rootCourseName = rootCourseName;
        this.rootPosition = rootPosition;
        this.position = position;
        // The constructor sets only the initial state; the adapter's expandOrCollapse flips it
        // afterwards.
        setExpanded(isExpand);
    }
    public void setBaseNodes(List<BaseNode> baseNodes) {
        this.baseNodes = baseNodes;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Stays null until setBaseNodes runs, which the @Nullable contract allows; a node built
        // but never given children reports none.
        return this.baseNodes;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRootPosition() {
        return rootPosition;
    }

    public void setRootPosition(int rootPosition) {
        this.rootPosition = rootPosition;
    }

    public String getRootCourseName() {
        return rootCourseName;
    }

    public void setRootCourseName(String rootCourseName) {
        this.rootCourseName = rootCourseName;
    }
}
