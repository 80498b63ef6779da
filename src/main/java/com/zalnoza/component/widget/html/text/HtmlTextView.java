/*
 * Renders an html string as styled, tappable text. setHtml passes the string to HtmlFormatter
 * together with the table spans and image listener held in the fields, then installs
 * LocalLinkMovementMethod so taps reach the resulting clickable spans. The table spans and image
 * listener are read when setHtml runs, so set them before calling it. The link listener is passed
 * as a lambda, which reads the field each time it is invoked rather than once at setHtml time.
 */
package com.zalnoza.component.widget.html.text;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.zalnoza.core.html.JellyBeanSpanFixTextView;
import com.zalnoza.core.html.LocalLinkMovementMethod;

/**
 * TextView that shows html through HtmlFormatter: lists, tables as a link (when a
 * ClickableTableSpan is set), tappable images and links.
 */
public class HtmlTextView extends JellyBeanSpanFixTextView {

    /**
     * Set by setClickableTableSpan and handed to HtmlFormatter on the next setHtml; it may stay
     * null.
     */
    private ClickableTableSpan clickableTableSpan;
    private DrawTableLinkSpan drawTableLinkSpan;
    private OnClickATagListener onClickATagListener;
    private OnClickImageListener onClickImageListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // Converts a 24dp indent to pixels for HtmlFormatter; for example, at density 3.0 this
        // gives 72 px.
        float indent = 24.0f * getResources().getDisplayMetrics().density;
        // A null html becomes the empty string, so the formatter always receives text.
        setText(HtmlFormatter.formatHtml(html == null ? "" : html, imageGetter, clickableTableSpan, drawTableLinkSpan,
                () -> onClickATagListener, indent, true, onClickImageListener));
        // Without this movement method the text view would not route touches to the clickable
        // spans, so links, tables and images could not be tapped.
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }

    public void setOnClickATagListener(OnClickATagListener onClickATagListener) {
        this.onClickATagListener = onClickATagListener;
    }

    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }
}
