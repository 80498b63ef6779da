package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.os.Build;

/**
 * The User-Agent text that every request carries: app, version, device and system.
 */
public class PhoneInfoHelper {

    public static String getPhoneInfo(Context context) {
        return "zalnoza/" + ApiHelper.getVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.BRAND + " " + Build.MODEL + ")";
    }
}
