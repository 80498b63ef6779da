package com.zalnoza.component.widget.html.text;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.xml.sax.XMLReader;

/**
 * Hands each tag to the HtmlTagHandler and, when the whole text is parsed, makes every image
 * tappable: a ClickableImageSpan over it reports its address to the OnClickImageListener.
 */
public class WrapperContentHandler implements Html.TagHandler {

    private final HtmlTagHandler htmlTagHandler;
    private final OnClickImageListener onClickImageListener;

    public WrapperContentHandler(HtmlTagHandler htmlTagHandler, OnClickImageListener onClickImageListener) {
        this.htmlTagHandler = htmlTagHandler;
        this.onClickImageListener = onClickImageListener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        htmlTagHandler.handleTag(opening, tag, output, xmlReader);
        if (!opening && HtmlTagHandler.ROOT.equalsIgnoreCase(tag) && onClickImageListener != null) {
            ImageSpan[] images = output.getSpans(0, output.length(), ImageSpan.class);
            for (int i = 0; i < images.length; i++) {
                output.setSpan(new ClickableImageSpan(images[i].getSource(), i, onClickImageListener),
                        output.getSpanStart(images[i]), output.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
