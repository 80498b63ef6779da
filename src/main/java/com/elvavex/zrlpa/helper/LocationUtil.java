/*
 * Runs a single high-accuracy AMap location fix with address lookup and hands the result to an
 * optional LocationChangeListener. Callers get the shared instance through getInstance, which
 * creates it on first use and restarts the fix on later calls, then register a listener with
 * setChangeListener. The Context sits in a static field that each getInstance call overwrites.
 * removeLocationUpdatesListener tears down the client and drops the shared instance.
 */
package com.elvavex.zrlpa.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;

/**
 * 获取当前位置信息
 */
public class LocationUtil {
    private static final String TAG = "LocationUtils";

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile LocationUtil uniqueInstance;
    private static Context mContext;
    private AMapLocationClient mLocationClient = null;
    private LocationChangeListener changeListener;
    private AMapLocationClientOption mLocationOption = null;


    public LocationUtil(Context context) {
        mContext = context;
        // mLocationListener is an instance field initializer, so it is already assigned when the
        // constructor body calls startLocation.
        startLocation();
    }

    public static LocationUtil getInstance(Context context) {
        mContext = context;
        // The first call builds the instance, which starts locating in its constructor. Later
        // calls skip construction and start a fresh fix on the existing instance.
        if (uniqueInstance == null) {
            synchronized (LocationUtil.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LocationUtil(context);
                }
            }
        } else {
            uniqueInstance.startLocation();
        }
        return uniqueInstance;
    }

    private void startLocation() {
        // Any earlier client is stopped and destroyed before a new one is built, so each call
        // leaves a single client in use.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);

        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);

        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);

        // The options are applied before startLocation so that this request uses them.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    /**
     * 定位结果回调
     */
    AMapLocationListener mLocationListener = location -> {
        if (null != location) {
            // Only results with error code 0 are passed on; failed fixes and null results are
            // dropped without logging.
            if (location.getErrorCode() == 0) {
                //解析定位结果
                setLocation(location);
                String result = "城市：" + location.getCity() + "   城市编码： " + location.getAdCode()
                        + "   纬度：" + location.getLatitude()
                        + "  经度：" + location.getLongitude();
                Log.i(TAG, "当前定位结果-----" + result);
            }
        }
    };

    private void setLocation(AMapLocation location) {
        Logger.d("城市：" + location.getCity() + " 城市编码： " + location.getCityCode()
                + "纬度：" + location.getLatitude() + "经度：" + location.getLongitude());
        // The listener is optional, so a fix that arrives before setChangeListener is called is
        // only logged.
        if (changeListener != null) {
            changeListener.changeLocation(location);
        }
    }

    /**
     * 用户开通 LOCATION 权限，判断 LOCATION 权限是否开启
     */
    public void removeLocationUpdatesListener() {
        // On API 23 and above, returns without changes when neither fine nor coarse location is
        // granted. Otherwise it clears the singleton, so the next getInstance builds a new one,
        // unregisters the listener from the current client, and stops and destroys that client.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (mLocationListener != null) {
            uniqueInstance = null;
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    public LocationChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(LocationChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface LocationChangeListener {
        void changeLocation(AMapLocation location);
    }
}
