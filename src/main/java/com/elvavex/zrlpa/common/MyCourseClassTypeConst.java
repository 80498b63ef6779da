/*
 * Codes for filtering a user's course classes: 0 all, 1 live, 2 video, 3 mixed. There is no
 * conversion method.
 */
package com.elvavex.zrlpa.common;

public class MyCourseClassTypeConst {
    /**
     * 我的课程班type
     */
    public static final int ALL = 0;
    /**
     * 直播
     */
    public static final int MY_LIVE = 1;
    /**
     * 视频
     */
    public static final int MY_VIDEO = 2;
    /**
     * 混合班型
     */
    public static final int MY_MIX = 3;

}
