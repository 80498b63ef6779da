package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.common.NetworkConst;

/**
 * The state of the device's network connection.
 */
public class NetUtil {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Whether the active connection is a mobile one.
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The connection as a NetStatusConst: WIFI, MOBILE or DISCONNECT.
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NetStatusConst.DISCONNECT;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetStatusConst.WIFI : NetStatusConst.MOBILE;
    }

    /**
     * The connection as a NetworkConst: 0 for none, WIFI (the same value as
     * ConnectivityManager.TYPE_WIFI), or the mobile generation 2, 3 or 4.
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkConst.UN_KNOW;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkConst.WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkConst.UN_KNOW;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkConst.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkConst.MOBILE_3G;
            default:
                return NetworkConst.MOBILE_4G;
        }
    }

    /**
     * The connection as text for reports: "wifi", "2g", "3g", "4g" or "none".
     */
    public static String getCurrentNetworkStatus(Context context) {
        switch (getAPNType(context)) {
            case NetworkConst.WIFI:
                return "wifi";
            case NetworkConst.MOBILE_2G:
                return "2g";
            case NetworkConst.MOBILE_3G:
                return "3g";
            case NetworkConst.MOBILE_4G:
                return "4g";
            default:
                return "none";
        }
    }
}
