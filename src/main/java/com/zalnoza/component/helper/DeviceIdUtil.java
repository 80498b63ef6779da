package com.zalnoza.component.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvavex.zrlpa.helper.SPHelper;

import java.util.UUID;

/**
 * An id of this device for reports of users who are not logged in: the system's Android id, or
 * else a random id made once and stored.
 */
public class DeviceIdUtil {

    private static final String PREF_DEVICE_ID = "pref_device_id";
    private static DeviceIdUtil sInstance;

    private final Context mContext;

    private DeviceIdUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DeviceIdUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceIdUtil(context);
        }
        return sInstance;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SPHelper.getString(PREF_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPHelper.putString(PREF_DEVICE_ID, id);
        }
        return id;
    }
}
