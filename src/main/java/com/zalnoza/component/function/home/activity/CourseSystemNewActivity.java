/*
 * Shows the course plans of one major. initData takes the major id from the intent, falls back to
 * the stored selection, and otherwise closes the screen before asking the presenter for data. The
 * presenter's reply arrives in bindData, which fills a header with the brief and an HTML
 * description and puts the whole response into the list adapter as one item. Tapping a plan inside
 * that item opens CoursePlanDetailActivity. onStop cancels pending requests, and onRestart
 * requests again until bindData has run once.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.adapter.CourseSystemAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseSystemListAdapter;
import com.zalnoza.component.function.home.presenter.CourseSystemNewPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.TitleViewCommon;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.helper.SPHelper;

/**
 * 课程类型详情页
 */

public class CourseSystemNewActivity extends MyActivity<CourseSystemNewPresenter> {

    @BindView(R.id.title_view)
    TitleViewCommon titleView;

    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    @BindView(R.id.rv_course_system)
    RecyclerView rvCourseSystem;

    @BindView(R.id.iv_online_service)
    ImageView ivOnlineService;

    /**
     * Holds at most one item, the whole response, plus the header added in initRecyclerView.
     */
    private CourseSystemAdapter mAdapter;
    /**
     * Resolved in initData from the intent extra, then the stored selection; it is never 0 once a
     * request has been made.
     */
    private int majorId;
    /**
     * Set on every bindData call, including null or empty replies, so an empty answer also stops
     * the retry in onRestart.
     */
    private boolean mDataLoaded;

    //head view
    private HtmlTextView tvTopDesc;
    private TextView tvTopTitle;
    private TextView tvBrief;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_system_new;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initTitle();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {//传递进来majorid
            majorId = getIntent().getIntExtra("majorId", 0);
        }

        if (majorId == 0) {//如果没传进来major 使用本地
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }

        // Zero after both sources means no usable major, so the screen closes without sending a
        // request with id 0.
        if (majorId == 0) {//再次响应为0finish 避免请求错误id
            finish();
            return;
        }
        showLoadingDialog();
        mPresenter.requestData(majorId);
    }

    @Override
    protected CourseSystemNewPresenter bindPresenter() {
        return new CourseSystemNewPresenter();
    }

    private void initTitle() {
        titleView.setOnBackListener(v -> finish());
        titleView.setTitleText(getString(R.string.course_syetem_title));
        titleView.setRightIvBtn(R.drawable.ic_share, v -> {
            // A stored user id of 0 means no one is logged in, so login opens instead of the share
            // sheet.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                toLogin();
                return;
            }

            if (majorId <= 0) {
                return;
            }

            //分享层级标示  5 课程类型
            BaseBottomSheetDialog bottomSheetDialog =
                    new ShareDialogBuilder(CourseSystemNewActivity.this, 5, majorId).build();
            if (isFinishing()) {
                return;
            }
            bottomSheetDialog.show();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCourseSystem.setLayoutManager(layoutManager);
        mAdapter = new CourseSystemAdapter();
        rvCourseSystem.setAdapter(mAdapter);

        // Both gestures are off, so the list changes only through bindData.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);

        srlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestData(majorId);
        });
        // The header must be inflated here, before tvTopTitle is used at the end of this method.
        mAdapter.addHeaderView(addHeaderView());
        mAdapter.setOnItemChildNewClickListener(new CourseSystemAdapter.OnItemChildNewClickListener() {
            @Override
            public void onChildItemClickListener(HomeCourseSystemListAdapter childAdapter, View itemView, int position) {
                // position indexes the child adapter's own plan list, not the outer list.
                HomeResponseEntity.DataBean.PlanListBean planListBean = childAdapter.getData().get(position);
                CoursePlanDetailActivity.toThis(CourseSystemNewActivity.this, planListBean.coursePlanId);
            }

            @Override
            public void onChildItemViewClickListener(HomeCourseSystemListAdapter childAdapter, View itemView, int position) {
            }
        });

        // The title comes from the stored course name, not from the response.
        tvTopTitle.setText(SPHelper.getString("pref_selectmajor_coursename",""));
    }

    @OnClick({R.id.iv_online_service})
    public void toServiceOnline(View view){
        HtmlActivity.toThis(CourseSystemNewActivity.this,
                "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.company.example&urlTitle=Example-Android",
                getString(R.string.contact_service));
    }

    public View addHeaderView() {
        // Inflating with a null parent ignores the layout parameters of the header's root.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_course_system_header, null);

        tvTopTitle = (TextView) headerView.findViewById(R.id.tv_top_title);
        tvBrief = headerView.findViewById(R.id.tv_brief);
        tvTopDesc = headerView.findViewById(R.id.tv_top_desc);

        return headerView;
    }


    public void bindData(CourseSystemPlanResponseEntity data) {
        // Ends the refresh state and marks the list as having no more data.
        srlContent.finishRefreshWithNoMoreData();
        mDataLoaded = true;

        // A null reply and an empty description both swap in the empty-state view and leave the
        // header untouched.
        if (data == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }

        if (TextUtils.isEmpty(data.getDescription())) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }

        // The brief is set even when empty, then hidden when empty and shown otherwise.
        tvBrief.setText(data.getPlanBrief());

        tvBrief.setVisibility(TextUtils.isEmpty(data.getPlanBrief()) ? View.GONE : View.VISIBLE);

        HtmlDisplayHelper.loadHtml(tvTopDesc, data.getDescription());

        // Clearing before adding keeps exactly one data item after a repeated reply.
        mAdapter.getData().clear();
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending requests are dropped when the page leaves the screen. They are made again on
        // return if no data has arrived yet.
        mPresenter.cancleRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Covers a stop that cancelled the first request: for example, leaving before any reply
        // and coming back shows the loading dialog and asks again.
        if (!mDataLoaded) {
            showLoadingDialog();
            mPresenter.requestData(majorId);
        }
    }

    /**
     * A zero or absent majorId makes initData fall back to the stored selection.
     */
    public static void toThis(Context context, int majorId) {
        Intent intent = new Intent(context, CourseSystemNewActivity.class);
        intent.putExtra("majorId", majorId);
        context.startActivity(intent);
    }

}
