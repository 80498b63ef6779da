// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK, not served): the
// location service cannot be reached, so startLocation() reports a result with no position and
// error ERROR_CODE_SERVICE_FAIL to the registered listeners, on the main Looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final List<AMapLocationListener> mListeners = new ArrayList<>();
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AMapLocation location = new AMapLocation("amap");
            location.setErrorCode(AMapLocation.ERROR_CODE_SERVICE_FAIL);
            location.setErrorInfo("location service unavailable");
            for (AMapLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        mListeners.clear();
    }
}
