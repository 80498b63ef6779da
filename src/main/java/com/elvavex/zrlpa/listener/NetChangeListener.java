/*
 * Empty implementation of the player watchdog's network callbacks, also used by
 * NetBroadcastReceiver. Every callback does nothing, and the stored context goes unused here.
 */
package com.elvavex.zrlpa.listener;

import android.content.Context;

import com.aliyun.vodplayerview.utils.NetWatchdog;

public class NetChangeListener implements NetWatchdog.NetChangeListener {

    Context context;

    public NetChangeListener(Context context) {
        this.context = context;
    }

    /**
     * 网络连接断开
     */
    @Override
    public void onNetDisconnected() {

    }
    /**
     * 网络连接从WIFI切换到4G
     */
    @Override
    public void onWifiTo4G() {

    }
    /**
     * 网络连接从4G切换到WIFI
     */
    @Override
    public void on4GToWifi() {

    }
}
