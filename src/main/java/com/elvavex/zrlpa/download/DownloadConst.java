package com.elvavex.zrlpa.download;

public class DownloadConst {
    /**
     * A mutable global flag shared by every user of this class.
     */
    public static boolean DOWNLOAD_STOPPING = false;

    /**
     *  视频状态
     */
    public static final int DOWNLOAD_STATUS_SHOW=0; //当前在各种界面显示状态

    /**
     * Codes 1 to 5 follow the download life cycle; 0 is kept for the display state.
     */
    public static final int DOWNLOAD_STATUS_PREPARE = 1;  //Prepare（准备）
    public static final int DOWNLOAD_STATUS_STARTED = 2; // Start(开始)
    public static final int DOWNLOAD_STATUS_COMPLETED = 3; //Completion(完成)
    public static final int DOWNLOAD_STATUS_FAILURE = 4; // Error(错误)
    public static final int DOWNLOAD_STATUS_STOP = 5; //Stop(停止)

    /**
     * 下载是否 是大班课
     * 1 是 大班课
     * 0 非大班课
     */
    public static final int  NED_CLASS = 1;
    public static final int  NO_NED_CLASS = 0;

    /**
     * 下载数量  是否超出限制
     */
    public static final int TASK_NUM_STATUS_NORMAL = 0; //未超出限制
    public static final int TASK_NUM_STATUS_RESOURCE_OVERRUN = 1; //课程 超出限制
    public static final int TASK_NUM_STATUS_HANDOUT_OVERRUN = 2; //讲义 超出限制
    /**
     * 3 equals RESOURCE_OVERRUN (1) plus HANDOUT_OVERRUN (2).
     */
    public static final int TASK_NUM_STATUS_BOTH_OVERRUN = 3; //课程和讲义 都超出限制
}
