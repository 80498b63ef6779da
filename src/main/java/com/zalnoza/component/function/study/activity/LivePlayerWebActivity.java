/*
 * Plays a live stream by loading a web page into an AdvancedWebView, with the title and URL taken
 * from the launching intent. initView reads both extras and configures the web view, and initData
 * then shows the title and loads mUrl, so it relies on initView having run. A
 * VideoEnabledWebChromeClient moves page video between flNonVideo and flVideo on fullscreen. Its
 * callback switches screen orientation and bar style through the shared isLandscape flag. Back
 * handling first leaves landscape, then lets the web view take the press, and only then closes the
 * screen. A loading dialog is shown once while progress is below 50 and dismissed 500 ms after a
 * page finishes.
 */
package com.zalnoza.component.function.study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyv.webview.core.AdvancedWebView;
import com.easefun.polyv.webview.core.VideoEnabledWebChromeClient;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

/**
 * name：直播网页播放界面
 * introduce：通过加载h5页面来播放视频
 */
public class LivePlayerWebActivity extends MyActivity implements AdvancedWebView.Listener {

    /**
     * 标题和地址
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String TAG = "LivePlayerWebActivity";

    /**
     * Puts title and url under the same keys that initView reads back.
     */
    public static void toThis(Context context, String title, String url) {
        Intent intent = new Intent(context, LivePlayerWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.web_player)
    AdvancedWebView webPlayer;
    @BindView(R.id.fl_non_video)
    FrameLayout flNonVideo;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;

    /**
     * Passed to setMixedContentAllowed in initWebView, and nothing else writes it, so it stays
     * true.
     */
    private boolean isMixedContentAllowed = true;
    /**
     * Both start empty. initView replaces them with the extras, and getStringExtra gives null when
     * an extra is absent.
     */
    private String mUrl = "";
    private String mTitle = "";

    /**
     * Read by initStatusBarConfig and by both back handlers, and written only in
     * changeSceenOrientation.
     */
    private boolean isLandscape = false;//是否是横屏播放
    private VideoEnabledWebChromeClient mWebChromeClient;//处理视频全屏的WebChromeClient

    //是否正在显示加载框
    private boolean isShowLoading = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player_web;
    }

    @Override
    protected void initView() {
        // Returning here skips both the extras and initWebView, leaving mUrl and mTitle as empty
        // strings.
        if (getIntent() == null) {
            return;
        }
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        // isLandscape is still false here, so the portrait bar style applies at start.
        initStatusBarConfig();
        initWebView();
    }

    @Override
    protected void initData() {
        tvTitle.setText(mTitle);
        // The header is registered before loadUrl so that it goes with this first load.
        webPlayer.addHttpHeader("X-Requested-With", "");
        webPlayer.loadUrl(mUrl);
    }

