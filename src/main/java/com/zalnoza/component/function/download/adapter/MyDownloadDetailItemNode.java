package com.zalnoza.component.function.download.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A downloaded (or downloading) lesson video in "my downloads", with its handouts. fileSize is in
 * bytes, duration in minutes.
 */
public class MyDownloadDetailItemNode extends BaseNode {
    public int courseId;
    public int topCourseId;
    public int parentCourseAttributeType;
    public int resourceId;
    public String resourceName;
    public String teacherName;
    public String videoId;
    public int duration;
    public double fileSize;
    public String resourceLocalPath;
    public int resourceSelfType;
    public int downloadStatus;
    public int downloadProgress;
    public boolean selectedFlag;
    public List<HandoutListBean> handoutBeanList;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /** A handout of the lesson; fileSize in bytes. */
    public static class HandoutListBean {
        public int handoutId;
        public String fileName;
        public String fileFormat;
        public long fileSize;
        public String fileUrl;
        public String fileLocalPath;
        public int downloadStatus;
        public int downloadProgress;
        public boolean selectedFlag;
    }
}
