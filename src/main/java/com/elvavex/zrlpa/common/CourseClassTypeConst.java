/*
 * Course-class type codes 1 to 4, with getType turning a code into a display label.
 */
package com.elvavex.zrlpa.common;

public class CourseClassTypeConst {
    /**
     * 课程班类型
     * 直播+视频
     * 1
     */

    public static final int VIDEO_LIVE = 1;
    /**
     * 视频
     */
    public static final int VIDEO_BOOK = 2;
    /**
     * 直播+图书
     */
    public static final int LIVE_BOOK = 3;
    /**
     * 图书
     */
    public static final int BOOK = 4;

    /**
     * Returns labels only for codes 1 to 3. BOOK (4) and any other value miss every case, so str
     * keeps its initial empty string; for example, getType(4) returns "".
     */
    public static String getType(int testType) {
        String str = "";
        switch (testType) {
            case VIDEO_LIVE:
                str = "视频+直播";
                break;
            case VIDEO_BOOK:
                str = "视频";
                break;
            case LIVE_BOOK:
                str = "直播";
                break;
        }
        return str;
    }

}
