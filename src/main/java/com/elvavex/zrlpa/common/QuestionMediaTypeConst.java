/*
 * Question media codes: 1 plain question, 2 audio, 3 video, 4 named AUDIO_IMAGE. No method maps
 * them.
 */
package com.elvavex.zrlpa.common;

public class QuestionMediaTypeConst {
    /**
     * 媒体类型
     * 普通题目
     */
    public final static int COMMON = 1;
    /**
     * 音频
     */
    public final static int AUDIO = 2;
    /**
     * 视频
     */
    public final static int VIDEO = 3;
    /**
     * 图片
     */
    public final static int AUDIO_IMAGE = 4;

}
