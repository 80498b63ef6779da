/*
 * Shows a course plan's classes and courses in one scrolling list and opens the matching course
 * detail screen when a row is tapped. initView sets up the list and adapter. setPlanDetailData
 * turns a response into section rows stored in listData, with a header row first whenever there is
 * at least one class or course. initData hands listData to the adapter when rows were filled
 * before the adapter existed. A null response, or one that yields no rows, shows the empty-list
 * placeholder instead.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;
import com.zalnoza.component.function.home.adapter.CoursePlanAdapter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程计划- Course Plan Detail List
 */
public class CoursePlanDetailListFragment extends MyLazyFragment {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;
    private CoursePlanAdapter coursePlanAdapter;

    /**
     * Rows for the adapter, rebuilt on each setPlanDetailData call; kept as a field so initData
     * can pass on rows that arrived before initView created the adapter.
     */
    private List<CoursePlanSectionEntity> listData = new ArrayList<>();

    @Override
    protected void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(linearLayoutManager);
        coursePlanAdapter = new CoursePlanAdapter();
        rvContent.setAdapter(coursePlanAdapter);

        // The list shows one fixed response, so pull-to-refresh and load-more are both turned off.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);
        coursePlanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CoursePlanSectionEntity entity = coursePlanAdapter.getItem(position);
                // The header row is built from a String, so it matches neither branch and tapping
                // it does nothing.
                if (entity.getObject() instanceof CoursePlanResponseEntity.CourseClassBean) {
                    // 班级
                    CoursePlanResponseEntity.CourseClassBean courseClassBean = (CoursePlanResponseEntity.CourseClassBean) entity.getObject();

                    // 班级课程类型:3班级课程
                    VideoCourseInfoActivity.toThis(getContext(), courseClassBean.getCourseClassId(), 3);

                } else if (entity.getObject() instanceof CoursePlanResponseEntity.CourseBean) {
                    // 课程
                    CoursePlanResponseEntity.CourseBean courseBean = (CoursePlanResponseEntity.CourseBean) entity.getObject();

                    // A course passes its own attribute type, while a class always passes the
                    // fixed type 3 above.
                    VideoCourseInfoActivity.toThis(getContext(), courseBean.getCourseId(), courseBean.getCourseAttributeType());
                }
            }
        });
    }


    @Override
    protected void initData() {

        // Handles data set before the view was built: the adapter was null then, so
        // setPlanDetailData only filled listData.
        if (listData.size() != 0 && coursePlanAdapter != null) {
            coursePlanAdapter.setNewInstance(listData);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_plan_detail_list;
    }

    public void setPlanDetailData(CoursePlanResponseEntity coursePlanEntity) {

        if (coursePlanEntity == null) {

            // A null response leaves listData as it was and only swaps in the placeholder.
            EmptyListDataHelper.setEmptyAdapter(coursePlanAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", R.drawable.ic_empty_placeholder_no_course, null);
            return;
        }

        listData.clear();

        // A null list counts as zero. For example, 2 classes and 3 courses give totalCount 5, and
        // the header text shows 5.
        int classCount = coursePlanEntity.getClassList() == null ? 0 : coursePlanEntity.getClassList().size();
        int courseCount = coursePlanEntity.getCourseList() == null ? 0 : coursePlanEntity.getCourseList().size();
        int totalCount = classCount + courseCount;
        if (totalCount > 0) {
            CoursePlanSectionEntity section = new CoursePlanSectionEntity(true, "内含" + totalCount + "个班级");
            listData.add(section);
        }

        // Class rows always come before course rows, right after the header.
        if (coursePlanEntity.getClassList() != null) {
            for (CoursePlanResponseEntity.CourseClassBean entity : coursePlanEntity.getClassList()) {
                CoursePlanSectionEntity section = new CoursePlanSectionEntity(false, entity);
                listData.add(section);
            }
        }

        if (coursePlanEntity.getCourseList() != null) {

            for (CoursePlanResponseEntity.CourseBean entity : coursePlanEntity.getCourseList()) {
                CoursePlanSectionEntity section = new CoursePlanSectionEntity(false, entity);
                listData.add(section);
            }
        }

        // This is reached only when both lists are null or empty, because the header is added only
        // when totalCount > 0.
        if (listData.size() == 0) {

            EmptyListDataHelper.setEmptyAdapter(coursePlanAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", R.drawable.ic_empty_placeholder_no_course, null);
            return;
        }

        // If the adapter is still null, initData pushes these rows once the view exists.
        if (coursePlanAdapter != null) {
            coursePlanAdapter.setNewInstance(listData);
        }
    }
}
