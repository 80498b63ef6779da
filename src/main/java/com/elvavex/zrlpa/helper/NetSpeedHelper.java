/*
 * Estimates download speed in KB per second from the change in received bytes between two calls.
 * The last sample is kept in static fields shared by all callers.
 */
package com.elvavex.zrlpa.helper;

import android.net.TrafficStats;

public class NetSpeedHelper {
    //总的接收字节，包括Mobile和WiFi等
    private static long lastTotalRxBytes = 0;
    private static long lastTimeStamp = 0;

    public static long getNetSpeed(int uid) {
        long total = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        if (nowTimeStamp - lastTimeStamp == 0) {
            return 0;
        }
        // For example, 512 KB more over 2000 ms gives 512*1000/2000 = 256 KB/s.
        long total_diff = (total - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp);
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = total;
        return total_diff;
    }

    private static long getTotalRxBytes(int uid) {
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

}
