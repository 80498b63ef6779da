/*
 * Starts the app's third-party libraries in a fixed sequence when given the application.
 * Constants.isDebug switches debug output for the logger, push and verification SDKs, while Bugly
 * and RxHttp always get false. The X5 web kernel starts through a callback that configures a
 * system WebView when the X5 view reports failure.
 */
package com.elvavex.zrlpa.helper;

import android.app.Application;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.common.Constants;

import rxhttp.RxHttp;

/**
 * 第三方库初始化
 */

public class ThirdInitHelper {

    /**
     * 初始化第三方库
     *
     * @param application
     */
    public static void init(ZalnoZaApplication application) {
        BuglyInit.initBugly(application, false);
        ToastUtils.init(application);
        RxHttp.setDebug(false);
        LoggerInit.init("logger", Constants.isDebug);
        initTbs(application);
        // Debug mode is set before each SDK's init so that it applies during initialisation.
        JPushInterface.setDebugMode(Constants.isDebug);
        JPushInterface.init(application);
        JVerificationInterface.setDebugMode(Constants.isDebug);
        JVerificationInterface.init(application);
        SentryHelper.init(application);
    }

    /**
     * Downloading is allowed without Wi-Fi before the environment init starts, so the kernel can
     * also be fetched over mobile data.
     */
    private static void initTbs(final Application application) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // When the flag is false, a plain android.webkit.WebView is set up with JavaScript
                // on, network images allowed and mixed content allowed.
                if (!arg0) {
                    // x5內核初始化失败，使用系统内核
                    WebView webView = new WebView(application);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setBlockNetworkImage(false);
                    // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, so older devices skip
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                }
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(application, cb);
    }
}
