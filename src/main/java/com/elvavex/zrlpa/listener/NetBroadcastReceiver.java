/*
 * Reacts to connectivity broadcasts by reading the wifi, mobile and active network state, then
 * reports to up to three optional listeners. The NetConnectedListener gets a connected or lost
 * signal, with isReconnect remembering that a loss came before. NetChangeListener and
 * NetStatusListener each get one callback chosen from the combination of wifi and mobile states.
 * Listeners are supplied through the setters (netStatusListener is also a public field), and any
 * that are unset are skipped.
 */
package com.elvavex.zrlpa.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.util.Log;

import com.elvavex.zrlpa.common.NetStatusConst;

/**
 * 检测网络变化的广播接收者
 */

public class NetBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "NetBroadcastReceiver";

    public NetStatusListener netStatusListener;
    private NetChangeListener netChangeListener;
    private NetConnectedListener netConnectedListener;

    /**
     * Set only when a loss is reported to a NetConnectedListener, and cleared after the next
     * connect report. For example, lost sets it true; the next connected broadcast sends
     * onReNetConnected(true) and resets it; a later connected broadcast sends false.
     */
    private boolean isReconnect;


    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // UNKNOWN stays when getNetworkInfo returns null, and it counts as not CONNECTED in the
        // comparisons below.
        State wifiState = State.UNKNOWN;
        State mobileState = State.UNKNOWN;

        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (wifiNetworkInfo != null) {
            wifiState = wifiNetworkInfo.getState();
        }

        if (mobileNetworkInfo != null) {
            mobileState = mobileNetworkInfo.getState();
        }

        // A network that is still connecting is already treated as connected here.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            if (netConnectedListener != null) {
                netConnectedListener.onReNetConnected(isReconnect);
                isReconnect = false;
            }

        } else if (networkInfo == null) {
            if (netConnectedListener != null) {
                isReconnect = true;
                netConnectedListener.onNetUnConnected();
            }
        }

        // The branches depend on current state, not on an observed switch. Mobile-only calls
        // onWifiTo4G even if wifi was never on, and if both are CONNECTED, no change callback
        // fires.
        if (State.CONNECTED != wifiState && State.CONNECTED == mobileState) {
            // 手机网络连接成功
            Log.d(TAG, "onWifiTo4G()");
            if (netChangeListener != null) {
                netChangeListener.onWifiTo4G();
            }

            if (netStatusListener != null) {
                netStatusListener.onNetChangeListener(NetStatusConst.MOBILE);
            }
        } else if (State.CONNECTED == wifiState && State.CONNECTED != mobileState) {
            // 无线网络
            if (netChangeListener != null) {
                netChangeListener.on4GToWifi();
            }
            if (netStatusListener != null) {
                netStatusListener.onNetChangeListener(NetStatusConst.WIFI);
            }
        } else if (State.CONNECTED != wifiState && State.CONNECTED != mobileState) {
            // 手机没有任何的网络
            if (netChangeListener != null) {
                netChangeListener.onNetDisconnected();
            }
            if (netStatusListener != null) {
                netStatusListener.onNetChangeListener(NetStatusConst.DISCONNECT);
            }
        }
    }

    public NetChangeListener getNetChangeListener() {
        return netChangeListener;
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    public NetConnectedListener getNetConnectedListener() {
        return netConnectedListener;
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.netConnectedListener = netConnectedListener;
    }

    public NetStatusListener getNetStatusListener() {
        return netStatusListener;
    }

    public void setNetStatusListener(NetStatusListener netStatusListener) {
        this.netStatusListener = netStatusListener;
    }

    /**
     * Gets one NetStatusConst value per broadcast, or none when both wifi and mobile report
     * CONNECTED.
     */
    public interface NetStatusListener {
        /**
         * 网络状态变化：1-WiFi，2-移动网络，3-无网络
         */
        void onNetChangeListener(int type);
    }
}
