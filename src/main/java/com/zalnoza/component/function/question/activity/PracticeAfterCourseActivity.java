/*
 * Lists purchased courses and plans for wrong-question practice, with four filter tabs. The
 * presenter loads data in initData and passes it back through setData, which falls back to an
 * empty view. A tab click highlights that tab, resets the other three, and asks the presenter for
 * the matching filtered list. mCurrentSelected stops a repeat click on the active tab from
 * reloading.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionCourseAdapter;
import com.zalnoza.component.function.question.presenter.PracticeAfterCoursePresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

import java.util.List;

public class PracticeAfterCourseActivity extends MyActivity<PracticeAfterCoursePresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    RTextView tvAll;
    @BindView(R.id.tv_plan)
    RTextView tvPlan;
    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_course)
    RTextView tvCourse;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initRecyclerView and filled only through setData or the empty-view helper.
     */
    private WrongQuestionCourseAdapter mAdapter;

    private enum SelectedEnum {
        ALL, PLAN, COURSE_CLASS, COURSE
    }

    /**
     * Null until the first tab click, so the first click on any tab, ALL included, always runs.
     */
    private SelectedEnum mCurrentSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_after_course;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    @Override
    protected PracticeAfterCoursePresenter bindPresenter() {
        return new PracticeAfterCoursePresenter();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled only when the screen is actually closing, not when it is just
        // moved to the background.
        if (isFinishing()) mPresenter.cancelNetwork();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongQuestionCourseAdapter();
        rvList.setAdapter(mAdapter);
    }

    public void setData(List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> data) {
        // A null or empty list shows the empty placeholder instead of clearing the adapter.
        if (data != null && data.size() != 0) {
            mAdapter.setList(data);
        } else {
            setEmptyAdapter();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_plan, R.id.tv_course_class, R.id.tv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // Returns early when ALL is already active, leaving the colours and list
                // unchanged. The other three tabs follow the same pattern.
                if (mCurrentSelected == SelectedEnum.ALL) return;
                tvAll.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvAll.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.ALL;
                mPresenter.setAllList();
                break;
            case R.id.tv_plan:
                if (mCurrentSelected == SelectedEnum.PLAN) return;
                tvPlan.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvPlan.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvAll, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.PLAN;
                mPresenter.setPlanList();
                break;
            case R.id.tv_course_class:
                if (mCurrentSelected == SelectedEnum.COURSE_CLASS) return;
                tvCourseClass.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvCourseClass.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvAll, tvCourse);
                mCurrentSelected = SelectedEnum.COURSE_CLASS;
                mPresenter.setCourseClassList();
                break;
            case R.id.tv_course:
                if (mCurrentSelected == SelectedEnum.COURSE) return;
                tvCourse.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvCourse.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvCourseClass, tvAll);
                mCurrentSelected = SelectedEnum.COURSE;
                mPresenter.setCourseList();
                break;
            default:
                break;
        }
    }

    /**
     * Restores the unselected background and text colours on each tab passed in.
     */
    private void resetTextView(RTextView... textViews) {
        for (RTextView textView : textViews) {
            textView.setBackgroundColorNormal(getResources().getColor(R.color.bg_page1));
            textView.setTextColor(getResources().getColor(R.color.text_color_a2a5a3));
        }
    }

    public void setEmptyAdapter() {
        // Shows the empty-state text on the same adapter, with no click action.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无已购课程", null);
    }
}
