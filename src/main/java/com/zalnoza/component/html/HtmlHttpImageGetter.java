/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty UrlDrawable at
 * once, then loads the image through Glide on an RxJava io thread and scales it with getScale. It
 * then gives the placeholder its bounds and wrapped drawable, and on the main thread re-sets the
 * TextView's text so the layout picks up the new size. Sources that start with a png, jpg or
 * wildcard base64 data prefix are decoded to a Bitmap first; any other source goes to Glide as
 * given.
 */
package com.zalnoza.component.html;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 富文本中图片的加载器
 */

public class HtmlHttpImageGetter implements Html.ImageGetter {


    private TextView targetTextView;
    /**
     * When true, images are scaled to the TextView's current width.
     */
    private boolean matchParentWidthFlag;


    public HtmlHttpImageGetter(TextView targetTextView, boolean matchParentWidthFlag) {
        this.targetTextView = targetTextView;
        this.matchParentWidthFlag = matchParentWidthFlag;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Observable.just(urlDrawable)
                .map(new Function<UrlDrawable, UrlDrawable>() {
                    @Override
                    public UrlDrawable apply(UrlDrawable urlDrawable) throws Throwable {


                        Object bitmapOrUrl = null;

                        if (isBase64Img(source)) {
                            //base64的图片，转换为bitmap格式让Glide加载
                            byte[] decode = Base64.decode(source.split(",")[1], Base64.DEFAULT);
                            bitmapOrUrl = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        }

                        // submit().get() blocks until Glide finishes, which is why this work runs
                        // on Schedulers.io() and not on the main thread.
                        Drawable drawable = Glide.with(targetTextView)
                                .asDrawable()
                                .load(bitmapOrUrl == null ? source : bitmapOrUrl)
                                .submit()
                                .get();

                        float scale = getScale(drawable);
                        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                                (int) (drawable.getIntrinsicHeight() * scale));

                        // The placeholder was returned with empty bounds; giving it the loaded
                        // size lets the text reserve space once it is laid out again.
                        urlDrawable.setBounds(drawable.getBounds());
                        urlDrawable.drawable = drawable;
                        return urlDrawable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UrlDrawable>() {
                    @Override
                    public void accept(UrlDrawable drawable) throws Throwable {
                        targetTextView.invalidate();
                        // Setting the same text again makes the TextView re-measure its image
                        // spans, since invalidate alone only redraws.
                        targetTextView.setText(targetTextView.getText());
                    }
                }, e -> Logger.e(e, "富文本加载图片出错"));
        return urlDrawable;

    }

    private float getScale(Drawable drawable) {
        float minHeight = targetTextView.getContext().getResources().getDimension(R.dimen.dp_px_40);
        //缩放系数
        float scale = 1f;

        //需要把图片放大缩小至控件大小
        if (matchParentWidthFlag) {

            final int viewWidth = targetTextView.getWidth();

            // For example, a 1080 px wide view and a 540 px wide image give a scale of 2.
            scale = 1f * viewWidth / drawable.getIntrinsicWidth();


            //如果图片原始高度小于最低，就按最低高度缩放
            if (minHeight > drawable.getIntrinsicHeight())
                scale = minHeight / drawable.getIntrinsicHeight();

        } else if (minHeight > drawable.getIntrinsicHeight()) {
            // In both branches, an image shorter than minHeight is scaled so its height reaches
            // minHeight, replacing any width-based scale. For example, an image 60 px tall with a
            // minHeight of 120 px gets a scale of 2.
            scale = minHeight / drawable.getIntrinsicHeight();
        }

        return scale;
    }

    //判断base64的地址
    private boolean isBase64Img(String imgUrl) {

        if (!TextUtils.isEmpty(imgUrl)) {
            //如果是BASE64编码的图片，配置加载
            if (imgUrl.startsWith("data:image/png;base64,") ||
                    imgUrl.startsWith("data:image/*;base64,") ||
                    imgUrl.startsWith("data:image/jpg;base64,")) {
                return true;
            }
        }
        return false;
    }

    public class UrlDrawable extends BitmapDrawable {

        /**
         * Null until the io-thread load completes, so draw paints nothing before then.
         */
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // override the draw to facilitate refresh function later
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
