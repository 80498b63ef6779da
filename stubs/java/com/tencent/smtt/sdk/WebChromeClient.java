// Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5 / TBS, not served): browser UI
// events of the web view stand-in (progress, title, file choosing), handed over from Android's
// WebChromeClient.
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /** What the page asks of the file chooser. */
    public static class FileChooserParams {

        private final android.webkit.WebChromeClient.FileChooserParams mParams;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            mParams = params;
        }

        public String[] getAcceptTypes() {
            return mParams == null ? new String[0] : mParams.getAcceptTypes();
        }

        public int getMode() {
            return mParams == null ? 0 : mParams.getMode();
        }

        public Intent createIntent() {
            return mParams == null ? null : mParams.createIntent();
        }
    }
}
