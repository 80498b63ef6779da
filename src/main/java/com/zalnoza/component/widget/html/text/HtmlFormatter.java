/*
 * Turns an HTML string into Spanned text. HtmlTagHandler first rewrites the tags, and then
 * Html.fromHtml parses the result with a WrapperContentHandler wrapped around that handler. The
 * builder overload unpacks its settings and passes no image-click listener. Trailing newlines can
 * be trimmed afterwards.
 */
package com.zalnoza.component.widget.html.text;

import android.text.Html;
import android.text.Spanned;

public class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static Spanned formatHtml(final HtmlFormatterBuilder builder) {
        // The provider reads the a-tag listener from the builder each time it is asked, rather
        // than copying it once here.
        return formatHtml(
                builder.getHtml(),
                builder.getImageGetter(),
                builder.getClickableTableSpan(),
                builder.getDrawTableLinkSpan(),
                new TagClickListenerProvider() {
                    @Override
                    public OnClickATagListener provideTagClickListener() {
                        return builder.getOnClickATagListener();
                    }
                },
                builder.getIndent(),
                builder.isRemoveTrailingWhiteSpace(), null);
    }

    public static Spanned formatHtml(String html, Html.ImageGetter imageGetter, ClickableTableSpan clickableTableSpan,
                                      DrawTableLinkSpan drawTableLinkSpan, TagClickListenerProvider aTagListener,
                                      float indent, boolean removeTrailingWhiteSpace,
                                      OnClickImageListener onClickImageListener) {
        HtmlTagHandler htmlTagHandler = new HtmlTagHandler();
        htmlTagHandler.setClickableTableSpan(clickableTableSpan);
        htmlTagHandler.setDrawTableLinkSpan(drawTableLinkSpan);
        htmlTagHandler.setOnClickATagListenerProvider(aTagListener);
        htmlTagHandler.setListIndentPx(indent);
        // The tags must be rewritten before parsing, because fromHtml works on the rewritten
        // string, not the input.
        String parseHtml = htmlTagHandler.overrideTags(html);
        // This trimming removes only trailing newline characters. Trailing spaces are kept.
        return removeTrailingWhiteSpace ?
                removeHtmlBottomPadding(Html.fromHtml(parseHtml, imageGetter, new WrapperContentHandler(htmlTagHandler, onClickImageListener)))
                : Html.fromHtml(parseHtml, imageGetter, new WrapperContentHandler(htmlTagHandler, onClickImageListener));
    }

    private static Spanned removeHtmlBottomPadding(Spanned html) {
        if (html == null) {
            return null;
        }
        // Characters are dropped one at a time from the end while they are newlines. For example,
        // "Hi\n\n" becomes "Hi", and text made only of newlines becomes empty.
        while (html.length() > 0 && html.charAt(html.length() - 1) == '\n') {
            html = (Spanned) html.subSequence(0, html.length() - 1);
        }
        return html;
    }

    interface TagClickListenerProvider {
        OnClickATagListener provideTagClickListener();
    }
}
