/*
 * Plain holder of formatting inputs with chained setters. Each set method stores its value and
 * returns the same builder, and each getter hands the value back unchanged, with no checks or
 * copying.
 */
package com.zalnoza.component.widget.html.text;

import android.text.Html;

/**
 * What HtmlFormatter.formatHtml(builder) turns into text: the html and its options.
 */
public class HtmlFormatterBuilder {

    private String html;
    /**
     * The image getter, both spans and the listener stay null unless set.
     */
    private Html.ImageGetter imageGetter;
    private ClickableTableSpan clickableTableSpan;
    private DrawTableLinkSpan drawTableLinkSpan;
    private OnClickATagListener onClickATagListener;
    /**
     * Defaults are an indent of 24, the same value HtmlTagHandler uses for listIndentPx when none
     * is set, and trailing white space removal switched on.
     */
    private float indent = 24.0f;
    private boolean removeTrailingWhiteSpace = true;

    public String getHtml() {
        return html;
    }

    public HtmlFormatterBuilder setHtml(String html) {
        this.html = html;
        return this;
    }

    public Html.ImageGetter getImageGetter() {
        return imageGetter;
    }

    public HtmlFormatterBuilder setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public ClickableTableSpan getClickableTableSpan() {
        return clickableTableSpan;
    }

    public HtmlFormatterBuilder setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
        return this;
    }

    public DrawTableLinkSpan getDrawTableLinkSpan() {
        return drawTableLinkSpan;
    }

    public HtmlFormatterBuilder setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
        return this;
    }

    public OnClickATagListener getOnClickATagListener() {
        return onClickATagListener;
    }

    public HtmlFormatterBuilder setOnClickATagListener(OnClickATagListener onClickATagListener) {
        this.onClickATagListener = onClickATagListener;
        return this;
    }

    public float getIndent() {
        return indent;
    }

    public HtmlFormatterBuilder setIndent(float indent) {
        this.indent = indent;
        return this;
    }

    public boolean isRemoveTrailingWhiteSpace() {
        return removeTrailingWhiteSpace;
    }

    public HtmlFormatterBuilder setRemoveTrailingWhiteSpace(boolean removeTrailingWhiteSpace) {
        this.removeTrailingWhiteSpace = removeTrailingWhiteSpace;
        return this;
    }
}
