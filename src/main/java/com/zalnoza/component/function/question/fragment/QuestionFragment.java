/*
 * Drives the question-bank screen: a grid of shortcut icons above a tab strip with a horizontally
 * paged area, all under a collapsing app bar. The presenter fetches data on first load and on
 * pull-to-refresh, then calls back into setTopAdapterData, setBottomListData, setBottomListEmpty
 * and finishRefresh. setBottomListData rebuilds the tab views and a list of titles shared with the
 * pager adapter, then broadcasts the response over EventBus so the pages can fill themselves. Two
 * app-bar offset listeners run side by side: one fades the expanded header, the collapsed title
 * and the grid, and the other posts scroll-direction events to the main screen.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.entity.third.ExercisesTopIconEntity;
import com.zalnoza.component.event.QuestionRefreshAllDataEvent;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.question.activity.PracticeAfterCourseActivity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.activity.QuestionRecordNewActivity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.QuestionPagerAdapter;
import com.zalnoza.component.function.question.adapter.QuestionTopListAdapter;
import com.zalnoza.component.function.question.presenter.QuestionFragmentPresenter;
import com.zalnoza.component.helper.TextHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MainScrollViewEvent;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.function.exercises.activity.HighExamActivity;
import com.elvavex.zrlpa.function.exercises.activity.MachineMockExamActivity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own app-bar offset listener for the header fades, and implements
 * SimpleImmersionOwner through a proxy to style the status bar.
 */
