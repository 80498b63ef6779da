/*
 * Notification message type codes, with getType turning a code into a display label. The values
 * are not in numeric order, and NONE and SYSTEM share 0.
 */
package com.elvavex.zrlpa.common;

public class NotificationMessageTypeConst {

    /**
     * NONE and SYSTEM are both 0, so getType cannot tell them apart and returns "无" for either.
     */
    public static final int NONE = 0;
    /**
     * 订单
     */
    public static final int ORDER =10;
    /**
     * 课程直播
     */
    public static final int COURSE_LIVE =21;
    /**
     * 直播
     */
    public static final int LIVE =50;
    /**
     * 活动
     */
    public static final int ACTIVE =45;
    /**
     * 课程视频
     */
    public static final int COURSE_VIDEO =20;
    /**
     * 笔记
     */
    public static final int NOTEs =65;
    /**
     * 系统
     */
    public static final int SYSTEM =0;
    /**
     * 学习小秘书
     */
    public static final int LEARNING_SECRETARY =2;
    /**
     * 课程班
     */
    public static final int COURSE_CLASS =22;
    /**
     * 面授班
     */
    public static final int COURSE_OFFLINE =23;
    /**
     * 计划
     */
    public static final int COURSE_PLAN=24;
    /**
     * 模拟考试
     */
    public static final int EXAM =25;
    /**
     * 图书馆
     */
    public static final int LIBRARY =26;
    /**
     * 图书
     */
    public static final int BOOK =27;
    /**
     * 免费课程
     */
    public static final int FREE_COURSE =30;
    /**
     * 助手
     */
    public static final int REN_MIN_YI_XUE_HELPER =1;
    /**
     * 答疑
     */
    public static final int ANSWER =60;
    /**
     * Labels 12 of the 18 constants. LEARNING_SECRETARY (2), REN_MIN_YI_XUE_HELPER (1), EXAM (25),
     * LIBRARY (26) and BOOK (27) have no case, so like any unknown code they reach default.
     */
    public static String getType(int testType) {
        // Every case and the default assign str, so this initial value never reaches the return.
        String str = "无";
        switch (testType) {
            case NONE:
                str = "无";
                break;
            case COURSE_VIDEO:
                str = "视频课";
                break;
            case COURSE_LIVE:
                str = "直播课";
                break;
            case COURSE_CLASS:
                str = "课程班";
                break;
            case COURSE_OFFLINE:
                str = "面授班";
                break;
            case LIVE:
                str = "直播";
                break;
            case ACTIVE:
                str = "活动";
                break;
            case NOTEs:
                str = "笔记";
                break;
            case COURSE_PLAN:
                str = "课程计划";
                break;
            case ORDER:
                str = "订单";
                break;
            case FREE_COURSE:
                str = "免费课程";
                break;
            case ANSWER:
                str = "答疑";
                break;

            // For example, getType(25) and getType(99) both return "基础".
            default:
                str = "基础";
                break;
        }
        return str;
    }

}
