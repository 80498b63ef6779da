/*
 * Drives a study-calendar tab that marks days with schedule entries and lists either that day's
 * schedule or recommended resources. initView sets the month title, installs the calendar
 * listeners and registers with EventBus; onDestroy unregisters. initData either jumps to today for
 * a user with no stored ID or asks the presenter for the current month's range. Month swipes and
 * major-choice events request a new range the same way. The public setters push results into
 * CalendarContentView.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.study.presenter.StudyCalendarPresenter;
import com.zalnoza.component.widget.CalendarContentView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCalendarFragment extends MyLazyFragment<MainActivity, StudyCalendarPresenter> {

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_back_to_today)
    TextView tvBackToToday;

    @BindView(R.id.calendar_content_view)
    CalendarContentView calendarContentView;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;

    /**
     * 是否创建页面
     */
    private boolean isCreatePage;


    @Override
    protected StudyCalendarPresenter bindPresenter() {
        return new StudyCalendarPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_calendar;
    }

    @Override
    protected void initView() {
        // Arms selectedTodayWithFirstCreate so it scrolls to today only once after each view
        // creation.
        isCreatePage = true;

        // Month is not zero-padded here, so month 3 shows as ".3" after the year.
        tvMonth.setText(calendarView.getCurYear() + "." + calendarView.getCurMonth());
        initCalendarView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The request window is the first to last day of the month the calendar currently shows.
        String startDate = DateUtil.getFirstDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        String endDate = DateUtil.getLastDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth()); //日历范围结束时间
        // 未登录时定位到当前日期，已登录时获取当月日历日程数据
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
            // A stored user ID of 0 or below counts as logged out, and no calendar data is
            // requested.
            selectedTodayWithFirstCreate();//未登陆首次进入日历默认定位到当前日期
        } else {
            mPresenter.getCalendarData(startDate, endDate);
        }

        // position and the remind flag go to the reminder call, while groupPosition and position
        // go to the statistics event.
        calendarContentView.setOnItemChildClickListener((groupPosition, position, isRemind) -> {
            mPresenter.courseLiveRemind(position, isRemind); // 课程直播提醒设置
            mPresenter.umengEventRecommendedResources(groupPosition, position); // 点击日程类型友盟统计
        });


    }

    public static StudyCalendarFragment getInstance() {
        return new StudyCalendarFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so a stop from backgrounding
        // keeps them running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_arrow, R.id.tv_back_to_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
                // The arrow toggles between expanded and shrunk.
                if (calendarLayout.isExpand()) {
                    calendarLayout.shrink();
                } else {
                    calendarLayout.expand();
                }
                break;
            case R.id.tv_back_to_today:
                calendarView.scrollToCurrent();
                mPresenter.umengEventToToday(); //回到今天友盟统计
                break;
        }
    }

    /**
     * 初始化日历控件
     */
    private void initCalendarView() {

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tvMonth.setText(calendar.getYear() + "." + calendar.getMonth());
                // Builds a yyyy-MM-dd key with zero padding, so month 3 and day 7 give "-03-07"
                // after the year.
                String selectData = calendar.getYear() + "-" + ((calendar.getMonth() < 10) ? ("0" + calendar.getMonth()) : calendar.getMonth()) + "-" + ((calendar.getDay() < 10) ? "0" + calendar.getDay() : calendar.getDay());
                mPresenter.umengEventToDate(); //点击日期友盟统计
                // A day marked through setSchemeDate loads its schedule list. Any other day loads
                // recommendations.
                if (calendar.hasScheme()) {
                    mPresenter.getSchemeListData(selectData);
                } else {
                    mPresenter.getRecommendListData();
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });

        calendarView.setOnViewChangeListener(isExpand -> {
            // The callback can arrive while the bound field is null, so nothing happens then.
            if (calendarContentView == null) {
                return;
            }
            calendarContentView.rotationArrow(isExpand); // 箭头的旋转方向
        });

        // Every month change requests that month's first-to-last-day range.
        calendarView.setOnMonthChangeListener((year, month) -> {
            tvMonth.setText(year + "." + month);
            String startDate = DateUtil.getFirstDayOfMonth(year, month);
            String endDate = DateUtil.getLastDayOfMonth(year, month); //日历范围结束时间
            mPresenter.getCalendarData(startDate, endDate);
        });
    }

    //获取日历组件日程数据，选中哪天会高亮
    public void setSchemeDate(Map<String, Calendar> map) {
        calendarView.setSchemeDate(map);
    }

    /**
     * 首次创建默认定位到当前日期
     */
    public void selectedTodayWithFirstCreate() {
        // Later calls do nothing until initView sets the flag again.
        if (isCreatePage) {
            isCreatePage = false;
            if (calendarView == null) {
                return;
            } else {
                // The field is re-read after the 500 ms delay because it may have become null
                // meanwhile.
                calendarView.postDelayed(() -> {
                    CalendarView currentView = calendarView;
                    if (currentView == null) {
                        return;
                    }
                    currentView.scrollToCurrent();
                }, 500);
            }
        }
    }

    /**
     * 设置日程数据
     */
    public void setSchemeListData(List<StudyCalendarResponseEntity.DataBean.LiveListBean> schemeList) {
        // A null or empty list returns early and leaves the current content on screen.
        if (schemeList == null || schemeList.size() == 0) {
            return;
        }

        calendarContentView.switchRecyclerViewAdapter(true);
        calendarContentView.setSchemeData(schemeList);
    }

    /**
     * 设置推荐数据
     */
    public void setRecommendListData(List<HomeResponseEntity.DataBean.LiveResourceListBean> recommendList) {

        //当日无日程的情况加空布局
        if (recommendList == null || recommendList.size() == 0) {
            // The empty layout is set, but the code still switches to the recommend adapter and
            // passes the list on, even when it is null.
            calendarContentView.setSchemeEmptyList();
        }
        calendarContentView.switchRecyclerViewAdapter(false);

        calendarContentView.setRecommendData(recommendList);
    }

    /**
     * 设置查看更多资源显示或隐藏
     */
    public void setMoreLiveVisibility(boolean isShow) {
        calendarContentView.setRecommendCheckMoreVisible(isShow);
    }

    /**
     * 设置更新推荐头部专业名称
     */
    public void setRecommendHeaderViewMajorName() {
        // The header shows the major name stored in preferences under
        // "pref_selectmajor_coursename".
        calendarContentView.setRecommendHeaderViewMajorName(SPHelper.getString("pref_selectmajor_coursename", ""));
    }

    /**
     * 设置预约或取消预约刷新布局
     */
    public void notifyCourseLiveItemChanged() {
        calendarContentView.notifyCourseLiveItemChanged();
    }

    /**
     * 获取当前日期
     */
    public String getCurrentDay() {
        // Pads the month but not the day, so month 3 and day 7 give "-03-7", unlike the key built
        // in onCalendarSelect.
        return calendarView.getCurYear() + "-" + ((calendarView.getCurMonth() < 10) ? ("0" + calendarView.getCurMonth()) : calendarView.getCurMonth()) + "-" + calendarView.getCurDay();
    }

    /**
     * 专业选择后重新获取日历数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent major) {
        // Events from the exercises source are ignored. Other events reload the current month and
        // scroll to today after 800 ms, re-checking the field after the delay.
        if (major != null && major.fromWhere != SelectedMajorConst.FROM_WHERE_EXERCISES) { //选择专业后重新请求日历数据
            String startDate = DateUtil.getFirstDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth());
            String endDate = DateUtil.getLastDayOfMonth(calendarView.getCurYear(), calendarView.getCurMonth()); //日历范围结束时间
            mPresenter.getCalendarData(startDate, endDate);
            calendarView.postDelayed(() -> {
                CalendarView currentView = calendarView;
                if (currentView == null) {
                    return;
                }
                currentView.scrollToCurrent();
            }, 800);
        }
    }
}
