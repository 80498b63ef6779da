/*
 * Shows a popup over an activity while dimming that activity's window, and undoes the dimming when
 * the popup closes. initPop and initPopRightAnimStyle inflate the layout, configure and show the
 * PopupWindow, and store the activity, the parent and the window's attribute object in fields.
 * show, dismiss and the keyboard helpers later read those fields, so one of the init methods must
 * run first. Every close of the popup passes through the dismiss listener into dismiss(), which
 * restores full opacity, hides the soft keyboard and hides the navigation bar. While the soft
 * keyboard is up, touches outside the popup are consumed so they don't close it.
 */
package com.elvavex.zrlpa.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.elvavex.zrlpa.R;

public class PopWindowUtil {
    private PopupWindow popupWindow;
    /**
     * The activity window's own attribute object; its alpha is changed in place and written back
     * to dim or undim the window.
     */
    private WindowManager.LayoutParams params;
    private ViewGroup viewGroup;
    private Activity activity;
    /**
     * Holds the PopWindowUtil that most recently opened a popup.
     */
    private static PopWindowUtil instance;

    @SuppressLint("WrongConstant")
    public View initPop(Activity activity, ViewGroup parent, int w, int h, int layoutID) {
        // Same as the six-argument form, with the popup anchored to the bottom of the parent.
        return initPop(activity, parent, w, h, layoutID, Gravity.BOTTOM);
    }

    @SuppressLint("WrongConstant")
    public View initPop(Activity activity, ViewGroup parent, int w, int h, int layoutID, int gravity) {
        instance = this;
        this.viewGroup = parent;
        this.activity = activity;
        params = activity.getWindow().getAttributes();
        View popView = View.inflate(activity, layoutID, null);
        // A size is given only when both dimensions are non-zero; e.g. w=600, h=0 falls to the
        // one-argument constructor, which leaves width and height at zero.
        if (0 != w && 0 != h) {
            popupWindow = new PopupWindow(popView, w, h);
        } else {
            popupWindow = new PopupWindow(popView);
        }

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Outside touches would close the popup. The interceptor below returns true for
        // ACTION_OUTSIDE only while isSoftShowing reports the keyboard, which consumes that touch;
        // in every other case it returns false so normal handling runs.
        popupWindow.setOutsideTouchable(true);
        // 软键盘显示时，点击弹窗外部不关闭弹窗
        popupWindow.setTouchInterceptor((v, event) ->
                event.getAction() == MotionEvent.ACTION_OUTSIDE && isSoftShowing());

        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        // Lets the popup interact with the input method so a field inside it can raise the
        // keyboard, and resize mode lets the window shrink above the keyboard.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Routes every dismissal, whether by outside touch, back key or code, through dismiss() so
        // the dimming is undone.
        popupWindow.setOnDismissListener(() -> PopWindowUtil.this.dismiss());
        // Alpha 0.3 leaves the activity window at 30 percent opacity behind the popup; the
        // attributes are applied both before and after FLAG_DIM_BEHIND is added.
        params.alpha = 0.3f;
        params.dimAmount = 1f;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        // Both offsets are 0, so placement comes from gravity alone within the window that holds
        // parent.
        popupWindow.showAtLocation(parent, gravity, 0, 0);
        return popView;
    }

    /**
     * Same flow as initPop, but with a right-side slide animation, a transparent background and no
     * input method mode set.
     */
    @SuppressLint("WrongConstant")
    public View initPopRightAnimStyle(Activity activity, ViewGroup parent, int w, int h, int layoutID,
                                      int gravity) {
        instance = this;
        this.viewGroup = parent;
        this.activity = activity;
        params = activity.getWindow().getAttributes();
        View popView = View.inflate(activity, layoutID, null);
        if (0 != w && 0 != h) {
            popupWindow = new PopupWindow(popView, w, h);
        } else {
            popupWindow = new PopupWindow(popView);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.RightAnimStyle);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchInterceptor((v, event) ->
                event.getAction() == MotionEvent.ACTION_OUTSIDE && isSoftShowing());
        popupWindow.setOnDismissListener(() -> PopWindowUtil.this.dismiss());
        params.alpha = 0.3f;
        params.dimAmount = 1f;

        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        popupWindow.showAtLocation(parent, gravity, 0, 0);
        return popView;
    }

    public void dismiss() {
        // Skipped when no init method has run, since popupWindow and params are set only there.
        if (null != popupWindow && params != null) {
            popupWindow.dismiss();
            params.alpha = 1f;
            params.dimAmount = 1f;
            activity.getWindow().setAttributes(params);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            hideSoftKeyboard();
            hideBottomUIMenu();
        }
    }

    /**
     * Unlike dismiss, it checks only popupWindow, so params and activity must already have been
     * set by an init method.
     */
    public void dismissAndHideBottomUI() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            params.alpha = 1f;
            params.dimAmount = 1f;
            activity.getWindow().setAttributes(params);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            hideSoftKeyboard();
            hideBottomUIMenu();
        }
    }

    /**
     * Re-shows the popup built by the last init call at the bottom of the stored parent; called
     * before any init method, params, activity and popupWindow are still null.
     */
    public void show() {
        params.alpha = 0.3f;
        params.dimAmount = 1f;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        popupWindow.showAtLocation(viewGroup, Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return null != popupWindow && popupWindow.isShowing();
    }

    public PopupWindow getPopWindow() {
        return popupWindow;
    }

    public void hideBottomUIMenu() {

        // 隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT < 19) { // lower api
            activity.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // for new api versions.
            View decorView = activity.getWindow().getDecorView();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // On API 19 and above the navigation bar is hidden and the layout extends under it;
            // the sticky immersive flag lets a swipe show the bars briefly without clearing these
            // flags.
            int uiOptions =
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /** 隐藏键盘 */
    private void hideSoftKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the activity has a focused view with a window token to
        // hide it from.
        if (imm != null && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * When the popup is showing, its dismiss fires the listener and so runs dismiss() while
     * popupWindow is still set, which restores the window. The popup and the static instance are
     * then cleared.
     */
    public void destory() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Subtracts the visible frame's bottom and the navigation bar height from the decor height.
     * E.g. decor 2340, bottom 1400 and bar 132 give 808 > 0, so the keyboard counts as shown; with
     * bottom 2208 the result is 0 and it doesn't.
     */
    private boolean isSoftShowing() {
        // 获取当屏幕内容的高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        // 获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 除去虚拟按键栏后仍有高度差，即可知软键盘是显示状态
        return screenHeight - rect.bottom - getSoftButtonsBarHeight() > 0;
    }

    // 底部虚拟按键栏的高度
    private int getSoftButtonsBarHeight() {
        // The bar height is the real display height minus the height available to the app, e.g.
        // 2340 - 2208 = 132; it is 0 when the two are equal.
        int softButtonsBarHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        // 获取应用可用的显示高度
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        // 获取整个屏幕的真实高度
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeightPixels = metrics.heightPixels;
        if (realHeightPixels > heightPixels) {
            softButtonsBarHeight = (realHeightPixels - heightPixels);
            return softButtonsBarHeight;
        } else {
            return softButtonsBarHeight;
        }
    }
}
