// Stand-in for com.aliyun.vodplayerview.utils.NetWatchdog (Aliyun player view kit, not served):
// the callbacks for network changes during playback.
package com.aliyun.vodplayerview.utils;

public class NetWatchdog {

    private NetWatchdog() {
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }
}
