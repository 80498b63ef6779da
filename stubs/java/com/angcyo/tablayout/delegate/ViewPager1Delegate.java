// Stand-in for com.angcyo.tablayout.delegate.ViewPager1Delegate (not served): ties a
// DslTabLayout to an androidx ViewPager both ways.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager1Delegate implements ViewPagerDelegate, ViewPager.OnPageChangeListener {

    public static final Companion Companion = new Companion();

    private final ViewPager mViewPager;
    private final DslTabLayout mTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout tabLayout) {
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        viewPager.addOnPageChangeListener(this);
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mTabLayout != null && mTabLayout.getCurrentItemIndex() != position) {
            mTabLayout.setCurrentItem(position, false, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public static final class Companion {
        private Companion() {
        }

        public ViewPager1Delegate install(ViewPager viewPager, DslTabLayout tabLayout) {
            return new ViewPager1Delegate(viewPager, tabLayout);
        }
    }
}
