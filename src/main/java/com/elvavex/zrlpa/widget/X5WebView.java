/*
 * Turns the X5 web view's scroll changes into listener calls. After the base handling, each move
 * is reported. Before that report comes onPageEnd when the visible bottom is within a pixel of the
 * content's end, or onPageTop when the scroll offset is zero. Nothing is measured while no
 * listener is set.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view (X5) with JavaScript and DOM storage on, which reports its scrolling: every
 * move, reaching the top and reaching the end of the page.
 */
public class X5WebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        View inner = getView();
        // getContentHeight counts CSS pixels, so it is multiplied by the display density to
        // compare with the scroll offset t, which is in screen pixels.
        float contentHeight = inner instanceof android.webkit.WebView
                ? ((android.webkit.WebView) inner).getContentHeight() * getResources().getDisplayMetrics().density
                : inner.getHeight();
        // The one-pixel slack absorbs the fraction left by the density product: content 1000.5 px,
        // view height 800 and t 200 leave 0.5, which counts as the end. The end test comes first,
        // so a page no taller than the view reports onPageEnd rather than onPageTop at t 0.
        if (contentHeight - (inner.getHeight() + t) <= 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (t == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        }
        mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
