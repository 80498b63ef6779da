package com.elvavex.zrlpa.function.live.model;

/**
 * 推送类型
 */
public class PushType {
    /**
     * 视频系列
     */
    public final static int VIDEO = 1;

    /**
     * 直播单课
     */
    public final static int LIVE = 2;
    /**
     * 精品班
     */
    public final static int CLASS = 3;
    /**
     * 模考系列
     */
    public final static int EXAMINATION = 4;
    /**
     * 题库系列
     */
    public final static int LIBRARY = 5;
}
