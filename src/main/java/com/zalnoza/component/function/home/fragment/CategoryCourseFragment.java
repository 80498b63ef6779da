/*
 * Shows a paged course list for one course type, filtered by five tabs. The tab codes are the ALL
 * constant for all, 2 live, 1 video, 3 with voice and 4 free. The first onResume loads page 1,
 * starting on the free tab when the activity asks for it, and logs a user action. Pull-to-refresh,
 * login and tab taps reload page 1; scrolling near the end asks for mPageNum + 1. Results come
 * back through setListData, setErrorAdapter, finishRefresh and setEmptyView, which together keep
 * mPageNum, load-more state and the rows consistent.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CategoryCourseFragmentResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.CategoryCourseAdapter;
import com.zalnoza.component.function.home.presenter.CategoryCourseFragmentPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.widget.CheckableTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryCourseFragment extends MyLazyFragment<CategoryCourseActivity, CategoryCourseFragmentPresenter> {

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
     * True only between a pull and its finishRefresh, so other loads do not close the refresh
     * header.
     */
    private boolean isRefreshing;

    /**
     * Null until a tab or the free flag sets it; it is sent to the presenter exactly as it is.
     */
    private Integer lastClickPosition = null;

    /**
     * 1-based page index. Refresh, login and a tap on another tab reset it to 1.
     */
    private int mPageNum = 1;

    /**
     * Keeps the first load in the first onResume; later resumes do not reload.
     */
    private boolean firstFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course;
    }

    @Override
    protected CategoryCourseFragmentPresenter bindPresenter() {
        return new CategoryCourseFragmentPresenter();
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
     * The free flag is applied before the first request so that request already uses code 4 and
     * the free tab shows as checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag) {
            if (getAttachActivity().isFreeFlag()) {
                lastClickPosition = 4;
                tvFree.setChecked(true);
                tvAll.setChecked(false);
            }
            mPresenter.getData(lastClickPosition, mPageNum);
            firstFlag = false;

            HashMap<String, Object> map = new HashMap<>();
            map.put("courseTypeId", getAttachActivity().getTypeId());
            UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity(getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择", getAttachActivity().isFromMore() ? "更多" : "课程类型:" + getAttachActivity().getTypeId(),map);
            mPresenter.postUserAction(userActionRequestEntity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static CategoryCourseFragment getInstance() {
        return new CategoryCourseFragment();
    }

    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is blocked while page 1 reloads, so the two never run together;
                // finishRefresh turns it back on.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                isRefreshing = true;
                mPageNum = 1;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CategoryCourseAdapter();
        rvList.setAdapter(mAdapter);
        // Loads the next page automatically once 5 rows remain. A first page that does not fill
        // the screen never triggers load-more.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request. setErrorAdapter steps it back on failure; if page 3
                // fails, it returns to 2 and the next attempt asks for 3 again.
                mPageNum++;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course by its id, passing the row's course attribute type.
                CategoryCourseFragmentResponseEntity.DataBean.ListBean item = (CategoryCourseFragmentResponseEntity.DataBean.ListBean) adapter.getData().get(position);
                VideoCourseInfoActivity.toThis(getAttachActivity(), item.courseId,item.courseAttributeType);
            }
        });
    }

    /**
     * Load-more is switched back on for every answer, since refresh and the initial setup may have
     * left it off. Page 1 replaces the rows or shows the empty view; later pages append.
     * setEmptyView itself returns early past page 1, so an empty later page only ends loading.
     */
    public void setListData(CategoryCourseFragmentResponseEntity.DataBean dataBean) {
        if (dataBean.list == null || dataBean.list.size() == 0) {
            setEmptyView();
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mPageNum == 1) {
            if (dataBean.list == null || dataBean.list.size() == 0) {
                setEmptyView();
            } else {
                mAdapter.setList(dataBean.list);
            }
        } else if (dataBean.list != null) {
            mAdapter.addData(dataBean.list);
        }

        // Pages are taken to hold 10 rows. 7 rows ends load-more, while 10 marks it complete so
        // the next scroll asks for the next page.
        if (dataBean.list == null || dataBean.list.size() < 10) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Acts only when a load-more is running. A failed refresh is settled in finishRefresh, and a
     * failed tab or login load changes nothing here.
     */
    public void setErrorAdapter() {
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mPageNum--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void finishRefresh() {
        if (!isRefreshing) {
            return;
        }
        // Any answer or error of the refresh turns load-more back on. A failed one keeps the rows
        // shown, so the page follows them.
        mPageNum = Math.max(1, (mAdapter.getData().size() + 9) / 10);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            isRefreshing = false;
        }
    }

    /**
     * Past page 1 the rows already shown stay, so the empty view would wrongly replace them.
     */
    public void setEmptyView() {
        if (mPageNum > 1) {
            return;
        }
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event != null && event.isLogin) {
            // Reloads page 1 with the current filter, which replaces the list.
            mPageNum = 1;
            mPresenter.getData(lastClickPosition, mPageNum);
        }
    }

    /**
     * The cast holds because all five bound ids are CheckableTextView fields. The new tab is
     * checked before configTextViewChecked unchecks the old one through the still-unchanged
     * lastClickPosition. Updating the code first would uncheck the tab just chosen.
     */
    @OnClick({R.id.tv_all, R.id.tv_live, R.id.tv_video, R.id.tv_has_voice, R.id.tv_free})
    public void onViewClicked(View view) {
        // Reset only when the tap hits a tab that is not yet checked, since only then a request
        // follows.
        if (!((CheckableTextView) view).isChecked()) {
            mPageNum = 1;
        }
        switch (view.getId()) {
            case R.id.tv_all:
                if (!tvAll.isChecked()) {
                    tvAll.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.Course.ALL;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_live:
                if (!tvLive.isChecked()) {
                    tvLive.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 2;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_video:
                if (!tvVideo.isChecked()) {
                    tvVideo.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_has_voice:
                if (!tvHasVoice.isChecked()) {
                    tvHasVoice.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 3;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_free:
                if (!tvFree.isChecked()) {
                    tvFree.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 4;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
        }
    }

    /**
     * Mirrors the code-to-tab mapping in onViewClicked and must run before lastClickPosition takes
     * the new code.
     */
    private void configTextViewChecked() {
        if (lastClickPosition == CategoryCourseConst.Course.ALL) {
            tvAll.setChecked(false);
        } else if (lastClickPosition == 2) {
            tvLive.setChecked(false);
        } else if (lastClickPosition == 1) {
            tvVideo.setChecked(false);
        } else if (lastClickPosition == 3) {
            tvHasVoice.setChecked(false);
        } else if (lastClickPosition == 4) {
            tvFree.setChecked(false);
        }
    }
}
