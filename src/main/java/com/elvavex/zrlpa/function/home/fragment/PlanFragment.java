/*
 * Shows one course plan: its brief text, its HTML description in a WebView, and a list of its
 * classes and courses rendered by PlanAdapter. getInstance stores the plan as JSON in the
 * arguments, initView creates the adapter, and initData parses the JSON and passes the bean to
 * refreshData. List building is posted to the WebView so it runs on the UI thread after the
 * description load call. Tapping a row only shows a toast based on whether the whole plan is
 * bought. The WebView's resume and destroy calls follow the fragment's.
 */
package com.elvavex.zrlpa.function.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.response.CourseSystemRespEntity;
import com.elvavex.zrlpa.function.home.adapter.PlanAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment extends MyLazyFragment {

    /**
     * Argument key under which getInstance stores the plan JSON and initData reads it back.
     */
    private static final String DATAJSON = "dataJson";
    PlanAdapter planAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CourseSystemRespEntity.CoursePlanListEntity coursePlanListBean;
    @BindView(R.id.tv_plan_brief)
    TextView tv_plan_brief;
    @BindView(R.id.wb_plan_des)
    WebView wb_plan_des;

    /**
     * Passing JSON through arguments lets the plan be restored when the system re-creates the
     * fragment.
     */
    public static PlanFragment getInstance(String json) {
        PlanFragment sf = new PlanFragment();
        Bundle b = new Bundle();
        b.putString(DATAJSON, json);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_system_look_dream;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Must exist before initData, because refreshData's posted runnable adds rows to it.
        planAdapter = new PlanAdapter();
        recyclerView.setAdapter(planAdapter);
    }

    @Override
    protected void initData() {
        // Without arguments an empty string is parsed; refreshData stops early if the resulting
        // bean is null.
        coursePlanListBean = GsonHelper.toBean(getArguments() != null ? getArguments().getString(DATAJSON) : "", CourseSystemRespEntity.CoursePlanListEntity.class);

        refreshData(coursePlanListBean);
    }

    private void refreshData(CourseSystemRespEntity.CoursePlanListEntity coursePlanListBean) {
        if (coursePlanListBean == null) {
            return;
        }
        tv_plan_brief.setText(coursePlanListBean.getPlanBrief());
        String htmlData = getHtmlData(coursePlanListBean.getDescription());
        // Alpha 0 makes the WebView background fully transparent, so the fragment's own background
        // shows behind the HTML.
        wb_plan_des.setBackgroundColor(Color.parseColor("#00000000"));
        // No base URL and no history URL; the description is treated as UTF-8 HTML.
        wb_plan_des.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);

        wb_plan_des.post(() -> {
            List<MultiItemEntity> list = new ArrayList<>();
            List<CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity> courseClassList = coursePlanListBean.getCourseClassList();
            // Null or empty lists are skipped; classes come first, so 2 classes and 3 courses give
            // class rows at positions 0 and 1 and course rows at 2 to 4.
            if (courseClassList != null && courseClassList.size() > 0) {
                for (int i = 0; i < courseClassList.size(); i++) {
                    PlanAdapter.CourseClassItem planAdapter = new PlanAdapter.CourseClassItem();
                    planAdapter.entity = courseClassList.get(i);
                    list.add(planAdapter);
                }
            }
            List<CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity> courseList = coursePlanListBean.getCourseList();
            if (courseList != null && courseList.size() > 0) {
                for (int i = 0; i < courseList.size(); i++) {
                    PlanAdapter.CourseItem planAdapter = new PlanAdapter.CourseItem();
                    planAdapter.entity = courseList.get(i);
                    list.add(planAdapter);
                }
            }

            // addData appends to whatever the adapter already holds.
            planAdapter.addData(list);
            planAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The item type picks the right cast, yet the toast depends only on the plan's buy
                // flag, not on the tapped item.
                if (planAdapter.getData().get(position).getItemType() == PlanAdapter.COURSE) {
                    CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity courseListEntity = ((PlanAdapter.CourseItem) planAdapter.getData().get(position)).entity;
                    if (coursePlanListBean.isBuyFlag()) {
                        ToastUtils.show("已购课程计划，可前往学习中心观看");
                    } else {
                        ToastUtils.show("购买课程计划后可观看");
                    }
                } else {
                    CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity courseListEntity = ((PlanAdapter.CourseClassItem) planAdapter.getData().get(position)).entity;
                    if (coursePlanListBean.isBuyFlag()) {
                        ToastUtils.show("已购课程计划，可前往学习中心观看");
                    } else {
                        ToastUtils.show("购买课程计划后可观看");
                    }
                }
            });

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The WebView field is null until views are bound, hence the check before forwarding the
        // resume.
        if (null != wb_plan_des) {
            wb_plan_des.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != wb_plan_des) {
            // Releases the WebView after the fragment's own destroy has run.
            wb_plan_des.destroy();
        }
    }
}
