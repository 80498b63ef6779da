/*
 * Shows the logged-in user's study statistics and course list, with a row of radio-button tabs
 * kept in step with the list. Login state comes from the user id in SPHelper. When there is no id,
 * the empty view is shown. Otherwise initData, pull-to-refresh, a StudyRefreshEvent with position
 * 1 and a login event each ask StudyMineCoursePresenter for statistics and courses. Scrolling the
 * list checks the matching tab, checking a tab scrolls the list, and isScrollToTab stops the two
 * from feeding back into each other. App bar movement becomes MainScrollViewEvent posts on
 * EventBus.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.response.LearnStatisticsResponseEntity;
import com.zalnoza.component.function.study.adapter.StudyMineCourseAdapter;
import com.zalnoza.component.function.study.adapter.node.course.PlanExpendNode;
import com.zalnoza.component.function.study.adapter.node.course.RootNotExpendNode;
import com.zalnoza.component.function.study.presenter.StudyMineCoursePresenter;
import com.zalnoza.component.helper.TextHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MainScrollViewEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosted by MainActivity, whose setViewPagerCurrentItem is used by the more-courses link.
 */
public class StudyMineCourseFragment extends MyLazyFragment<MainActivity, StudyMineCoursePresenter> {

    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_study_hour)
    TextView tvStudyHour;
    @BindView(R.id.tv_study_min)
    TextView tvStudyMin;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_more_course)
    TextView tvMoreCourse;
    @BindView(R.id.radio_group_root_course)
    RadioGroup radioRootCourse;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;

    /**
     * Ids and titles of the three root course tabs. In this class only TAB_COURSE_CLASS is read,
     * to send a RootNotExpendNode with that name to the second tab.
     */
    public static final int TAB_PLAN_ID = 1;
    public static final int TAB_COURSE_ID = 3;
    public static final int TAB_COURSE_CLASS_ID = 2;
    public static final String TAB_PLAN = "旗舰班";
    public static final String TAB_COURSE = "专项课";
    public static final String TAB_COURSE_CLASS = "执业药师课程";


    /**
     * Created lazily by getMyCourseAdapter. The scroll and tab listeners read this field directly,
     * which works because initRecyclerView sets the adapter through that getter before adding
     * them.
     */
    StudyMineCourseAdapter myCourseAdapter;

    /**
     * True only around setChecked calls made while the list scrolls, so the tab listener still
     * reports the category but does not scroll the list back.
     */
    boolean isScrollToTab = false;
    boolean isScrollToItem = false;
    /**
     * Absolute offset at the last posted scroll event, or at the last event that passed the
     * threshold. -1 means nothing has been recorded yet.
     */
    private int absVerticalOffset_old = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_mine_course;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // 注册消息订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected StudyMineCoursePresenter bindPresenter() {
        return new StudyMineCoursePresenter();
    }

    @Override
    protected void initData() {
        TextHelper.setTextBold(tvStudyDay, tvStudyHour, tvStudyMin);
        // A stored id of 0 or less, including the default when nothing is stored, is treated as
        // logged out.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId <= 0) {
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        } else {
            mPresenter.queryLearnStatistics();
            mPresenter.queryCourseList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the listener is attached once per visible period
        // and never fires while paused.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (appBarLayout != null && onOffsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
    }

    /**
     * Posts direction 1 when the bar has moved more than 20 px further up since the last post, and
     * direction 2 when it has moved back by more than 20 px. Smaller moves neither post nor update
     * the stored offset, so slow drags add up. Example: stored 50, then offsets -60 (diff 10,
     * nothing), -75 (diff 25, post 1, stored 75), -40 (diff 35, post 2, stored 40).
     */
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> {
        int absVerticalOffset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (absVerticalOffset_old == -1 && verticalOffset == 0) {
            // 第一次不滑动
            return;
        }
        // The stored value stays -1 until the first real move, which is measured from it. For
        // example, a first offset of -50 gives 50 - (-1) = 51, which posts direction 1.
        if (absVerticalOffset_old == absVerticalOffset) {
            return;
        }

        MainScrollViewEvent event = new MainScrollViewEvent();
        event.scrollDirection = 1;
        if (absVerticalOffset - absVerticalOffset_old > 20) {
            absVerticalOffset_old = absVerticalOffset;
            event.scrollDirection = 1;
            EventBus.getDefault().post(event);
        } else if (absVerticalOffset_old - absVerticalOffset > 20) {
            event.scrollDirection = 2;
            absVerticalOffset_old = absVerticalOffset;
            EventBus.getDefault().post(event);
        }
        // The tab strip turns white only once the bar is fully collapsed, and uses the page
        // background otherwise.
        if (absVerticalOffset >= totalScrollRange) {
            radioRootCourse.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            radioRootCourse.setBackgroundColor(getResources().getColor(R.color.bg_page));
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is finishing. An ordinary stop keeps requests and
        // the subscription alive.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelDisposable();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        // Only pull-to-refresh is used. A logged-out refresh just ends the spinner because there
        // is nothing to load.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId <= 0) {
                    finishRefresh();
                } else {
                    mPresenter.queryLearnStatistics();
                    mPresenter.queryCourseList();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        rvCourseList.setLayoutManager(layoutManager);
        rvCourseList.setAdapter(getMyCourseAdapter());

        // Checks the tab that matches the first visible item. A PlanExpendNode maps to tab 0. A
        // RootNotExpendNode maps to tab 1 or 2 by its name. setChecked fires the group's
        // OnCheckedChangeListener below, which does not scroll the list while isScrollToTab is set.
        rvCourseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                // 屏幕上可以看到的第一个条目的位置
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Guards the get below against an empty list.
                if (myCourseAdapter.getData() == null || myCourseAdapter.getData().size() == 0) {
                    return;
                }
                // The position indexes the adapter's flat node list, so it may land on a head node
                // or on a child row. Only head nodes change the checked tab.
                BaseNode item = myCourseAdapter.getData().get(firstCompletelyVisibleItemPosition);
                if (item instanceof PlanExpendNode) {
                    RadioButton button = (RadioButton) radioRootCourse.getChildAt(0);
                    if (button == null) {
                        return;
                    }
                    if (!button.isSelected()) {
                        isScrollToTab = true;
                        button.setChecked(true);
                        isScrollToTab = false;
                    }
                } else if (item instanceof RootNotExpendNode) {
                    RootNotExpendNode node = (RootNotExpendNode) item;
                    // 执业药师课程对应第二个标签，其余对应第三个
                    int position = node.getRootCourseName().equals(TAB_COURSE_CLASS) ? 1 : 2;
                    RadioButton button = (RadioButton) radioRootCourse.getChildAt(position);
                    if (button != null) {
                        if (!button.isSelected()) {
                            isScrollToTab = true;
                            button.setChecked(true);
                            isScrollToTab = false;
                        }
                    }
                }
            }
        });

        // On a tab check, the tab's title goes to the presenter's umengEventCourseClassification,
        // then, unless the check came from scrolling the list, the list scrolls to the matching
        // section.
        radioRootCourse.setOnCheckedChangeListener((group, checkedId) -> {
            // Falls back to 0 when no clickable child has this id.
            int selectedRadioGroupPosition = getSelectedRadioGroupPosition(checkedId);
            if (radioRootCourse != null && radioRootCourse.getChildCount() > 0) {
                RadioButton radioButton = (RadioButton) radioRootCourse.getChildAt(selectedRadioGroupPosition);
                String categoryName = radioButton.getText().toString();
                // Reported for every check, including those caused by scrolling, because it runs
                // before the isScrollToTab test.
                mPresenter.umengEventCourseClassification(categoryName);
            }

            if (isScrollToTab) {
                return;
            }
            List<BaseNode> data = myCourseAdapter.getData();
            // index counts section heads. A PlanExpendNode counts only at position 0, and each
            // RootNotExpendNode counts once, so index equals the tab position of the section
            // reached. Example: Plan at 0 and roots at 5 and 9. Tab 2 gives index 0 at 0, 1 at 5
            // and 2 at 9, so the list scrolls to 9.
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                BaseNode baseNode = myCourseAdapter.getData().get(i);
                if (baseNode instanceof PlanExpendNode) {
                    if (i == 0) {
                        index++;
                    }
                }
                if (baseNode instanceof RootNotExpendNode) {
                    index++;
                }
                if (index != selectedRadioGroupPosition) {
                    continue;
                }
                isScrollToItem = true;
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) rvCourseList.getLayoutManager();
                if (layoutManager1 == null) {
                    return;
                }
                // Later sections are pulled 30 px above the top, while the first keeps offset 0.
                // If no head reaches the tab's index, the list does not move.
                layoutManager1.scrollToPositionWithOffset(i, index > 0 ? -30 : 0);
                break;
            }
        });
    }

    /**
     * 刷新  学习时间统计
     *
     * @param learnEntity
     */
    public void refreshLearnUI(LearnStatisticsResponseEntity.DataEntity learnEntity) {
        // Nothing changes until data arrives. Each value goes through toString: today's duration
        // goes to tvStudyMin, consecutive days to tvStudyDay and the total to tvStudyHour.
        if (learnEntity == null) {
            return;
        }
        tvStudyMin.setText(learnEntity.getTodayLearnDuration().toString());
        tvStudyDay.setText(learnEntity.getKeepLearnDay().toString());
        tvStudyHour.setText(learnEntity.getTotalLearnDuration().toString());
    }

    public StudyMineCourseAdapter getMyCourseAdapter() {
        if (myCourseAdapter == null) {
            myCourseAdapter = new StudyMineCourseAdapter();
        }
        return myCourseAdapter;
    }

    public RadioGroup getRadioRootCourse() {
        return radioRootCourse;
    }

    @OnClick({R.id.tv_login, R.id.tv_more_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_more_course:
                // Switches the MainActivity pager to its first page.
                getAttachActivity().setViewPagerCurrentItem(0);
                break;
        }
    }

    /**
     * Builds one tab from item_study_radio_button with a right margin of dp_px_15. The title is
     * both its text and its tag, radioId becomes its view id for getSelectedRadioGroupPosition,
     * and only the tab at position 0 starts checked.
     */
    public void createRadioButton(String tabTitle, int radioId, int position) {
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_px_15), 0);
        RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_study_radio_button, null);
        radioButton.setText(tabTitle);
        radioButton.setId(radioId);
        radioButton.setTag(tabTitle);
        if (position == 0) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        radioRootCourse.addView(radioButton, layoutParams);
    }

    /**
     * Maps a checked id to its child index. Only clickable buttons match, and 0 is returned when
     * none does.
     */
    public int getSelectedRadioGroupPosition(int radioId) {
        int count = radioRootCourse.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) radioRootCourse.getChildAt(i);
            if (radioButton.getId() == radioId && radioButton.isClickable()) {
                return i;
            }
        }
        return 0;
    }

    public void finishRefresh() {
        // The layout may not be bound yet or may already be gone, so a null view is skipped.
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.finishRefresh();
    }


    /**
     * 刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(StudyRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Only events whose position is 1 reload this page, and any other position is ignored.
        if (event.position != 1) {
            return;
        }
        mPresenter.queryLearnStatistics();
        mPresenter.queryCourseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        // On login, the content replaces the empty view and the data reloads. Otherwise the empty
        // view returns, and the loaded data is left in the adapter.
        if (event.isLogin) {
            if (clEmpty.getVisibility() == View.VISIBLE) {
                clEmpty.setVisibility(View.GONE);
            }
            if (clRoot.getVisibility() == View.GONE) {
                clRoot.setVisibility(View.VISIBLE);
            }
            mPresenter.queryLearnStatistics();
            mPresenter.queryCourseList();
        } else {
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        }
    }
}
