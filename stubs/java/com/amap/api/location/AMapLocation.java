// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, not served): a location
// result; the stand-in only ever gives results that carry an error and no position.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The location service could not be reached. */
    public static final int ERROR_CODE_SERVICE_FAIL = 10;

    private int mErrorCode;
    private String mErrorInfo = "";
    private String mCity = "";
    private String mCityCode = "";
    private String mAdCode = "";
    private String mDistrict = "";
    private String mProvince = "";
    private String mAddress = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getAddress() {
        return mAddress;
    }
}
