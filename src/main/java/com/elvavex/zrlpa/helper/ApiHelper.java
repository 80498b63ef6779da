package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elvavex.zrlpa.app.ZalnoZaApplication;

/**
 * Facts about the device and the installed app.
 */
public class ApiHelper {

    /**
     * True below Android 6, where permissions are granted at install time.
     */
    public static boolean preM() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The version name of this app, for request paths and reports.
     */
    public static String getPathVersionName() {
        return getVersionName(ZalnoZaApplication.getInstance());
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
