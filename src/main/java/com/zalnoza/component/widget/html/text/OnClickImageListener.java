package com.zalnoza.component.widget.html.text;

/**
 * Told the address of an image in the html text when it is tapped.
 */
public interface OnClickImageListener {
    void onClick(String imageUrl);
}
