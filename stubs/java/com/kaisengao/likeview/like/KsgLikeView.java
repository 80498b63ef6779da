// Stand-in for com.kaisengao.likeview.like.KsgLikeView (not served): each addFavor() sends one of
// the like images (or, with none given, a coloured dot) floating up from the bottom centre,
// fading out as it rises.
package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KsgLikeView extends FrameLayout {

    private static final int[] COLORS = {
            Color.parseColor("#FF5A5F"), Color.parseColor("#FFB400"),
            Color.parseColor("#00A699"), Color.parseColor("#7B61FF")};
    private final Random mRandom = new Random();
    private final List<Integer> mLikeImages = new ArrayList<>();

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KsgLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLikeImages(int... drawableIds) {
        for (int id : drawableIds) {
            mLikeImages.add(id);
        }
    }

    public void addFavor() {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        final View heart;
        if (mLikeImages.isEmpty()) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(COLORS[mRandom.nextInt(COLORS.length)]);
            heart = new View(getContext());
            heart.setBackground(dot);
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageResource(mLikeImages.get(mRandom.nextInt(mLikeImages.size())));
            heart = image;
        }
        addView(heart, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = Math.max(getHeight() - size, size * 4);
        // The view drifts upward in a straight line here, whereas the library's KsgLikeView moves
        // each image along a random Bezier curve.
        heart.animate()
                .translationY(-rise)
                .translationX((mRandom.nextFloat() - 0.5f) * size * 2)
                .alpha(0f)
                .setDuration(1500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                })
                .start();
    }
}
