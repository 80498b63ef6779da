/*
 * Lists course classes for one course type, filtered by five tabs that map to codes 1 to 5 in the
 * order all, live, video, with voice, free. The first onResume loads code 1 and logs a user
 * action. After that, pull-to-refresh and a login event reload the last tab's code through
 * getData, while tab taps go through the presenter's setData. setListData, finishRefresh and
 * setEmptyView are the public entry points through which results reach the list. The list is a
 * single page: load-more is turned off on both the refresh layout and the adapter.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.CategoryCourseAdapter;
import com.zalnoza.component.function.home.presenter.CategoryCourseClassPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.widget.CheckableTextView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryCourseClassFragment extends MyLazyFragment<CategoryCourseActivity, CategoryCourseClassPresenter> {

    @BindView(R.id.tv_all)
    CheckableTextView tvAll;
    @BindView(R.id.tv_live)
    CheckableTextView tvLive;
    @BindView(R.id.tv_video)
    CheckableTextView tvVideo;
    @BindView(R.id.tv_has_voice)
    CheckableTextView tvHasVoice;
    @BindView(R.id.tv_free)
    CheckableTextView tvFree;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CategoryCourseAdapter mAdapter;

    /**
     * Set only by the pull gesture, so finishRefresh ignores loads started by tabs or login.
     */
    private boolean isRefreshing;

    /**
     * Code of the checked tab. The default 1 matches tvAll being checked in initView.
     */
    private int lastClickPosition = 1;

    /**
     * Keeps the first load in the first onResume, so coming back to the fragment does not reload
     * it.
     */
    private boolean firstFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course;
    }

    @Override
    protected CategoryCourseClassPresenter bindPresenter() {
        return new CategoryCourseClassPresenter();
    }

    @Override
    protected void initView() {
        tvAll.setChecked(true);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * The action label and detail depend on whether the activity was opened from the "more" entry.
     * The detail carries the type id only for a type pick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag) {
            mPresenter.getData(1);
            firstFlag = false;

            HashMap<String, Object> map = new HashMap<>();
            map.put("courseTypeId", getAttachActivity().getTypeId());
            UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity(getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择", getAttachActivity().isFromMore() ? "更多" : "课程类型:" + getAttachActivity().getTypeId(),map);
            mPresenter.postUserAction(userActionRequestEntity);
        }
    }

    /**
     * Requests are cancelled only when the activity is finishing; a plain stop, such as going to
     * the background, lets them complete.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * Pairs with the register call in initData; skipping it would leave this fragment receiving
     * login events after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static CategoryCourseClassFragment getInstance() {
        return new CategoryCourseClassFragment();
    }

    /**
     * The refresh reuses lastClickPosition, so pulling reloads the tab that is shown.
     */
    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                mPresenter.getData(lastClickPosition);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CategoryCourseAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every adapter row is a DataBean. Opens the course by its class id with a
                // fixed third argument.
                CategoryCourseClassResponseEntity.DataBean item = (CategoryCourseClassResponseEntity.DataBean) adapter.getData().get(position);
                VideoCourseInfoActivity.toThis(getAttachActivity(),item.courseClassId,3);
            }
        });
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * Replaces all rows; there is no paging here.
     */
    public void setListData(List<CategoryCourseClassResponseEntity.DataBean> listData) {
        mAdapter.setList(listData);
    }

    /**
     * Does nothing for loads that were not started by a pull. If the layout is no longer bound,
     * the flag stays set.
     */
    public void finishRefresh() {
        if (!isRefreshing) {
            return;
        }
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            isRefreshing = false;
        }
    }

    public void setEmptyView() {
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
    }

    /**
     * Delivered on the main thread. Reloads the current tab so rows that depend on login status
     * update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event != null && event.isLogin) {
            mPresenter.getData(lastClickPosition);
        }
    }

    /**
     * Tapping the tab that is already checked does nothing. The new tab is checked before
     * configTextViewChecked runs, while lastClickPosition still holds the old code. For example,
     * going from live (2) to video: tvVideo is checked, case 2 unchecks tvLive, and only then does
     * the code become 3. Updating the code first would uncheck the tab that was just chosen.
     */
    @OnClick({R.id.tv_all, R.id.tv_live, R.id.tv_video, R.id.tv_has_voice, R.id.tv_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                if (!tvAll.isChecked()) {
                    tvAll.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 1;
                    mPresenter.setData(1);
                }
                break;
            case R.id.tv_live:
                if (!tvLive.isChecked()) {
                    tvLive.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 2;
                    mPresenter.setData(2);
                }
                break;
            case R.id.tv_video:
                if (!tvVideo.isChecked()) {
                    tvVideo.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 3;
                    mPresenter.setData(3);
                }
                break;
            case R.id.tv_has_voice:
                if (!tvHasVoice.isChecked()) {
                    tvHasVoice.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 4;
                    mPresenter.setData(4);
                }
                break;
            case R.id.tv_free:
                if (!tvFree.isChecked()) {
                    tvFree.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 5;
                    mPresenter.setData(5);
                }
                break;
        }
    }

    /**
     * Unchecks the tab for the current code, so it must run before lastClickPosition changes.
     */
    private void configTextViewChecked() {
        switch (lastClickPosition) {
            case 1:
                tvAll.setChecked(false);
                break;
            case 2:
                tvLive.setChecked(false);
                break;
            case 3:
                tvVideo.setChecked(false);
                break;
            case 4:
                tvHasVoice.setChecked(false);
                break;
            case 5:
                tvFree.setChecked(false);
                break;
        }
    }
}
