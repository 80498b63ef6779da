/*
 * A Glide target that shows a loaded Drawable as the background of a LinearLayout, since it has no
 * image slot. The three callbacks set the background to the loaded image, the error image when one
 * exists, and the placeholder when the request is cleared.
 */
package com.elvavex.zrlpa.helper.glide;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 对于大多数目标类型来说，将图像的特定尺寸作为输入提供给构造函数更有效。
 * 更具体地说，ViewTarget使用ViewTreeObserver在视图变得可访问之前获取视图将大小传递给布局的大小。
 * 在某些情况下，例如自定义布局或复杂的布局层次结构，可能不向ViewTreeObserver提供视图布局尺寸。
 */

public class LinearLayoutDrawableTarget extends CustomViewTarget<LinearLayout, Drawable> {

    public LinearLayoutDrawableTarget(LinearLayout view) {
        // CustomViewTarget reads the size to load at from the view's layout.
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // When no error drawable is set, the current background is left in place.
        if (errorDrawable != null) {
            view.setBackground(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The transition is ignored, so the image appears without any animation.
        view.setBackground(resource);
    }

    /**
     * Sets the placeholder as the background, so the cleared resource is no longer drawn.
     */
    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // A null placeholder removes the background entirely.
        view.setBackground(placeholder);
    }
}
