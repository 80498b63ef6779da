/*
 * Shows the user's purchased course plans for the wrong-question set, with four filter tabs: all,
 * plan, course class and course. initData fetches the data through the presenter, which fills the
 * list through setData or setEmptyAdapter. Tapping a tab restyles the tabs, records the choice in
 * mCurrentSelected and asks the presenter for the matching list.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionCourseAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionCoursePresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

/**
 * @desc: 错题集课程列表
 */
public class WrongQuestionCourseFragment extends MyLazyFragment<MyActivity, WrongQuestionCoursePresenter> {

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
    private WrongQuestionCourseAdapter mAdapter;

    @Override
    protected WrongQuestionCoursePresenter bindPresenter() {
        return new WrongQuestionCoursePresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled only when the host activity is finishing.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new WrongQuestionCourseAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_course;
    }

    public void setData(List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> list) {
        mAdapter.setList(list);
    }

    /**
     * One handler serves all four tabs and tells them apart by view id. Tapping the tab that is
     * already selected returns at once, so the presenter is not asked twice. Because
     * mCurrentSelected starts as null, the first tap on any tab, tv_all included, always restyles
     * the tabs and calls the presenter.
     */
    @OnClick({R.id.tv_all, R.id.tv_plan, R.id.tv_course_class, R.id.tv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                if (mCurrentSelected == SelectedEnum.ALL) {
                    return;
                }
                // Each branch highlights its own tab in the main color with white text and resets
                // the other three. Only then does it record the selection and call the presenter.
                tvAll.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvAll.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.ALL;
                mPresenter.setAllList();
                break;
            case R.id.tv_plan:
                if (mCurrentSelected == SelectedEnum.PLAN) {
                    return;
                }
                tvPlan.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvPlan.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvAll, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.PLAN;
                mPresenter.setPlanList();
                break;
            case R.id.tv_course_class:
                if (mCurrentSelected == SelectedEnum.COURSE_CLASS) {
                    return;
                }
                tvCourseClass.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvCourseClass.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvAll, tvCourse);
                mCurrentSelected = SelectedEnum.COURSE_CLASS;
                mPresenter.setCourseClassList();
                break;
            case R.id.tv_course:
                if (mCurrentSelected == SelectedEnum.COURSE) {
                    return;
                }
                tvCourse.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvCourse.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvCourseClass, tvAll);
                mCurrentSelected = SelectedEnum.COURSE;
                mPresenter.setCourseList();
                break;
            default:
        }
    }

    /**
     * Each branch passes exactly the three tabs that are not selected. For example, tapping
     * tv_plan resets tvAll, tvCourseClass and tvCourse to the bg_page1 background with the
     * text_color_a2a5a3 text color.
     */
    private void resetTextView(RTextView... textViews) {
        for (RTextView textview : textViews) {
            textview.setBackgroundColorNormal(getResources().getColor(R.color.bg_page1));
            textview.setTextColor(getResources().getColor(R.color.text_color_a2a5a3));
        }
    }

    /**
     * Stays null until the first tab tap, and only onViewClicked writes it.
     */
    private SelectedEnum mCurrentSelected;

    /**
     * Has one value per tab, compared against mCurrentSelected to skip a repeat selection.
     */
    private enum SelectedEnum {
        ALL, PLAN, COURSE_CLASS, COURSE
    }

    public void setEmptyAdapter() {
        // Puts the "no purchased courses" message into the adapter through EmptyListDataHelper.
        EmptyListDataHelper.setEmptyAdapter(mAdapter,getAttachActivity(),"暂无已购课程",null);
    }
}
