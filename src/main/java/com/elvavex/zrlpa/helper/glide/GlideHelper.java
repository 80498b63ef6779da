/*
 * Wraps Glide loading into ImageViews, plus one RTextView. Each method returns at once if context
 * is null; otherwise context plays no further part. Requests are tied to the application instance
 * rather than to the caller's lifecycle. Variants differ in the transform applied (circle,
 * centre-inside, centre-crop, rounded corners or none) and in which default drawable stands in
 * while loading and after failure. Overloads take either a URL string or a drawable resource id.
 */
package com.elvavex.zrlpa.helper.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.ZalnoZaApplication;

/**
 * 图片加载工具类
 */
public class GlideHelper {

    // =======================圆形图片=====================

    /**
     * 加载圆形图片
     * @param context
     * @param view
     * @param url
     */
    public static void loadCircleImage(Context context, ImageView view, String url) {
        // The null check is the only use of context; the request itself uses
        // ZalnoZaApplication.instance, so it is not cancelled when an activity stops.
        if (context == null) {
            return;
        }
        // Both the placeholder and the error image are the default avatar, so a slow or failed
        // load still shows a round avatar slot.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .circleCrop();

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadCircleImage(Context context, ImageView view, @DrawableRes  int url) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .circleCrop();

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * An RTextView has no ImageView drawable to fill, so RTextViewDrawableTarget receives the
     * result and sets it as the view's icon.
     */
    public static void loadCircleImage(Context context, RTextView view, String url) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .circleCrop();

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(new RTextViewDrawableTarget(view));
    }

    // =======================圆角图片=====================
    /**
     * 加载居中显示全部,圆角框图片
     * @param context
     * @param view
     * @param url
     * @param radius
     */
    public static void loadInsideImage(Context context, ImageView view, String url, int radius) {
        if (context == null) {
            return;
        }
        // The course placeholder also serves as the error image for every rounded or inside
        // variant with a placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_default)
                .error(R.drawable.ic_course_default);

        // transform replaces the options' transformations and returns the result, so it must be
        // reassigned. CenterInside scales the whole image to fit first, then RoundedCorners rounds
        // the scaled bitmap; radius is in pixels, so 8 gives 8 px corners.
        options = options.transform(
                new CenterInside(),
                new RoundedCorners(radius));

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载居中显示全部图片
     * @param context
     * @param view
     * @param url
     */
    public static void loadInsideImage(Context context, ImageView view, String url) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_default)
                .error(R.drawable.ic_course_default);

        options = options.transform(
                new CenterInside());

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆角框图片
     * @param context
     * @param view
     * @param url
     * @param radius
     */
    public static void loadRoundRectImage(Context context, ImageView view, String url, int radius) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_default)
                .error(R.drawable.ic_course_default);

        // CenterCrop fills the view and cuts the overflow before the corners are rounded, so the
        // rounded edges match the view bounds.
        options = options.transform(
                new CenterCrop(),
                new RoundedCorners(radius));

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadRoundRectImage(Context context, ImageView view, @DrawableRes int url, int radius) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_course_default)
                .error(R.drawable.ic_course_default);

        options = options.transform(
                new CenterCrop(),
                new RoundedCorners(radius));

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆角框图片
     * @param context
     * @param view
     * @param url
     * @param radius
     */
    public static void loadRectangleRadiusImage(Context context, ImageView view, String url, int radius) {
        if (context == null) {
            return;
        }
        // Only RoundedCorners is applied, with no crop, placeholder or error image, so the view
        // stays empty until the image arrives.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(radius));

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadRectangleRadiusImage(Context context, ImageView view, @DrawableRes int url, int radius) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(radius));

        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .apply(options)
                .into(view);
    }

    // =======================正常图片=====================
    public static void loadImage(Context context, ImageView view, String url) {
        if (context == null) {
            return;
        }
        // Centre-inside is set on the request builder and no placeholder is given; the resource-id
        // overload below adds no transform at all.
        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .centerInside()
                .into(view);
    }

    public static void loadImage(Context context, ImageView view, @DrawableRes int url) {
        if (context == null) {
            return;
        }
        Glide.with(ZalnoZaApplication.instance)
                .load(url)
                .into(view);
    }
}
