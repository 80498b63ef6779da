/*
 * Hosts the app's four main tabs in a ViewPager that is kept in step with a custom bottom
 * navigation bar. The first tab is either the holiday home page or the normal home page. Other
 * screens can switch tabs by posting a MainSwitchEvent on EventBus. The activity registers for
 * these events in initView and unregisters in onDestroy. It also checks for a new app version on
 * start, needs a second back press within two seconds to exit, and cancels the presenter's
 * requests when it stops.
 */
package com.elvavex.zrlpa.ui.main;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalnoza.component.function.new_year.fragment.NewYearHomeFragment;
import com.zalnoza.component.function.new_year.utils.NewYearUtils;
import com.zalnoza.component.function.question.fragment.QuestionNewFragment;
import com.zalnoza.component.function.update.UpdatePresenter;
import com.zalnoza.component.common.MainTabCheckConst;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.event.MainSwitchEvent;
import com.elvavex.zrlpa.helper.SentryHelper;
import com.elvavex.zrlpa.helper.SmartRefreshInit;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.ui.course.MainCourseFragment;
import com.elvavex.zrlpa.ui.home.HomeFragment;
import com.elvavex.zrlpa.ui.main.presenter.MainPresenter;
import com.elvavex.zrlpa.ui.mine.MineFragment;
import com.elvavex.zrlpa.widget.LpaMainBottomNavigationBar;
import com.elvavex.zrlpa.widget.NoScrollViewPager;
import com.elvavex.zrlpa.common.Constants;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyActivity<MainPresenter> {

    public static final String cancelTag = "MainActivity";


    @BindView(R.id.bottom_navigation)
    LpaMainBottomNavigationBar bottomNavigation;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * The field is static, so the pending-exit state belongs to the class rather than to one
     * instance. A Timer thread resets it.
     */
    private static boolean mBackKeyPressed;
    UpdatePresenter updatePresenter;
    /**
     * Only clicks on the navigation bar update this. Page swipes move the bar but leave this field
     * unchanged.
     */
    int currentItem = 0;

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // 全局配置下拉刷新
        SmartRefreshInit.init();
        // 请求公共header头
        RxHttpConfig.configPublicRequestHeader(this);
        // Registering here is paired with unregistering in onDestroy; the two must stay balanced.
        EventBus.getDefault().register(this);
        initFragment();
        SentryHelper.configSentryInfo(this);
    }

    private void initFragment() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        // Exactly one home fragment takes slot 0, so the course, question and mine tabs stay at
        // indices 1 to 3 either way.
        if (NewYearUtils.showNewYearFragment()) {
            adapter.addFragment(new NewYearHomeFragment());
        }else {
            adapter.addFragment(new HomeFragment());
        }
        adapter.addFragment(new MainCourseFragment());
        adapter.addFragment(new QuestionNewFragment());
        adapter.addFragment(new MineFragment());

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bar highlight matched to the page when the page changes by code or by
                // swipe.
                bottomNavigation.setCurrentItem(position);
            }
        });
        // A limit of 4 with four pages keeps every tab fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);

        bottomNavigation.setCurrentItem(currentItem);
        bottomNavigation.setOnBottomNavigationClickListener(position -> {
            currentItem = position;
            // Passing false jumps straight to the tab without the scroll animation.
            viewPager.setCurrentItem(position,false);
        });
    }

    @Override
    protected void initData() {
        updatePresenter = UpdatePresenter.getInstance(this);
        updatePresenter.checkVersionNew(false);
    }

    public void setViewPagerCurrentItem(int currentItem){
        viewPager.setCurrentItem(currentItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchViewPager(MainSwitchEvent mainSwitchEvent) {
        // Positions outside 0 to count-1, or a missing adapter, are ignored, so a bad event cannot
        // crash the pager.
        if (mainSwitchEvent.position >= 0 && viewPager.getAdapter() != null && mainSwitchEvent.position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(mainSwitchEvent.position);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast and arms the flag. A second press within 2000 ms
        // exits.
        if (!mBackKeyPressed) {
            ToastUtils.show("再按一次退出程序");
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {
            // Tells the analytics agent the process is ending, then finishes the activity and ends
            // the process with System.exit.
            MobclickAgent.onKillProcess(ZalnoZaApplication.getInstance());
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match before the pager jumps to the
        // course tab.
        if (resultCode == Constants.INTENT_ACTION_EXERCISES_RESULT_CODE && requestCode == Constants.INTENT_ACTION_EXERCISES_REQUEST_CODE) {
            viewPager.setCurrentItem(MainTabCheckConst.COMMON_CONST_COURSE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Outstanding requests are cancelled whenever the activity leaves the screen, not only
        // when it is destroyed.
        mPresenter.cancelDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
