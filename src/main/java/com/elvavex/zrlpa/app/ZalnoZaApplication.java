package com.elvavex.zrlpa.app;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.helper.LoggerInit;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;

/**
 * The application: holds the instance that helpers reach statically and the stored base address
 * of the requests.
 */
public class ZalnoZaApplication extends Application {

    /**
     * Key of the stored base address that SetBaseUrlActivity switches.
     */
    private static final String PREF_BASE_URL = "pref_base_url";

    public static ZalnoZaApplication instance;

    public static ZalnoZaApplication getInstance() {
        return instance;
    }

    /**
     * The base address that requests are sent to: the stored setting, else Urls.BASE_URL.
     */
    public static String getBaseUrl() {
        return SPHelper.getString(PREF_BASE_URL, Urls.BASE_URL);
    }

    public static void setBaseUrl(String baseUrl) {
        SPHelper.putString(PREF_BASE_URL, baseUrl);
        Urls.BASE_URL = baseUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPHelper.init(this);
        Urls.BASE_URL = getBaseUrl();
        LoggerInit.init("logger", Constants.isDebug);
        ToastUtils.init(this);
        RxHttpConfig.initRxHttpCache(this);
    }
}
