package com.zalnoza.component.entity.response;

import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;

import java.util.List;

/**
 * Reply of the course catalog: its chapters, each with its lessons.
 */
public class VideoCatalogResponseEntity {
    public int code;
    public String msg;
    public List<CatalogRootNode> data;
}