public class QuestionFragment extends MyLazyFragment<MainActivity, QuestionFragmentPresenter> implements SimpleImmersionOwner, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.tv_selected_major)
    TextView tvSelectedMajor;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.cl_expand)
    ConstraintLayout clExpand;
    @BindView(R.id.tv_collapse)
    TextView tvCollapse;
    @BindView(R.id.app_barLayout)
    AppBarLayout appBarLayout;

    private QuestionTopListAdapter mAdapter;
    private QuestionPagerAdapter mPagerAdapter;

    /**
     * Tab titles in tab order; the same list instance is handed to mPagerAdapter, so adding or
     * clearing here changes the pager's pages once notifyDataSetChanged runs.
     */
    private List<String> mBottomListData;
    /**
     * Set when a pull-to-refresh starts and cleared in finishRefresh; while it is set,
     * setBottomListData keeps existing tabs, and finishRefresh only stops the refresh animation
     * when it is set.
     */
    private boolean mPullToRefreshFlag;

    /**
     * Tab views are built once and reused: each rebuild removes all tab children and re-adds
     * whichever of these the response needs.
     */
    private TextView tvChapter;
    private TextView tvLibrary;
    private TextView tvExam;

    @Override
    protected QuestionFragmentPresenter bindPresenter() {
        return new QuestionFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        initTabLayoutAndViewPager();
        // This listener drives the header fades and stays attached until onDestroy; the
        // scroll-direction listener is attached separately on each resume.
        appBarLayout.addOnOffsetChangedListener(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        TextHelper.resizeText(tvCollapse, tvSelectedMajor);
    }

    @Override
    protected void initData() {
        // The same two requests run again on pull-to-refresh; their results come back through the
        // public setters below.
        mPresenter.getMajorList();
        mPresenter.getBottomList();

        // Prefers the major saved for exercises, then a course-name key, and finally a placeholder
        // label when neither is stored.
        String majorName = SPHelper.getString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", "");
        if (TextUtils.isEmpty(majorName)) {
            majorName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        }

        tvSelectedMajor.setText(majorName);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume and removed in onStop, so it is attached only while the fragment
        // is started and is never added twice.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        TextHelper.setTextBold(tvText1);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (appBarLayout != null && onOffsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        }

        // Network calls are cancelled only when the host activity is finishing, not on an ordinary
        // stop.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * Offset at which the last direction event was posted; -1 means nothing has been posted yet.
     */
    private int absVerticalOffset_old = -1;

    //滚动超过 20px 时通知主页面滚动方向: 1 向上, 2 向下
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> {
        // An event is posted only after the offset moves more than 20 px from the last posted
        // offset. Example: starting at -1, offset -30 gives 30 - (-1) = 31 > 20, so direction 1 is
        // posted and the mark becomes 30; -45 moves only 15 and is skipped; -55 moves 25 and posts
        // 1 again; going back to -30 moves 25 the other way and posts 2.
        int absVerticalOffset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        // Skips the fully expanded resting state before anything was posted, as well as repeated
        // callbacks with an unchanged offset.
        if (absVerticalOffset_old == -1 && verticalOffset == 0 || absVerticalOffset_old == absVerticalOffset) {
            return;
        }

        MainScrollViewEvent event = new MainScrollViewEvent();
        event.scrollDirection = 1;
        if ((absVerticalOffset - absVerticalOffset_old) > 20) {
            absVerticalOffset_old = absVerticalOffset;
            event.scrollDirection = 1;
            EventBus.getDefault().post(event);
        } else if ((absVerticalOffset_old - absVerticalOffset) > 20) {
            event.scrollDirection = 2;
            absVerticalOffset_old = absVerticalOffset;
            EventBus.getDefault().post(event);
        }

    };

    @OnClick(R.id.tv_selected_major)
    public void onViewClicked() {
        // The choice comes back as a MajorChooseEvent tagged with this source and is handled in
        // getMajorName.
        SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_EXERCISES);
    }

    private void initRecyclerView() {
        // Only pull-down refresh is used; the pull repeats the two requests made in initData.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPullToRefreshFlag = true;
                mPresenter.getMajorList();
                mPresenter.getBottomList();
            }
        });

        // Four icons per row by default, and three when the stored text scale is exactly 1.28.
        GridLayoutManager manager = new GridLayoutManager(getAttachActivity(), 4);

        //字体放大时每行显示3个
        float percent = SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1f);
        if (percent == 1.28f) {
            manager.setSpanCount(3);
        }

        rvList.setLayoutManager(manager);

        mAdapter = new QuestionTopListAdapter(R.layout.item_question_top_list);
        mAdapter.addFooterView(getTopListFooterView());
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A stored user id of 0 or less counts as logged out, so any icon tap opens the
                // login screen instead.
                int loginFlag = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (loginFlag <= 0) {
                    startActivity(LoginActivity.class);
                    return;
                }

                ExercisesTopIconEntity item = (ExercisesTopIconEntity) adapter.getData().get(position);
                // Each tap is reported with the icon name and the stored major id before anything
                // else happens.
                mPresenter.umengEventExaminationLibraryType(item.name,
                        SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0));

                // Dispatches on the icon's display name, so names from getTopListData must match
                // these labels exactly; an unmatched name does nothing. One label only shows a
                // toast, and the daily test asks the presenter for data instead of opening a
                // screen.
                switch (item.name) {
                    case "做题记录":
                        startActivity(QuestionRecordNewActivity.class);
                        break;
                    case "疑难易错":
                        toast("功能开发中, 敬请期待...");
                        break;
                    case "我的错题":
                        startActivity(WrongQuestionSetActivity.class);
                        break;
                    case "我的收藏":
                        startActivity(QuestionCollectedActivity.class);
                        break;
                    case "高频考点":
                        startActivity(HighExamActivity.class);
                        break;
                    case "每日一测":
                        mPresenter.getDailyExamData();
                        break;
                    case "机考模拟":
                        startActivity(MachineMockExamActivity.class);
                        break;
                    case "课后练习":
                        startActivity(PracticeAfterCourseActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Builds a full-width spacer, dp_px_10 tall and in the page background colour, added after the
     * last row of icons.
     */
    private View getTopListFooterView() {
        View view = new View(getAttachActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_px_10));
        view.setBackgroundColor(getResources().getColor(R.color.bg_page));
        view.setLayoutParams(params);

        return view;
    }

    private void initTabLayoutAndViewPager() {

        mBottomListData = new ArrayList<>();
        mPagerAdapter = new QuestionPagerAdapter(this, mBottomListData);

        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to three pages on each side alive, which covers the at most three tabs a
        // response can produce.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(mPagerAdapter);

        // The selected tab grows up to 1.13x with a gradient while the others stay at 1x; the
        // block returns null to satisfy the library's function type.
        tabLayout.configTabLayoutConfig(config -> {
            config.setTabEnableGradientScale(true);
            config.setTabMinScale(1f);
            config.setTabMaxScale(1.13f);
            return null;
        });

        // Links pager and tab strip so that selecting in one moves the other.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
    }

    public void setTopAdapterData(boolean simulateExams) {
        // The presenter turns the flag into the icon list shown in the grid.
        mAdapter.setList(mPresenter.getTopListData(simulateExams));
    }

    public void setBottomListData(QuestionResponseEntity.DataBean bean) {
        // Tabs are rebuilt on a first load, after setBottomListEmpty, or on any load not started
        // by a pull; a pull with existing tabs keeps them and only re-broadcasts the data. Whether
        // a pull still counts depends on finishRefresh not having cleared mPullToRefreshFlag yet.
        if (mBottomListData == null || mBottomListData.size() == 0 || !mPullToRefreshFlag) {
            // Titles and tab views are rebuilt together in a fixed order, chapter then library
            // then exam, each only when its list in the response is non-empty, so title i always
            // matches tab child i.
            mBottomListData.clear();
            tabLayout.removeAllViews();

            //栏目区域数据随着接口结果出现
            if (bean.chapterList != null && bean.chapterList.size() > 0) {
                addChapterTab();
            }

            if (bean.libraryList != null && bean.libraryList.size() > 0) {
                addLibraryTab();
            }

            if (bean.examinationList != null && bean.examinationList.size() > 0) {
                addExamTab();
            }

            // The pager reads the shared title list, so it now has one page per added tab.
            mPagerAdapter.notifyDataSetChanged();
            // Returns the selection to the first tab after every rebuild.
            tabLayout.setCurrentItem(0, true, false);

        }

        // Undoes the hiding done by setBottomListEmpty.
        if (tabLayout.getVisibility() == View.GONE) {
            tabLayout.setVisibility(View.VISIBLE);
        }

        // Pages fill themselves from this event, which is posted on both the rebuild and keep-tabs
        // paths. It goes out 500 ms later, so a page only receives it if it has registered with
        // EventBus by then.
        vpContent.postDelayed(() -> {
            QuestionRefreshBottomListDataEvent event = new QuestionRefreshBottomListDataEvent(bean);
            EventBus.getDefault().post(event);
        }, 500);

    }

    /**
     * Each add method appends its title and its cached tab view as a pair, keeping the title list
     * and the tab children in step.
     */
    private void addChapterTab() {
        mBottomListData.add("练习");
        if (tvChapter == null) {
            tvChapter = getTabTextView("练习");
        }

        tabLayout.addView(tvChapter);
    }

    private void addLibraryTab() {
        mBottomListData.add("精品题库");
        if (tvLibrary == null) {
            tvLibrary = getTabTextView("精品题库");
        }

        tabLayout.addView(tvLibrary);
    }

    private void addExamTab() {
        mBottomListData.add("考试");
        if (tvExam == null) {
            tvExam = getTabTextView("考试");
        }

        tabLayout.addView(tvExam);
    }

    private TextView getTabTextView(String text) {
        TextView view = new TextView(getAttachActivity());
        view.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0, getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0);
        view.setLayoutParams(new DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText(text);
        // The size is read as a pixel dimension and set with COMPLEX_UNIT_PX, so it is not scaled
        // a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_px_15));
        view.setTextColor(getResources().getColor(R.color.text_color));
        view.setGravity(Gravity.CENTER);
        view.setIncludeFontPadding(false);
        return view;
    }

    private String getTabText(int index) {
        // Returns an empty string when no tab exists at that index.
        if (tabLayout.getChildAt(index) != null) {
            return ((TextView) tabLayout.getChildAt(index)).getText().toString();
        }

        return "";
    }

    /**
     * 1: 当 offset = 0 时, 说明应该为完全展开
     * 2: 当 offset = - AppBarLayout.totalScrollRange 时, 说明完全折叠
     * 3: offset 变化时 view透明度渐渐变化
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //整个Toolbar伸缩布局的高度 - 磁吸 view 的高度
        int absVerticalOffset = Math.abs(verticalOffset);
        // Example with totalScrollRange 200, so middleDistance is 100: offset -40 shows the
        // expanded header at alpha 1 - 40/100 = 0.6, and offset -150 shows the collapsed title at
        // 1 - (200 - 150)/100 = 0.5. The two views swap at the midpoint, and each fades in toward
        // its own end.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int middleDistance = totalScrollRange / 2;

        //当大于中间线或小于等于中间线时
        if (absVerticalOffset <= middleDistance) {
            clExpand.setVisibility(View.VISIBLE);
            tvCollapse.setVisibility(View.GONE);
            float maxDistance = Float.valueOf(middleDistance);
            float alpha = 1 - Float.valueOf(absVerticalOffset) / maxDistance;
            clExpand.setAlpha(alpha);

        } else {
            clExpand.setVisibility(View.GONE);
            tvCollapse.setVisibility(View.VISIBLE);
            float maxDistance = Float.valueOf(middleDistance);
            tvCollapse.setAlpha(1 - Float.valueOf(totalScrollRange - absVerticalOffset) / maxDistance);
        }

        // The grid fades over the whole range: offset -40 gives 1 - 40/200 = 0.8, and full
        // collapse gives 0.
        float v = Float.valueOf(absVerticalOffset) / totalScrollRange;
        rvList.setAlpha(1 - v);
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * 获取专业的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent event) {
        // Only selections started from this screen are handled; events from other sources are
        // ignored.
        if (event != null && event.fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) {
            mPresenter.umengEventExaminationLibraryMajor(event.majorId);
            tvSelectedMajor.setText(event.courseName);
        }
    }

    /**
     * 登录成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void
    loginSuccessEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }

        if (!event.isLogin) {
        }
    }

    /**
     * 存在做题 收藏 纠错操作时的列表刷新回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(QuestionRefreshAllDataEvent event) {
    }

    /**
     * 存在做题 收藏 纠错操作时的列表刷新回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(StudyRefreshEvent event) {
        if (event == null) {
            return;
        }

        if (event.position != 2) {
        }
    }

    public void finishRefresh() {

        // Only a refresh started by a pull is ended, and clearing the flag means the next
        // setBottomListData rebuilds the tabs.
        if (mPullToRefreshFlag) {
            mPullToRefreshFlag = false;
            smartRefresh.finishRefresh();
        }
    }

    public void setBottomListEmpty() {
        // Hides the tab strip and empties the shared title list so the pager shows no pages; the
        // empty list also forces the next setBottomListData to rebuild the tabs, even during a
        // pull.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            tabLayout.setVisibility(View.GONE);
        }
        mBottomListData.clear();
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initView; the scroll-direction listener was already
        // removed in onStop.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    /**
     * Created with the fragment; the overrides below forward visibility and lifecycle changes to
     * it, so ImmersionBar can apply initImmersionBar when this fragment is shown.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);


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
