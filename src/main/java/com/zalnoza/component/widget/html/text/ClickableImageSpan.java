/*
 * A clickable text span that passes its stored image URL to a listener when it is tapped.
 */
package com.zalnoza.component.widget.html.text;

import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableImageSpan extends ClickableSpan {

    private String imageUrl;

    private int position;

    private OnClickImageListener onClickImageListener;

    public ClickableImageSpan(String imageUrl, int position, OnClickImageListener onClickImageListener) {
        this.imageUrl = imageUrl;
        this.position = position;
        this.onClickImageListener = onClickImageListener;
    }

    @Override
    public void onClick(View widget) {
        // With no listener, a tap does nothing.
        if (onClickImageListener != null) {
            onClickImageListener.onClick(imageUrl);
        }
    }

}
