// Stand-in for com.aliyun.player.bean.InfoCode (Aliyun player SDK, not served): kinds of player
// information events.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    LoopingStart,
    BufferedPosition,
    CurrentPosition,
    AutoPlayStart,
    NetworkRetry
}
