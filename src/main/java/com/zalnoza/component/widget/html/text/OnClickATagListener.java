package com.zalnoza.component.widget.html.text;

import android.view.View;

/**
 * Told of a tap on a link of the html text; returning true means handled, false lets the link open.
 */
public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}
