// Stand-in for com.easefun.polyv.webview.core.VideoEnabledWebChromeClient (Polyv SDK's web view,
// not served): shows a page's full-screen video in the given video container instead of the
// page, and tells its callback when full screen starts and ends.
package com.easefun.polyv.webview.core;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final WebView webView;
    private View videoView;
    private CustomViewCallback videoCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, WebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    public boolean isVideoFullscreen() {
        return videoView != null;
    }

    /**
     * Unlike the library class, this stub hooks no completion or error listener onto the video, so
     * full screen ends only through onHideCustomView.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoCallback = callback;
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.INVISIBLE);
        if (activityVideoView != null) {
            activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activityVideoView.setVisibility(View.VISIBLE);
        }
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) return;
        if (activityVideoView != null) {
            activityVideoView.removeView(videoView);
            activityVideoView.setVisibility(View.INVISIBLE);
        }
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoCallback != null) videoCallback.onCustomViewHidden();
        videoView = null;
        videoCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The library also makes the loading view visible before returning it; this stub only
        // returns it.
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }
}
