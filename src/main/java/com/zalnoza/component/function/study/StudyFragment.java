/*
 * Study tab fragment that hosts a ViewPager linked to a DslTabLayout, reports page selections to
 * the presenter, and draws a count badge on the second tab. On every resume it asks the presenter
 * for calendar data. At onStop it cancels network work only when the hosting activity is
 * finishing. Status bar styling is delegated to a SimpleImmersionProxy, which gets the fragment's
 * visibility, hidden, activity-created, configuration and destroy callbacks forwarded to it so it
 * can decide when to run initImmersionBar.
 */
package com.zalnoza.component.function.study;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabBadge;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.TabBadgeConfig;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.zalnoza.component.function.study.fragment.StudyMineCourseFragment;
import com.zalnoza.component.function.study.presenter.StudyPresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class StudyFragment extends MyLazyFragment<MainActivity, StudyPresenter> implements SimpleImmersionOwner {

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * The proxy is created while the field is initialised, so it exists before any lifecycle
     * callback forwards to it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected StudyPresenter bindPresenter() {
        return new StudyPresenter();
    }

    @Override
    protected void initView() {
        // Only one fragment is added to the adapter here, and the delegate installed below ties
        // the tab layout to this pager.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        adapter.addFragment(new StudyMineCourseFragment());
        vpContent.setAdapter(adapter);

        ViewPager1Delegate.Companion.install(vpContent, tabLayout);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 calls umengEventMyCourse, and every other position calls
                // umengEventMyCalendar.
                if (position == 0) {
                    mPresenter.umengEventMyCourse();
                } else {
                    mPresenter.umengEventMyCalendar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same DateUtil value is passed as both the start and the end, computed twice in a
        // row. The request runs on every resume, not just the first one.
        mPresenter.getCalendarData(DateUtil.getCurrentTimeWithoutHour(), DateUtil.getCurrentTimeWithoutHour());
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancellation happens only when the activity itself is finishing. A stop that leaves the
        // activity alive keeps requests running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    public void configTabLayout(final int liveCount) {
        // A zero or negative count returns early without touching the tab layout, so a badge that
        // is already drawn stays as it was.
        if (liveCount <= 0) return;
        tabLayout.setDrawBadge(true);
        DslTabBadge badge = new DslTabBadge();
        badge.setGradientType(0);
        badge.setGradientColors(new int[]{Color.parseColor("#FF572A"), Color.parseColor("#FC853C")});
        tabLayout.setTabBadge(badge);
        // Index 1 is the second tab. Example: 120 is shown as "99+" and 7 is shown as "7".
        tabLayout.updateTabBadge(1, new Function1<TabBadgeConfig, Unit>() {
            @Override
            public Unit invoke(TabBadgeConfig tabBadgeConfig) {
                tabBadgeConfig.setBadgeText(liveCount > 99 ? "99+" : String.valueOf(liveCount));
                tabBadgeConfig.setBadgeGravity(Gravity.TOP | Gravity.END);
                tabBadgeConfig.setBadgeTextSize(getResources().getDimension(R.dimen.dp_px_11));
                tabBadgeConfig.setBadgeTextColor(Color.WHITE);
                // The X offset is the negated dp_9 pixel size, while the Y offset uses dp_15 from
                // another package's resources.
                tabBadgeConfig.setBadgeOffsetX(-getResources().getDimensionPixelOffset(R.dimen.dp_9));
                tabBadgeConfig.setBadgeOffsetY(getResources().getDimensionPixelOffset(com.lihang.R.dimen.dp_15));
                // Returning null satisfies the Kotlin Unit return type from Java.
                return null;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
