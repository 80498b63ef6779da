package com.elvavex.zrlpa.download.common;

/**
 * <p>
 * 描述：下载状态
 * <p>
 */
public class DownLoadStatusConst {

    /**
     * 无下载
     */
    public static final int NO_DOWN = 1;

    /**
     * 下载中
     */
    public static final int CURRENT_DOWN = 2;

    /**
     * 下载完成
     */
    public static final int SUCCESS_DOWN = 3;

    /**
     * 暂停下载
     */
    public static final int PAUSE_DOWNLOAD = 4;

    /**
     * 错误
     */
    public static final int ERROR = 5;

}
