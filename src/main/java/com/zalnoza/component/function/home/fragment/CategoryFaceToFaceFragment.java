/*
 * Shows a paged list of face-to-face courses with three checkable filter tabs. The first page
 * loads on the first onResume with no filter. Pull-to-refresh, tab clicks and auto load-more all
 * call the presenter with the current filter and page number. setErrorAdapter, finishRefresh and
 * setEmptyView adjust the paging and refresh state after a request. mPageNum and lastClickPosition
 * are shared by every request path, so each path sets them before it asks for data.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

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
import com.zalnoza.component.entity.response.CategoryFaceToFaceResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.FaceToFaceAdapter;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.widget.CheckableTextView;

public class CategoryFaceToFaceFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> {
    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_all)
    CheckableTextView tvAll;
    @BindView(R.id.tv_high_level)
    CheckableTextView tvHighLevel;
    @BindView(R.id.tv_double_teacher)
    CheckableTextView tvDoubleTeacher;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The current filter. It is null until a tab is clicked, so the first load and any refresh
     * before a click send no filter. Clicking the all tab sets ALL, the high-level tab sets 1 and
     * the double-teacher tab sets 2.
     */
    private Integer lastClickPosition = null;
    /**
     * The page most recently requested. A refresh and each tab click reset it to 1, and each
     * load-more adds 1 before its request.
     */
    private int mPageNum = 1;

    private FaceToFaceAdapter mAdapter;
    /**
     * Set only by the refresh listener, so finishRefresh ends the refresh animation only for a
     * request that a pull started.
     */
    private boolean isRefreshing;

    @Override
    protected void initView() {
        tvAll.setChecked(true);
        initRecyclerView();
    }

    private boolean firstFlag = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first page is requested on the first resume only. Later resumes keep the list
        // already shown.
        if (firstFlag) {
            mPresenter.getData(null, mPageNum);
            firstFlag = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled only when the activity is finishing. A plain stop, for example
        // going to the background, leaves requests running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    public static CategoryFaceToFaceFragment getInstance() {
        return new CategoryFaceToFaceFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face;
    }

    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is paused during a refresh so a page-2 request cannot race the new
                // page 1.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                isRefreshing = true;
                mPageNum = 1;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new FaceToFaceAdapter();
        rvList.setAdapter(mAdapter);
        // Loading starts by itself when 5 items remain below the visible ones. It does not start
        // when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so setErrorAdapter can undo the change if
                // the request fails.
                mPageNum++;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CategoryFaceToFaceResponseEntity.DataBean.ListBean item = (CategoryFaceToFaceResponseEntity.DataBean.ListBean) adapter.getData().get(position);
                VideoCourseInfoActivity.toThis(getAttachActivity(), item.courseOfflineId,4);
            }
        });
    }

    public void setErrorAdapter() {
        // The page number is rolled back only when a load-more was in progress. For example, a
        // failed page 3 sets mPageNum back to 2, and the retry asks for 3 again.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mPageNum--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setListData(CategoryFaceToFaceResponseEntity.DataBean dataBean) {
    }

    public void finishRefresh() {
        if (isRefreshing && null != smartRefresh) {
            smartRefresh.finishRefresh();
            isRefreshing = false;
        }
    }

    public void setEmptyView() {
        // The empty view replaces the list only for page 1. An empty later page keeps the items
        // already shown.
        if (mPageNum > 1) return;
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
    }


    @OnClick({R.id.tv_all, R.id.tv_double_teacher, R.id.tv_high_level})
    public void onViewClicked(View view) {
        // Reset before the switch, so it stays at 1 even when the clicked tab was already checked
        // and no request is sent.
        mPageNum = 1;
        switch (view.getId()) {
            case R.id.tv_all:
                if (!tvAll.isChecked()) {
                    tvAll.setChecked(true);
                    // This must run before lastClickPosition is reassigned, because it uses the
                    // old value to find the tab to uncheck.
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.FaceToFace.ALL;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_double_teacher:
                if (!tvDoubleTeacher.isChecked()) {
                    tvDoubleTeacher.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 2;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_high_level:
                if (!tvHighLevel.isChecked()) {
                    tvHighLevel.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = 1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
        }
    }

    // Unchecks the filter that was selected before the current click
    private void configTextViewChecked() {
        if (lastClickPosition == CategoryCourseConst.FaceToFace.ALL) {
            tvAll.setChecked(false);
        } else if (lastClickPosition == 1) {
            tvHighLevel.setChecked(false);
        } else if (lastClickPosition == 2) {
            tvDoubleTeacher.setChecked(false);
        }
    }
}
