/*
 * Shows the user's collected courses in a list with four filter tabs (All, Plan, Course class,
 * Course) above it. Data is fetched through the presenter on every resume. The presenter then
 * calls setData() to apply the current tab's filter and setData(list) to fill the list. The tab
 * state lives in mCurrentSelected, which starts as null, so the first setData() call selects All
 * by simulating a tap. Tab taps go through onViewClicked, which restyles the tabs and asks the
 * presenter for the matching list.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedCourseAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedCoursePresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

public class QuestionCollectedCourseFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedCoursePresenter> {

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


    private QuestionCollectedCourseAdapter mAdapter;

    /**
     * Names the active filter tab; each value maps to exactly one presenter list setter in both
     * setData() and onViewClicked.
     */
    private enum SelectedEnum {ALL, PLAN, COURSE_CLASS, COURSE}

    /**
     * Stays null until a tab is first chosen, which setData() uses to detect the first load; each
     * tab branch also compares against it so that tapping the already active tab does nothing.
     */
    private SelectedEnum mCurrentSelected;


    @Override
    protected QuestionCollectedCoursePresenter bindPresenter() {
        return new QuestionCollectedCoursePresenter();
    }


    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    /**
     * Fetches on every resume, not only on first show, so changes made on other screens appear
     * when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the host activity is finishing; a plain stop, such as
        // another screen covering this one, leaves them running.
        if (getAttachActivity().isFinishing()) mPresenter.cancelNetwork();
    }

    private void initRecyclerView(){
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new QuestionCollectedCourseAdapter();
        rvList.setAdapter(mAdapter);
    }

    /**
     * Re-applies the filter after data arrives. On the first call mCurrentSelected is null, so it
     * clicks the All tab: that runs onViewClicked, which highlights All, records ALL and loads the
     * full list. Later calls just call the chosen filter's setter again and leave the tab colors
     * alone.
     */
    public void setData(){
        if (mCurrentSelected == null) tvAll.performClick();
        else switch (mCurrentSelected){
            case ALL:
                mPresenter.setAllList();
                break;
            case PLAN:
                mPresenter.setPlanList();
                break;
            case COURSE_CLASS:
                mPresenter.setCourseClassList();
                break;
            case COURSE:
                mPresenter.setCourseList();
                break;
                default:
                    tvAll.performClick();
        }
    }

    /**
     * The element type is the plan bean for every filter. A null list clears the current rows in
     * place instead of keeping stale ones, and either way an empty adapter gets the empty-state
     * view.
     */
    public void setData(List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> list){
        if (list != null) mAdapter.setList(list);
        else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.getData().size() == 0)
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "您还没有任何收藏~", null);
    }

    /**
     * Each branch returns early if its tab is already active, so repeated taps don't reload.
     * Otherwise it highlights the tapped tab, resets the other three and records the selection
     * before asking the presenter for that list. For example, tapping Plan while All is active
     * turns Plan main-colored with white text, greys All, Course class and Course, and then calls
     * setPlanList().
     */
    @OnClick({R.id.tv_all, R.id.tv_plan, R.id.tv_course_class, R.id.tv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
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
        }
    }

    /**
     * Puts each given tab back to the unselected page background and grey text; each branch passes
     * the three tabs it is not selecting.
     */
    private void resetTextView(RTextView... rTextView){
        for (RTextView r : rTextView){
            r.setBackgroundColorNormal(getResources().getColor(R.color.bg_page1));
            r.setTextColor(getResources().getColor(R.color.text_color_a2a5a3));
        }
    }

    /**
     * Shows the empty-state view with a message that differs from the one setData(list) uses, for
     * callers that decide there is nothing to list.
     */
    public void setEmptyAdapter(){
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无已购课程", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_collected_course;
    }

}
