package com.zalnoza.core.html;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;

import java.net.URI;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the images of html text with Glide: addresses relative to baseUrl are resolved against it,
 * "data:image/...;base64," sources are decoded, and with matchParentWidth an image is scaled to the
 * text's width. With compression on, the bitmap is decoded no wider than the text view, so large
 * pictures don't hold full-size bitmaps. The text is set again once an image arrives.
 */
public class HtmlHttpImageGetter2 implements Html.ImageGetter {

    private final TextView container;
    private final URI baseUri;
    private final boolean matchParentWidth;
    private boolean compressImage;

    public HtmlHttpImageGetter2(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.container = textView;
        this.baseUri = baseUrl == null ? null : URI.create(baseUrl);
        this.matchParentWidth = matchParentWidth;
    }

    public void enableCompressImage(boolean compressImage) {
        this.compressImage = compressImage;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        int viewWidth = container.getWidth();
        Observable.fromCallable(() -> {
            Object model = source;
            if (source.startsWith("data:image/") && source.contains(";base64,")) {
                byte[] bytes = Base64.decode(source.substring(source.indexOf(',') + 1), Base64.DEFAULT);
                model = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } else if (baseUri != null) {
                model = baseUri.resolve(source).toString();
            }
            int width = compressImage && viewWidth > 0 ? viewWidth : Target.SIZE_ORIGINAL;
            return Glide.with(container).asDrawable().load(model).submit(width, Target.SIZE_ORIGINAL).get();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawable -> {
                    float scale = 1f;
                    int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                    if (width > 0 && drawable.getIntrinsicWidth() > 0
                            && (matchParentWidth || drawable.getIntrinsicWidth() > width)) {
                        scale = (float) width / drawable.getIntrinsicWidth();
                    }
                    int w = (int) (drawable.getIntrinsicWidth() * scale);
                    int h = (int) (drawable.getIntrinsicHeight() * scale);
                    drawable.setBounds(0, 0, w, h);
                    urlDrawable.drawable = drawable;
                    urlDrawable.setBounds(0, 0, w, h);
                    // Setting the same text again lays the spans out with the image's size.
                    container.setText(container.getText());
                }, e -> Logger.e(e, "html image failed: %s", source));
        return urlDrawable;
    }

    /** Stands in the text for an image until it has loaded, then draws it. */
    static class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
