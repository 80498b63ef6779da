// Stand-in for com.aliyun.vodplayerview.listener.RefreshStsCallback (Aliyun player view kit,
// not served): supplies fresh STS credentials for a vid.
package com.aliyun.vodplayerview.listener;

import com.aliyun.player.source.VidSts;

public interface RefreshStsCallback {
    VidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}
