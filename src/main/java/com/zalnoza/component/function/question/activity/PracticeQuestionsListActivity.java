/*
 * Hosts a paged question-practice screen whose behaviour is chosen by the serializable "FromType"
 * intent extra: bindPresenter maps that type to one of several presenters, all sharing one
 * anonymous view callback. The presenter is given the ViewPager2 and this context first, then
 * loads data. When it hands back a question list through configData, a new page adapter is built
 * from that list, the presenter's exercise root and its answer-display flag, and is attached to
 * the pager. Page selection, the setting, answer-card, next and previous buttons, and both back
 * paths all forward to the presenter, which holds the practice state.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.adapter.PracticeQuestionsPageAdapter;
import com.zalnoza.component.function.question.presenter.practice.activity.BasePracticeQuestionsPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.NewCollectedForShowPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.NewCoursePracticePresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.NewExercisesPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.PracticeErrPresenter;
import com.zalnoza.component.function.question.presenter.practice.activity.ShowAnswerPresenter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBinding;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.ArrayList;

public class PracticeQuestionsListActivity extends BaseDataBindingActivity<ActivityPracticeQuestionsBinding, BasePracticeQuestionsPresenter> {

    /**
     * Recreated on every configData call, so it always holds the latest list sent by the
     * presenter.
     */
    private PracticeQuestionsPageAdapter pageAdapter;
    @Override
    public void onBackClick(View view) {
        // The presenter decides how to leave. The system back key reaches here too, through
        // onBackPressed, so both back paths behave the same.
        mPresenter.backActivity();
    }

    @Override
    public void onBackPressed() {
        onBackClick(null);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // Must run before the page callback and mPresenter.initView, because the presenter needs
        // the pager and context already set.
        initPresenter();
        binding.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Fires on every page selection, whether from a swipe or a setCurrentItem call. It
                // only notifies the presenter; the position is not passed on.
                mPresenter.changePage();
            }
        });
        initClickListener();
        mPresenter.initView();
        // Called last, after the presenter is set up, because getTitleString asks the presenter
        // for its title.
        setTitle();
    }

    private void initPresenter() {
        mPresenter.setPagerView(binding.page);
        mPresenter.setContext(this);
    }

    private void initClickListener() {
        binding.tvSetting.setOnClickListener(view -> {
            // Clicks that DoubleClickHelper reports as a repeat, checked with 200, are dropped so
            // the settings dialog is not opened twice. The other buttons have no such guard.
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }
            mPresenter.showSettingDialog();

        });
        binding.tvAnswerCard.setOnClickListener(view -> mPresenter.showAnswerCardDialog());
        binding.tvNext.setOnClickListener(view -> mPresenter.toNext());
        binding.tvPre.setOnClickListener(view -> mPresenter.toPre());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the TOAST_NETWORK_MOBILE_DISABLE preference to false each time this screen is
        // destroyed.
        SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
    }

    /**
     * 初始化presenter
     */
    PracticeQuestionsViewImp parentView;
    /**
     * Read once in bindPresenter and handed to the page adapter, so the pages know which entry
     * type opened the screen.
     */
    private PracticeQuestionsConst.FromType fromType;
    @Override
    protected BasePracticeQuestionsPresenter bindPresenter() {
        Intent data = getIntent();
        fromType = (PracticeQuestionsConst.FromType) data.getSerializableExtra("FromType");
        // With no FromType extra, no view callback is created and null is returned as the
        // presenter.
        if (fromType == null) {
            return null;
        }
        // One instance is shared by the presenter and the page adapter. Pages submit through it,
        // and the presenter delivers its list through configData.
        parentView = new PracticeQuestionsViewImp() {
            /**
             * 提交试卷
             */
            @Override
            public void submit(PracticeQuestionsView.SubmitBean bean) {
                mPresenter.submitExamRecord(bean);
            }

            /**
             * 配置分页adapter
             */
            @Override
            public void configData(ArrayList<ExercisesRootBean.ExercisesItemBean> resultList) {
                // Builds a fresh adapter on each call instead of updating the old one. Every
                // setter runs before setAdapter, so the first bind sees the full state.
                pageAdapter = new PracticeQuestionsPageAdapter(PracticeQuestionsListActivity.this);
                pageAdapter.setParentView(parentView);
                pageAdapter.setList(resultList);
                pageAdapter.setRootBean(mPresenter.getExercises());
                pageAdapter.setFromType(fromType);
                pageAdapter.setShowAnswer(mPresenter.ifHaveAnswerShowResult());
                binding.page.setAdapter(pageAdapter);
                pageAdapter.notifyDataSetChanged();
            }

        };

        // Both answer-review types share ShowAnswerPresenter. Any unlisted type falls back to the
        // same presenter as TYPE_ERR.
        switch (fromType) {
            case TYPE_ERR:
                return new PracticeErrPresenter(parentView,data);
            case TYPE_CLASS:
                return new NewCoursePracticePresenter(parentView, data);
            case TYPE_LOOK_ANSWER_ERR:
            case TYPE_LOOK_ANSWER_ALL:
                return new ShowAnswerPresenter(parentView,data);
            case TYPE_COLLECT:
                return new NewCollectedForShowPresenter(parentView,data);
            case TYPE_EXERCISES:
                return new NewExercisesPresenter(parentView,data);
            default:
                return new PracticeErrPresenter(parentView, data);
        }
    }

    @Override
    protected void initData() {
        // getPageNextSetting is requested only while the setting button is visible, and it is
        // always issued before getData.
        if (binding.tvSetting.getVisibility() == View.VISIBLE) {
            mPresenter.getPageNextSetting();
        }
        mPresenter.getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_questions;
    }

    @Override
    public String getTitleString() {
        // Falls back to a fixed title while no presenter is bound, such as when the FromType extra
        // was missing.
        if (mPresenter != null)
            return mPresenter.getTitle();
        return "答题练习";
    }
}
