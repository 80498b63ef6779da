/*
 * Lists the user's courses of one course type and opens a course's detail screen when a row is
 * tapped. The type comes from the arguments and the category from a sticky MineCourseRefreshEvent.
 * Each such event asks the presenter to query the list for that pair, and refreshUI replaces the
 * adapter contents with the result. The subscription lasts from initData to onDestroyView, and
 * requests are cancelled on every stop.
 */
package com.elvavex.zrlpa.ui.course.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.bean.event.MineCourseRefreshEvent;
import com.elvavex.zrlpa.bean.response.UserCourseListResponseBean;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.SentryHelper;
import com.elvavex.zrlpa.ui.course.activity.CourseInfoActivity;
import com.elvavex.zrlpa.ui.course.adapter.UserCourseListAdapter;
import com.elvavex.zrlpa.ui.course.presenter.UserCourseListPresenter;
import com.elvavex.zrlpa.ui.main.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:   课程列表
 */
public class UserCourseListFragment extends MyLazyFragment<MainActivity, UserCourseListPresenter> {

    /**
     * Bundle key for the course type passed to getInstance.
     */
    public static final String COURSE_TYPE = "courseType";
    UserCourseListAdapter courseListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int courseType = 0;
    /**
     * Category from the last MineCourseRefreshEvent. It stays 0 until one arrives, so a tap before
     * then passes 0 to CourseInfoActivity.
     */
    private int courseClassId = 0;

    @Override
    protected UserCourseListPresenter bindPresenter() {
        return new UserCourseListPresenter();
    }

    public static UserCourseListFragment getInstance(int courseType) {
        UserCourseListFragment fragment = new UserCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_TYPE, courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseListAdapter = new UserCourseListAdapter();
        recyclerView.setAdapter(courseListAdapter);

        courseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserCourseListResponseBean.DataBean bean = (UserCourseListResponseBean.DataBean) adapter.getData().get(position);
            CourseInfoActivity.toThis(getAttachActivity(), bean.getCourseId(), courseClassId);
        });
    }

    @Override
    protected void initData() {
        // The type is read before registering because a pending sticky event is delivered during
        // register and queries with courseType at once. getArguments must be non-null here, which
        // getInstance ensures.
        courseType = getArguments().getInt(COURSE_TYPE);
        EventBus.getDefault().register(this);
    }

    public void refreshUI(List<UserCourseListResponseBean.DataBean> list) {
        try {
            // A null or empty result switches to the common empty view and returns without
            // changing the data list.
            if (list == null || list.size() == 0) {
                EmptyAdapterHelper.setCommonEmptyAdapter(courseListAdapter, getAttachActivity(), 2);
                return;
            }

            // Clearing first makes each result replace the list instead of appending to it.
            courseListAdapter.getData().clear();
            courseListAdapter.addData(list);
        } catch (Throwable e) {
            SentryHelper.sendSentryException(e);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBusRefresh(MineCourseRefreshEvent event) {
        courseClassId = event.getCourseCategory();
        mPresenter.queryCourseList(courseType, courseClassId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending requests whenever the fragment stops, not only when the activity
        // finishes.
        mPresenter.cancelDisposable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_no_refresh;
    }
}
