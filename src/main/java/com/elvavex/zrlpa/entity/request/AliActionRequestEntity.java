package com.elvavex.zrlpa.entity.request;

import java.util.List;

/**
 * 请求阿里行为参数
 */
public class AliActionRequestEntity {
    /**
     * 登陆平台类型(1:APP 2:微信小程序; 3:App微信; 4:App支付宝)
     * 整型
     */
    public int platform;
    /**
     * 阿里直播流code
     * 字符串
     */
    public String seriesCode;
    /**
     * 浏览器(必填)
     * 字符串
     */
    public String browser;
    /**
     * 版本(必填)
     * 字符串
     */
    public String version;
    /**
     * 操作系统(必填)
     * 字符串
     */
    public String os;

    /**
     * 行为事件列表
     */
    public List<EventListBean> eventList;

    /**
     * One event in eventList. Its number fields are primitives, so any left unset are sent as 0
     * rather than dropped. currentTime follows the yyyyMMddHHmm pattern.
     */
    public static class EventListBean {
        /**
         * 记录名称 （1, 2 必填,3不必填）
         * 1,播放时长,2,视频播放,3,阿里初始化
         */
        public int eventType;
        /**
         * 事件时间戳【yyyyMMddHHmm】（必填）
         */
        public String currentTime;
        /**
         * 播放时长(单位,分钟) （必填）
         */
        public long duration;
        /**
         * 0成功,1失败（必填）
         */
        public String msg;

        /**
         * 移动网络类型（必填）
         */
        public String networkType;
        /**
         * 移动DOWNLINK（必填）
         */
        public long downlink;
        /**
         * 移动RTT（必填）
         */
        public int rtt;
    }
}
