// Stand-in for com.angcyo.tablayout.DslTabBadge (not served): the badge background, a gradient
// over the given colours (type 0 linear left to right, otherwise radial).
package com.angcyo.tablayout;

public class DslTabBadge {

    private int mGradientType;
    private int[] mGradientColors = {0xFFFF3B30, 0xFFFF3B30};

    public int getGradientType() {
        return mGradientType;
    }

    public void setGradientType(int gradientType) {
        mGradientType = gradientType;
    }

    public int[] getGradientColors() {
        return mGradientColors;
    }

    public void setGradientColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            mGradientColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        }
    }
}
