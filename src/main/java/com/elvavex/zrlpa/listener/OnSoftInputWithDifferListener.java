/*
 * Callbacks for screen orientation and soft keyboard open or close. Only the portrait open
 * callback receives a height; the landscape ones carry no size.
 */
package com.elvavex.zrlpa.listener;

/**
 *  软键盘弹出与屏幕方向监听
 */

public interface OnSoftInputWithDifferListener {

    /**
     * 要先检查当前是哪个方向
     */
    void isPortrait();
    void isLandscape();

    /**
     * 竖屏输入法状态回调
     */
    void isPortraitInputSoftOpen(int height);
    void isPortraitInputSoftClosed();


    /**
     * 横屏输入法状态回调
     */
    void isLandscapeInputSoftOpen();
    void isLandscapeInputSoftClose();

}
