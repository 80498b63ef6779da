/*
 * Playback save status codes 1 to 4, with a method turning each into a label.
 */
package com.elvavex.zrlpa.common;

public class LiveSaveStatusConst {

    /*1：未视频上传 2:视频上传中 3：已转存 4：未生产回访*/

    public static final int WAIT_SAVE = 1;
    public static final int SAVING = 2;
    public static final int SAVED = 3;
    public static final int NONE = 4;

    /**
     * 保存状态状态描述
     */
    public static String getPlaybackStatus1(int status) {
        // Case 1 falls through to case 2, so WAIT_SAVE and SAVING share one label. Any code
        // outside 1 to 4 leaves the switch and returns an empty string.
        switch (status) {
            case WAIT_SAVE:
            case SAVING:
                return "视频上传中";
            case SAVED:
                return "已转存";
            case NONE:
                return "无回放文件";
        }
        return "";
    }

}
