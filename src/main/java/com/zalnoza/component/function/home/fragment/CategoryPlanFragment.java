/*
 * Shows the course plan for the stored major as a header with title, brief and HTML description
 * above a list that holds the plan entity. initData reads the major id and asks the presenter for
 * data, and bindData fills the header and list or shows an empty-state message. onStop cancels the
 * request and marks the fragment stopped, and onStart loads again if bindData has not run yet.
 * Pull-to-refresh and load-more are turned off, and tapping a child item opens the plan detail
 * page.
 */
package com.zalnoza.component.function.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.CourseSystemAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseSystemListAdapter;
import com.zalnoza.component.function.home.presenter.CategoryPlanPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.helper.SPHelper;

/**
 * 课程系统
 */
public class CategoryPlanFragment extends MyLazyFragment<CategoryCourseActivity, CategoryPlanPresenter> {
    @BindView(R.id.srl_content)
    SmartRefreshLayout      srlContent;
    @BindView(R.id.rv_course_system)
    RecyclerView            rvCourseSystem;

    private CourseSystemAdapter mAdapter;
    private TextView            tvTopTitle;
    private TextView            tvBrief;
    private HtmlTextView        tvTopDesc;

    /**
     * Major id from the last initData; the refresh listener reuses it.
     */
    private int majorId;
    /**
     * bindData sets this even for an empty result, so onStart does not load again once any answer
     * has been shown.
     */
    private boolean mDataLoaded;
    private boolean mStopped;

    @Override
    protected void initView() {

        initRecyclerView();
    }

    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        // Zero is the preference default; with it, neither the loading dialog nor the request is
        // made.
        if (majorId == 0) {
            return;
        }

        getAttachActivity().showLoadingDialog();

        mPresenter.requestData(majorId);
    }

    @Override
    protected CategoryPlanPresenter bindPresenter() {
        return new CategoryPlanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_plan;
    }

    public static CategoryPlanFragment getInstance() {
        return new CategoryPlanFragment();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        rvCourseSystem.setLayoutManager(layoutManager);
        mAdapter = new CourseSystemAdapter();
        rvCourseSystem.setAdapter(mAdapter);
        // Turns off nested scroll dispatch from the list inside the refresh layout.
        rvCourseSystem.setNestedScrollingEnabled(false);

        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestData(majorId);
        });

        //设置头布局
        mAdapter.addHeaderView(addHeaderView());

        mAdapter.setOnItemChildNewClickListener(new CourseSystemAdapter.OnItemChildNewClickListener() {
            @Override
            public void onChildItemClickListener(HomeCourseSystemListAdapter adapter, View view, int position) {
                // The item is taken from the inner list adapter passed to the callback, not from
                // mAdapter.
                HomeResponseEntity.DataBean.PlanListBean planListBean = adapter.getData().get(position);
                CoursePlanDetailActivity.toThis(getAttachActivity(), planListBean.coursePlanId);
            }

            @Override
            public void onChildItemViewClickListener(HomeCourseSystemListAdapter adapter, View view, int position) {

            }
        });

        // Must run after addHeaderView, which is what assigns tvTopTitle; the title is the stored
        // course name, or empty if none is stored.
        tvTopTitle.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
    }

    @OnClick(R.id.iv_online_service)
    public void toServiceOnline(View view) {
        // Opens the online service chat page in HtmlActivity, titled with the contact-service
        // string.
        HtmlActivity.toThis(getAttachActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.medsite.example&urlTitle=example-android", getString(R.string.contact_service));
    }


    public View addHeaderView() {
        // Inflated with no parent; it assigns the three header TextViews that initRecyclerView and
        // bindData write to.
        View view = LayoutInflater.from(getAttachActivity()).inflate(R.layout.layout_course_system_header, null);
        tvTopTitle = view.findViewById(R.id.tv_top_title);
        tvBrief = view.findViewById(R.id.tv_brief);
        tvTopDesc = view.findViewById(R.id.tv_top_desc);
        return view;
    }

    public void bindData(CourseSystemPlanResponseEntity dataEntity) {
        // Ends the refresh and marks no more data on every call, including calls with an empty
        // result.
        srlContent.finishRefreshWithNoMoreData();
        mDataLoaded = true;
        // A null entity and an empty description lead to the same empty-state message and leave
        // the header untouched.
        if (dataEntity == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }

        if (TextUtils.isEmpty(dataEntity.getDescription())) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }

        tvBrief.setText(dataEntity.getPlanBrief());
        // The brief row is hidden when the brief is empty and shown otherwise.
        tvBrief.setVisibility(TextUtils.isEmpty(dataEntity.getPlanBrief()) ? View.GONE : View.VISIBLE);

        HtmlDisplayHelper.loadHtml(tvTopDesc, dataEntity.getDescription());
        // Clearing before adding leaves exactly this one plan entity in the list, and
        // notifyDataSetChanged redraws it.
        mAdapter.getData().clear();
        mAdapter.addData(dataEntity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load that a stop cancelled before any data arrived is made again on return.
        if (mStopped && !mDataLoaded) {
            initData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the stop so that onStart can tell a return from the first start.
        mStopped = true;
        // Cancels the pending request; if bindData had not run yet, mDataLoaded stays false and
        // onStart loads again.
        mPresenter.cancleRequest();
    }

}
