package com.elvavex.zrlpa.common;

/**
 * Action codes are sparse (1–3, 10–16, 30, 40, 50), and EXIT is declared after ERROR, so neither
 * declaration order nor value forms a sequence index.
 */
public class AliVideoActionConst {


    /**
     * 进入播放器页面
     */
    public static final int IN_PLAY_PAGE = 1;
    /**
     * PlayAuth 请求
     */
    public static final int GET_PLAY_AUTH = 2;

    /**
     * 开始进入buffer 缓冲状态
     */
    public static final int PREPARE_DONE = 3;

    /**
     * 进入buffer和play 切换状态
     */
    public static final int FIRST_RENDERED_START = 10;
    /**
     * video play loadUrl 中
     */
    public static final int PLAYING = 11;
    /**
     * video 点击pause 暂停视频
     */
    public static final int PAUSE = 12;
    /**
     * video loading 加载中
     */
    public static final int LOADING_START = 13;
    /**
     * video loading end 加载回来
     */
    public static final int LOADING_END = 14;
    /**
     * video seek start
     */
    public static final int SEEK_START = 15;
    /**
     * video seek end
     */
    public static final int SEEK_COMPLETE = 16;

    /**
     * 播放完成
     */
    public static final int COMPLETION = 30;
    /**
     * 播放出错
     */
    public static final int ERROR = 50;
    /**
     * 退出视频播放
     */
    public static final int EXIT = 40;
}
