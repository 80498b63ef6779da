/*
 * Course source codes 0 to 7: all, recorded, live, class, face-to-face, plan, display-only and URL
 * jump. ONLY_SHOW (6) is the one value whose comment marks the course as not navigable, and no
 * method maps the codes.
 */
package com.elvavex.zrlpa.common;

public class SourceTypeConst {
    /**
     * 课程来源
     * 全部空
     */
    public static final int ALL = 0;
    /**
     * 录播
     * 这里录播生成1直播1
     */
    public static final int VIDEO = 1;
    /**
     * 纯直播
     * 这里直播生成2直播2
     */
    public static final int LIVE = 2;
    /**
     * 直播+录播
     * 直播生成3课程班
     */
    public static final int CLAZZ = 3;

    /**
     * 直播生成4面授
     */
    public static final int FACE = 4;

    /**
     * 直播生成5课程计划
     */
    public static final int PLAN = 5;
    /**
     * 6课程不可跳转
     */
    public static final int ONLY_SHOW = 6;

    /**
     * 7直播生成7课程URL跳转
     */
    public static final int URL = 7;
}
