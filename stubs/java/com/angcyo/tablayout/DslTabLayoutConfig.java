// Stand-in for the tab configuration of com.angcyo.tablayout (DslTabLayout, not served): how the
// selected tab is scaled against the others.
package com.angcyo.tablayout;

public class DslTabLayoutConfig {

    private boolean mTabEnableGradientScale;
    private float mTabMinScale = 1f;
    private float mTabMaxScale = 1f;

    public boolean getTabEnableGradientScale() {
        return mTabEnableGradientScale;
    }

    public void setTabEnableGradientScale(boolean enable) {
        mTabEnableGradientScale = enable;
    }

    public float getTabMinScale() {
        return mTabMinScale;
    }

    public void setTabMinScale(float scale) {
        mTabMinScale = scale;
    }

    public float getTabMaxScale() {
        return mTabMaxScale;
    }

    public void setTabMaxScale(float scale) {
        mTabMaxScale = scale;
    }
}
