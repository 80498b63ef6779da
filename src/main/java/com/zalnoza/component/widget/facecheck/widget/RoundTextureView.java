/*
 * A TextureView for the camera preview. turnRound installs an outline provider and clips drawing
 * to it, so only a centred circle shows.
 */
package com.zalnoza.component.widget.facecheck.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Camera preview surface; turnRound clips it to the circle that fits its bounds.
 */
public class RoundTextureView extends TextureView {

    public RoundTextureView(Context context) {
        super(context);
    }

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void turnRound() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Largest centred circle: a 400x300 view gives size 300, left 50, top 0, so the
                // oval is (50, 0, 350, 300).
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
        // Rebuilds the outline now instead of waiting for the next change.
        invalidateOutline();
    }
}
