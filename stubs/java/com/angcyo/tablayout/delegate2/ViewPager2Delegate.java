// Stand-in for com.angcyo.tablayout.delegate2.ViewPager2Delegate (not served): ties a
// DslTabLayout to a ViewPager2 both ways.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {

    public static final Companion Companion = new Companion();

    private final ViewPager2 mViewPager;
    private final DslTabLayout mTabLayout;

    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout tabLayout) {
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        viewPager.registerOnPageChangeCallback(this);
        if (tabLayout != null) {
            tabLayout.setupViewPager(this);
        }
    }

    @Override
    public int onGetCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean fromUser) {
        if (mViewPager.getCurrentItem() != toIndex) {
            mViewPager.setCurrentItem(toIndex, fromUser && Math.abs(toIndex - fromIndex) <= 1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTabLayout != null && mTabLayout.getCurrentItemIndex() != position) {
            mTabLayout.setCurrentItem(position, false, false);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public ViewPager2Delegate install(ViewPager2 viewPager, DslTabLayout tabLayout) {
            return new ViewPager2Delegate(viewPager, tabLayout);
        }
    }
}
