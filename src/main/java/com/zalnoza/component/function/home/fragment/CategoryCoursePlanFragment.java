/*
 * Shows the course plans for the major saved in preferences, with a header that holds a title and
 * a brief, and a compare button that opens a description dialog. initData registers for events and
 * calls loadData, which reads the stored major id, shows a loading dialog, asks the presenter for
 * plans and logs a user action. bindData takes a response and fills the header brief, replaces the
 * list and keeps the description for the compare button. A login-success event runs loadData
 * again. onStop cancels pending requests, and onDestroy unregisters the event subscription that
 * initData added.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.dialog.CoursePlanDescDialog;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.CategoryCoursePlanAdapter;
import com.zalnoza.component.function.home.presenter.CategoryCoursePlanPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.widget.AttachButton;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryCoursePlanFragment extends MyLazyFragment<CategoryCourseActivity, CategoryCoursePlanPresenter> {
    private CategoryCoursePlanAdapter mAdapter;

    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rv_course_plan)
    RecyclerView rvCoursePlan;
    @BindView(R.id.attachbtn_compare)
    AttachButton attachbtnCompare;

    private TextView tvTopTitle, tvBrief;

    /**
     * Read from preferences by loadData. The refresh listener reuses it, so a refresh asks for the
     * last loaded major.
     */
    private int majorId;

    public static CategoryCoursePlanFragment getInstance() {
        return new CategoryCoursePlanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_plan;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        loadData();
    }

    @Override
    protected CategoryCoursePlanPresenter bindPresenter() {
        return new CategoryCoursePlanPresenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        rvCoursePlan.setLayoutManager(manager);
        mAdapter = new CategoryCoursePlanAdapter();
        rvCoursePlan.setAdapter(mAdapter);
        rvCoursePlan.setNestedScrollingEnabled(false);

        // Pull-to-refresh and load-more are both switched off here. The listener below only runs
        // if refresh is enabled again later.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(refreshLayout ->
                mPresenter.requestData(majorId));

        // addHeaderView assigns tvTopTitle and tvBrief, so it must run before the setText below
        // and before bindData; otherwise both fields are still null.
        mAdapter.addHeaderView(addHeaderView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CategoryCoursePlanResponseEntity.CoursePlanBean bean = mAdapter.getItem(position);
                // Opens the detail screen with the tapped plan's id.
                CoursePlanDetailActivity.toThis(getAttachActivity(), bean.coursePlanId);
            }
        });

        // The title comes from preferences with an empty default, so the title shows blank when
        // nothing is stored.
        tvTopTitle.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
    }

    @OnClick(R.id.attachbtn_compare)
    public void toShowPlanDesc(View view) {
        // contentDesc is null until bindData has run, so a click before any data arrives neither
        // opens the dialog nor logs an action.
        if (!TextUtils.isEmpty(contentDesc)) {
            CoursePlanDescDialog.newBuilder(getAttachActivity(), contentDesc).show();

            UserActionRequestEntity requestEntity = new UserActionRequestEntity("旗舰班-对比",
                    "旗舰班-对比", null);
            mPresenter.postUserAction(requestEntity);
        }
    }

    /**
     * Holds the description from the last response bindData accepted. Its emptiness also decides
     * whether the compare button is shown.
     */
    private String contentDesc;

    public View addHeaderView() {
        View view = LayoutInflater.from(getAttachActivity()).inflate(R.layout.layout_category_course_plan_header, null);
        tvTopTitle = view.findViewById(R.id.tv_top_title);
        tvBrief = view.findViewById(R.id.tv_brief);
        return view;
    }

    public void loadData() {
        // 0 is the preference default, meaning no major is stored; in that case there is no
        // loading dialog, no request and no action log.
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        if (majorId == 0) return;
        getAttachActivity().showLoadingDialog();
        mPresenter.requestData(majorId);

        // The action log carries the course type id. Its event name and label depend on whether
        // the activity was opened from the "more" entry.
        HashMap map = new HashMap<>();
        map.put("courseTypeId", getAttachActivity().getTypeId());
        UserActionRequestEntity requestEntity = new UserActionRequestEntity(getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择",
                getAttachActivity().isFromMore() ? "更多" : "课程类型:${" + getAttachActivity().getTypeId() + "}", map);
        mPresenter.postUserAction(requestEntity);
    }

    public void bindData(CategoryCoursePlanResponseEntity dataEntity) {
        // Ends the refresh state first, so it is cleared even on the early returns below.
        srlContent.finishRefreshWithNoMoreData();
        // A null response, or one with an empty brief, shows the placeholder empty view and leaves
        // the old description and compare button as they were.
        if (dataEntity == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        if (TextUtils.isEmpty(dataEntity.getPlanBrief())) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter,getAttachActivity(),"课程内容筹备中，敬请期待...", null);
            return;
        }

        tvBrief.setText(dataEntity.getPlanBrief());
        tvBrief.setVisibility(TextUtils.isEmpty(dataEntity.getPlanBrief()) ? View.GONE : View.VISIBLE);
        // Clears the current items and adds the new plan list, so each response replaces the list
        // rather than adding to it.
        mAdapter.getData().clear();
        mAdapter.addData(dataEntity.getPlanList());
        mAdapter.notifyDataSetChanged();
        contentDesc = dataEntity.getDescription();

        // The compare button is shown only when the response has a non-empty description.
        attachbtnCompare.setVisibility(TextUtils.isEmpty(contentDesc) ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event){
        // Only an event with isLogin set reloads the list. Through loadData this also logs a new
        // user action.
        if (event != null && event.isLogin){
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels in-flight requests each time the fragment stops, not only when it finishes.
        mPresenter.cancleRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
