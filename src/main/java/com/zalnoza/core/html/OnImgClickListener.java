package com.zalnoza.core.html;

import java.util.List;

/**
 * Told which image of an HtmlTextView was tapped: every image address of the text and the index
 * of the tapped one.
 */
public interface OnImgClickListener {
    void onClick(List<String> urls, int position);
}
