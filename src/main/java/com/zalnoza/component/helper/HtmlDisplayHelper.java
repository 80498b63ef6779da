/*
 * Shows an HTML string in an HtmlTextView, with an HtmlHttpImageGetter2 tied to that same view for
 * images in the markup.
 */
package com.zalnoza.component.helper;

import com.zalnoza.core.html.HtmlHttpImageGetter2;
import com.zalnoza.core.html.HtmlTextView;

public class HtmlDisplayHelper {
    public static void loadHtml(HtmlTextView textView, String html) {
        textView.setHtml(html, new HtmlHttpImageGetter2(
                textView,
                null,
                true));
    }

}
