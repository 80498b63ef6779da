// Stand-in for com.zzhoujay.richtext.RichText (not served): turns HTML into styled text with
// android.text.Html and puts it into the TextView, links clickable.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {

    private static File sCacheDir;

    private final String mSource;

    private RichText(String source) {
        mSource = source;
    }

    /** Starts rendering of the given HTML; into() shows it. */
    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Keeps a cache directory under the app's cache for rendered content. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            sCacheDir = dir;
        }
    }

    public static File getCacheDir() {
        return sCacheDir;
    }

    /** Lets go of the cache set up by initCacheDir. */
    public static void recycle() {
        sCacheDir = null;
    }

    public void into(TextView textView) {
        if (textView == null) {
            return;
        }
        String html = mSource == null ? "" : mSource;
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
