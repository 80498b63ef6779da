package com.zalnoza.component.function.study.adapter.node.catalog;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One course (chapter) of the video catalog, read from the server with its lessons: a live course
 * fills liveDirectoryList, a video course videoDirectoryList; list holds the lessons shown.
 */
public class CatalogRootNode extends BaseExpandNode {

    public int courseId;
    public String courseName;
    public int courseSort;
    public int learnProgress;
    public int resourceNum;
    public int rootType;
    public List<CatalogItemNode> videoDirectoryList;
    public List<CatalogItemNode> liveDirectoryList;
    public transient List<BaseNode> list;
    public boolean selectedFlag;

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }
}
