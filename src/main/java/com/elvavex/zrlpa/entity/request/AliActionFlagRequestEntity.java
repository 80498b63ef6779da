package com.elvavex.zrlpa.entity.request;

/**
 * 请求阿里行为状态参数
 */
public class AliActionFlagRequestEntity {
    /**
     * 登陆平台类型(1:APP 2:微信小程序; 3:App微信; 4:App支付宝)
     * 整型
     */
    public int platform;

    /**
     * 行为类型（1,播放时长，2,视频播放，3,阿里初始化）
     */
    public int type;
}
