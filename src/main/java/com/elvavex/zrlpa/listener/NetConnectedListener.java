/*
 * NetBroadcastReceiver calls these when the active network is found or lost.
 */
package com.elvavex.zrlpa.listener;

/**
 *  网络的两种状态
 */

public interface NetConnectedListener {
    void onReNetConnected(boolean isReconnect);

    void onNetUnConnected();
}
