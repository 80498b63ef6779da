/*
 * Share-panel result codes 1 to 7, with getType turning each into a label.
 */
package com.elvavex.zrlpa.common;

public class ShareBottomSuccessType {
    public final static int WEIXIN = 1;
    public final static int WEIXIN_CIRCLE = 2;
    public final static int QZONE = 3;
    public final static int QQ = 4;
    public final static int COPY_URL = 5;
    public final static int REFRESH = 6;
    public final static int FEED_BACK = 7;
    /**
     * Codes 1 to 4 name share targets, 5 copies the link, and 6 and 7 are refresh and complaint,
     * so one code range covers non-share actions as well. Anything outside 1 to 7 leaves str
     * empty; for example, getType(0) returns "".
     */
    public static String getType(int testType) {
        String str = "";
        switch (testType) {
            case WEIXIN:
                str = "微信";
                break;
            case WEIXIN_CIRCLE:
                str = "朋友圈";
                break;
            case QZONE:
                str = "QQ空间";
                break;
            case QQ:
                str = "QQ";
                break;
            case COPY_URL:
                str = "复制链接";
                break;
            case REFRESH:
                str = "刷新";
                break;
            case FEED_BACK:
                str = "投诉";
                break;
        }
        return str;
    }

}
