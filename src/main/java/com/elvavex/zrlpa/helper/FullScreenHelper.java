/*
 * Puts an activity window into immersive mode by setting system UI visibility flags, hiding the
 * navigation bar and, in fullScreen, the status bar too. Each call replaces the whole flag set on
 * its target view, so the last call wins.
 */
package com.elvavex.zrlpa.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class FullScreenHelper {

    /**
     * 全屏沉浸式
     */
    public static void fullScreen(boolean hasFocus,Activity mActivity) {
        // Acts only when the window has focus and on API 19 or later, where the sticky immersive
        // flag exists; otherwise nothing changes.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * 全屏沉浸式隐藏底部导航按钮
     */
    public static void hideBottomUIMenu(Activity activity) {
        if (activity == null) {
            return;
        }
        //隐藏虚拟按键
        View v = activity.getWindow().getDecorView();
        // The translucent navigation flag is added to the window first. The status bar stays
        // visible because no FULLSCREEN flag is set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 隐藏底部导航
     */
    public static void hideBottomUIMenu(Activity activity,ViewGroup ll_main){
        // Sets the same flags as the overload above, but on the given ViewGroup instead of the
        // decor view, and neither argument is checked for null.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ll_main.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                //隐藏虚拟导航键
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                //布局延伸到导航栏下面
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                //黏性沉浸式模式，的出现虚拟导航栏，再次隐藏
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
