package com.zalnoza.core.html;

import android.widget.TextView;

/**
 * The html image loader of the component package (Glide, base64 images, scaled to the text's
 * width when matchParentWidth is set) under the name the question screens import.
 */
public class HtmlHttpImageGetter extends com.zalnoza.component.html.HtmlHttpImageGetter {

    public HtmlHttpImageGetter(TextView targetTextView, boolean matchParentWidth) {
        super(targetTextView, matchParentWidth);
    }
}
