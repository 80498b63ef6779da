// Stand-in for com.aliyun.vodplayerview.widget.AliyunScreenMode (Aliyun player view kit, not
// served): the player view's small or full-screen mode.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small,
    Full
}
