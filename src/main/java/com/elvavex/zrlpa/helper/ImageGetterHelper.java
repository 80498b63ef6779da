/*
 * Supplies images for Html.fromHtml by returning an empty placeholder drawable at once and filling
 * it when Glide finishes loading the bitmap from the source URL. The TextView is then refreshed so
 * the finished image is drawn.
 */
package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageGetterHelper implements Html.ImageGetter {



    private TextView textView;

    private Context context;

    public ImageGetterHelper(TextView textView, Context context){
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with no level content and empty bounds, so it takes no space
        // until the bitmap arrives.
        final LevelListDrawable drawable = new LevelListDrawable();
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                    BitmapDrawable drawable2 = new BitmapDrawable(context.getResources(),
                            bitmap);
                    drawable.addLevel(1, 1, drawable2);
                    // Bounds are set to the bitmap's pixel size, so a 300x200 bitmap gives bounds
                    // 0,0,300,200. Level 1 selects the bitmap added just above.
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    drawable.setLevel(1);
                    // 重新设置文本以刷新 TextView 中的图片
                    textView.invalidate();
                    textView.setText(textView.getText());
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the placeholder is left empty.
                super.onLoadFailed(errorDrawable);
            }
        };
        Glide.with(context)
                .asBitmap()
                .load(source)
                .into(simpleTarget);
        return drawable;
    }
    
}
