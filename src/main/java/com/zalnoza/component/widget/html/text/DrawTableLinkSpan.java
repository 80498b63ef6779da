/*
 * Styles the link text that stands for a table with a fixed colour and an underline, and carries
 * the text to insert for each table.
 */
package com.zalnoza.component.widget.html.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Look of the link text that stands in the html text for a table (tableLinkText).
 */
public class DrawTableLinkSpan extends CharacterStyle implements UpdateAppearance {

    private static final String DEFAULT_TABLE_LINK_TEXT = "[表格]";

    private String tableLinkText = DEFAULT_TABLE_LINK_TEXT;

    /**
     * Copies the link text into a new span, so each table link can have its own span object with
     * the same text.
     */
    public DrawTableLinkSpan newInstance() {
        DrawTableLinkSpan span = new DrawTableLinkSpan();
        span.setTableLinkText(tableLinkText);
        return span;
    }

    public void setTableLinkText(String tableLinkText) {
        this.tableLinkText = tableLinkText;
    }

    public String getTableLinkText() {
        return tableLinkText;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(Color.parseColor("#2A7BF4"));
        tp.setUnderlineText(true);
    }
}
