/*
 * Rotates a view a quarter turn counter-clockwise about its top-right corner and back again, each
 * over 300 ms, reporting progress to the caller's listener.
 */
package com.zalnoza.component.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class VisibilityAnimationHelper {
    //旋转至-90度
    public static void moveTo(View targetView, Animation.AnimationListener animationListener) {
        // Cancels any running rotation so the new one starts from its own start angle.
        targetView.clearAnimation();
        RotateAnimation translateAnimation = new RotateAnimation(0, -90,
                Animation.RELATIVE_TO_SELF, 1f, //以右上角为旋转中心
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        // Keeps the view at -90 degrees after the animation ends instead of snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(animationListener);
        targetView.startAnimation(translateAnimation);
    }

    //旋转回初始角度
    public static void moveBack(View tagetView, Animation.AnimationListener animationListener) {
        tagetView.clearAnimation();
        RotateAnimation translateAnimation = new RotateAnimation(-90, 0,
                Animation.RELATIVE_TO_SELF, 1f, //以右上角为旋转中心
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(animationListener);
        tagetView.startAnimation(translateAnimation);
    }
}
