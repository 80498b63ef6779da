package com.elvavex.zrlpa.common;

/**
 * @Description: 常用的设置选项配置
 */
public class AppSetting {

    // 是否开启自动播放下一节的设置
    public static final int VIDEO_AUTO_PLAY_NEXT = 10;

    // 是否开启使用 阿里云私有库的播放
    public static final int VIDEO_USE_ISP_VIEW = 11;

    // 是否开启阿里云私有库的下载
    public static final int VIDEO_USE_ISP_DOWNLOAD = 12;

    //  课程学习环节中的通知是否打开
    public static final int WX_COURSE_NOTIFY = 21;

}
