/*
 * A Glide target that passes a loaded Drawable to an RTextView's setIconNormal. GlideHelper's
 * circle-image overload for RTextView uses it. Each callback feeds the loaded image, the error
 * image or the placeholder into that same method.
 */
package com.elvavex.zrlpa.helper.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ruffian.library.RTextView;

/**
 * 对于大多数目标类型来说，将图像的特定尺寸作为输入提供给构造函数更有效。
 * 更具体地说，ViewTarget使用ViewTreeObserver在视图变得可访问之前获取视图将大小传递给布局的大小。
 * 在某些情况下，例如自定义布局或复杂的布局层次结构，可能不向ViewTreeObserver提供视图布局尺寸。
 */

public class RTextViewDrawableTarget extends CustomViewTarget<RTextView, Drawable> {

    public RTextViewDrawableTarget(RTextView view) {
        // The load size comes from the view's measured layout through CustomViewTarget.
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // With no error drawable, the icon set earlier, usually the placeholder, stays in place.
        if (errorDrawable != null) {
            view.setIconNormal(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The transition argument is not used, so the icon switches without animation.
        view.setIconNormal(resource);
    }

    /**
     * Sets the placeholder as the icon, so the cleared resource is no longer shown.
     */
    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // setIconNormal may receive null here when the request has no placeholder.
        view.setIconNormal(placeholder);
    }
}
