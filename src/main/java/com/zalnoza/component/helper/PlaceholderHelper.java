/*
 * Builds Broccoli placeholder settings for skeleton loading views, chosen by the view's id. Listed
 * text and icon ids get a pulsing light-grey block and one id gets a static shape. Any other id,
 * or a null view, gets null.
 */
package com.zalnoza.component.helper;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.elvavex.zrlpa.R;

import me.samlss.broccoli.PlaceholderParameter;

public class PlaceholderHelper {

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private PlaceholderHelper() {
        throw new UnsupportedOperationException("Can not be instantiated.");
    }


    public static PlaceholderParameter getParameter(View view) {
        if(view == null){
            return null;
        }
        // Scales only horizontally, from 0.3 to full width, about the default pivot at the view's
        // left edge. It reverses every 600 ms without end, so the block appears to stretch and
        // shrink.
        Animation animation = new ScaleAnimation(0.3f, 1f, 1f, 1f);
        animation.setDuration(600);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        // The same light grey is used by both drawable styles.
        String color1 = "#F7F7F7";
        switch (view.getId()) {
            case R.id.tv_desc:
            case R.id.tv_price:
            case R.id.tv_money:
            case R.id.tv_address:
            case R.id.tv_brief:
            case R.id.tv_course_info:
            case R.id.tv_count:
            case R.id.tv_course_hint:
            case R.id.tv_course_description:
            case R.id.tv_cross_price:
            case R.id.tv_money_unit:
            case R.id.tv_course_name:
            case R.id.tv_teacher_hint:
            case R.id.title:
            case R.id.v:
            case R.id.tv:
            case R.id.tv_top_title:
            case R.id.tv_start_time:
            case R.id.tv_address_value:
            case R.id.play_count:
            case R.id.tv_outline:
            case R.id.video_time:
            case R.id.tv_tags:
            case R.id.iv_to_map:
            case R.id.iv_time:
            case R.id.tv_teacher_name:{
                return new PlaceholderParameter.Builder()
                        .setView(view)
                        .setAnimation(animation)
                        .setDrawable(DrawableUtils.createRectangleDrawable(Color.parseColor(color1), 5))
                        .build();
            }
            // This id gets no animation and a shape drawable instead of the rectangle drawable.
            case R.id.rtv_earn_money:{
                return new PlaceholderParameter.Builder()
                        .setView(view)
                        .setDrawable(DrawableUtils.createShapeDrawable(color1, 5))
                        .build();
            }
        }
        // Callers get null for ids not listed above and must handle that.
        return null;
    }
}
