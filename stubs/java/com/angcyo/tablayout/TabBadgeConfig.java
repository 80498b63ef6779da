// Stand-in for com.angcyo.tablayout.TabBadgeConfig (not served): text, placement and look of the
// badge on one tab.
package com.angcyo.tablayout;

import android.graphics.Color;
import android.view.Gravity;

public class TabBadgeConfig {

    private String mBadgeText;
    private int mBadgeGravity = Gravity.TOP | Gravity.END;
    private float mBadgeTextSize = 24f;
    private int mBadgeTextColor = Color.WHITE;
    private int mBadgeOffsetX;
    private int mBadgeOffsetY;

    public String getBadgeText() {
        return mBadgeText;
    }

    public void setBadgeText(String badgeText) {
        mBadgeText = badgeText;
    }

    public int getBadgeGravity() {
        return mBadgeGravity;
    }

    public void setBadgeGravity(int badgeGravity) {
        mBadgeGravity = badgeGravity;
    }

    public float getBadgeTextSize() {
        return mBadgeTextSize;
    }

    public void setBadgeTextSize(float badgeTextSize) {
        mBadgeTextSize = badgeTextSize;
    }

    public int getBadgeTextColor() {
        return mBadgeTextColor;
    }

    public void setBadgeTextColor(int badgeTextColor) {
        mBadgeTextColor = badgeTextColor;
    }

    public int getBadgeOffsetX() {
        return mBadgeOffsetX;
    }

    public void setBadgeOffsetX(int badgeOffsetX) {
        mBadgeOffsetX = badgeOffsetX;
    }

    public int getBadgeOffsetY() {
        return mBadgeOffsetY;
    }

    public void setBadgeOffsetY(int badgeOffsetY) {
        mBadgeOffsetY = badgeOffsetY;
    }
}