    public void initWebView() {

        // The activity is passed both as the host activity and as the Listener that receives
        // onPageStarted, onPageFinished and the other callbacks below.
        webPlayer.setListener(this, this);
        webPlayer.setGeolocationEnabled(false);
        webPlayer.setMixedContentAllowed(isMixedContentAllowed);
        webPlayer.setCookiesEnabled(true);
        webPlayer.setThirdPartyCookiesEnabled(true);
        webPlayer.setWebViewClient(new InsideWebViewClient());

        // null means no loading view. webPlayer is the view whose fullscreen video is swapped
        // between the two frame layouts.
        mWebChromeClient = new VideoEnabledWebChromeClient(flNonVideo, flVideo, null, webPlayer) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Only progress under 50 shows the dialog, and isShowLoading keeps repeat
                // callbacks from showing it twice. For example, 10 shows it, 30 returns early, and
                // 80 does nothing. The flag is cleared only by the delayed task in
                // InsideWebViewClient.onPageFinished.
                if (progress < 50) {
                    if (isShowLoading) {
                        return;
                    }
                    isShowLoading = true;
                    showLoadingDialog();
                }
            }
        };
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // fullscreen true switches to landscape, and false switches back to portrait.
                changeSceenOrientation(fullscreen);
            }
        });
        webPlayer.setWebChromeClient(mWebChromeClient);

        // 设置WebView可以自动播放视频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // This setting exists from API 17, hence the version check. Setting it to false lets
            // pages start media without a tap.
            webPlayer.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_refresh})
    void onBackClick(View v) {
        // One handler serves both buttons and tells them apart by view id.
        if (v.getId() == R.id.iv_back) {
            // In landscape the back icon only returns to portrait and leaves the page as it is.
            if (isLandscape) {
                changeSceenOrientation(false);
                return;
            }

            // A false result keeps the screen open, and only true lets finish run.
            if (!webPlayer.onBackPressed()) {
                return;
            }
            finish();
        } else if (v.getId() == R.id.iv_refresh) {
            webPlayer.reload();
        }
    }

    /**
     * 改变屏幕方向 true为横屏 false 为竖屏
     */
    private void changeSceenOrientation(boolean isFull) {
        // The flag is set before initStatusBarConfig, which reads it to pick the bar style.
        isLandscape = isFull;
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initStatusBarConfig();
    }

    @Override
    protected void initStatusBarConfig() {
        // reset clears the previous style so the two modes don't mix. Landscape hides both bars
        // for video, while portrait shows them with a white status bar and fitsSystemWindows so
        // the content sits below it.
        if (isLandscape) {
            ImmersionBar.with(this)
                    .reset()
                    .keyboardEnable(true)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .keyboardEnable(true)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .navigationBarEnable(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
            // Focus is cleared only when returning to portrait.
            webPlayer.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        webPlayer.onResume();
        // resumeTimers undoes the pauseTimers call in onPause. Both calls act on every WebView in
        // the process, not only this one.
        webPlayer.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onPause() {
        webPlayer.onPause();
        webPlayer.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webPlayer != null) {
            // An empty page is loaded first to stop the current content. History is then cleared,
            // and the view is removed from its parent before destroy. Nulling the field makes the
            // null checks in onPageStarted and onPageFinished skip it.
            webPlayer.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webPlayer.clearHistory();
            ((ViewGroup) webPlayer.getParent()).removeView(webPlayer);
            webPlayer.destroy();
            webPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This forwards results of activities that the web view itself started.
        webPlayer.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // This follows the same order as onBackClick, with super.onBackPressed taking the place of
        // finish.
        if (isLandscape) {
            changeSceenOrientation(false);
            return;
        }

        if (!webPlayer.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * As an inner class it reaches webPlayer, isShowLoading and the activity's dialog methods
     * directly.
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // After 500 ms the dialog is dismissed and the flag cleared, so a later page whose
            // progress is under 50 can show it again.
            webPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    isShowLoading = false;
                }
            }, 500);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                // false lets the WebView load a null URL itself.
                return false;
            }
            // This one fixed URL is swallowed: returning true without loading drops the
            // navigation.
            if ("http://www.polyv.net/".equals(url)) {
                return true;
            }
            try {
                // 非http(s)协议交给系统处理
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // Schemes other than http(s) go to an ACTION_VIEW intent, so a mailto: link
                    // opens a mail app. If no app can handle it, startActivity throws, and the
                    // catch below drops the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // http(s) links are loaded in this same view, and returning true stops the WebView
            // from loading them a second time.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts that load instead of continuing.
            handler.cancel();
        }

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // The view is hidden while a page starts and shown again in onPageFinished. The null check
        // matters after onDestroy clears the field.
        if (webPlayer != null) {
            webPlayer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (webPlayer != null) {
            webPlayer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Errors are shown as a toast and logged at error level, and nothing is retried.
        String msg = "onPageError(errorCode = " + errorCode + ",  description = " + description + ",  failingUrl = "
                + failingUrl + ")";
        ToastUtils.show(msg);
        Log.e(TAG, msg);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {
        // No download is started; its details are only shown and logged.
        String msg = "onDownloadRequested(url = " + url + ",  suggestedFilename = " + suggestedFilename
                + ",  mimeType = " + mimeType + ",  contentLength = " + contentLength + ",  contentDisposition = "
                + contentDisposition + ",  userAgent = " + userAgent + ")";
        ToastUtils.show(msg);
        Log.i(TAG, msg);
    }

    @Override
    public void onExternalPageRequest(final String url) {
        // The external page is not opened; its URL is only shown and logged.
        String msg = "onExternalPageRequest(url = " + url + ")";
        ToastUtils.show(msg);
        Log.i(TAG, msg);
    }

}
