/*
 * Shows the exercise sets and question papers of one course resource and routes a tap to the
 * matching practice or result screen. getInstance puts the course attribute type, course id and
 * resource id in the arguments, and initData reads them back before asking the presenter for data.
 * formatData rebuilds the adapter from a response, and showEmptyStatus adds an empty view with a
 * retry. A tap sets needRefresh, so onResume reloads the list once when the user comes back.
 * Pending requests are cancelled in onStop.
 */
package com.zalnoza.component.function.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.response.CourseLiveQuestionResponseEntity;
import com.zalnoza.component.function.live.adapter.CourseLiveAnswerAdapter;
import com.zalnoza.component.function.live.presenter.CourseLiveAnswerPresenter;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.SPHelper;

public class CourseLiveAnswerFragment extends MyLazyFragment<MyActivity, CourseLiveAnswerPresenter> {

    /**
     * Bundle keys: getInstance writes them and initData reads them back.
     */
    public static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";

    public static final String RESOURCE_ID_CONST = "RESOURCE_ID_CONST";

    public static final String COURSE_ID_CONST = "COURSE_ID_CONST";

    public static final String BELONG_TYPE = "BELONG_TYPE";

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    private int mCourseAttributeType;
    private int mCourseId;
    private int mResourceId;

    private CourseLiveAnswerAdapter mAdapter;

    /**
     * Set just before a question screen opens; onResume uses it to reload once and then clears it.
     */
    private boolean needRefresh;


    public static CourseLiveAnswerFragment getInstance(int courseAttributeType, int courseId, int resourceId) {
        CourseLiveAnswerFragment fragment = new CourseLiveAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, courseAttributeType);
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(RESOURCE_ID_CONST, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_answer;
    }


    @Override
    protected CourseLiveAnswerPresenter bindPresenter() {
        return new CourseLiveAnswerPresenter();
    }

    @Override
    protected void initView() {

        // getData takes no page argument, so the list has no paging and only pull-to-refresh is
        // enabled.
        srlContent.setEnableLoadMore(false);

        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId);
                // The spinner is stopped right after the request starts, so it does not wait for
                // the response.
                srlContent.finishRefresh();
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CourseLiveAnswerAdapter();
        rvContent.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // A stored user id of 0 (or none, since 0 is the default) counts as signed out, so
                // the user is sent to login and this screen closes instead of opening a question
                // screen.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    finish();
                    return;
                }

                // Set before leaving so the reload in onResume shows the updated progress when the
                // user returns.
                needRefresh = true;

                // The adapter holds both exercise beans and paper beans, so the item type is
                // checked below with instanceof.
                Object obj = mAdapter.getData().get(position);

                if (obj instanceof CourseLiveQuestionResponseEntity.QuestionExerciseBean) {

                    CourseLiveQuestionResponseEntity.QuestionExerciseBean entity = (CourseLiveQuestionResponseEntity.QuestionExerciseBean) obj;

                    // Progress at or past the question count opens the result screen. For example,
                    // userPosition 10 with questionNum 10 shows results, while 7 of 10 resumes
                    // practice.
                    if (entity.userPosition >= entity.questionNum) {
                        ExercisesResultActivity.toThis(getActivity(), 2, mCourseId, mResourceId);
                    } else {
                        CoursePracticeActivity.toThis(getActivity(), 2, mCourseId, mResourceId);
                    }

                    // Only the exercise branch applies the bottom slide-in transition.
                    getAttachActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                }

                if (obj instanceof CourseLiveQuestionResponseEntity.QuestionPaperBean) {

                    CourseLiveQuestionResponseEntity.QuestionPaperBean entity = (CourseLiveQuestionResponseEntity.QuestionPaperBean) obj;

                    // Papers use the same progress rule but pass their own questionPaperId and the
                    // course attribute type.
                    if (entity.userPosition >= entity.questionNum) {

                        ExercisesResultActivity.toThis(getAttachActivity(), entity.questionPaperId,
                                7, mCourseId, mCourseAttributeType, mResourceId,
                                2, null);
                    } else {
                        ExercisesActivity.questionPaperToThis(getAttachActivity(), entity.questionPaperId, 7, mCourseId, mCourseAttributeType, mResourceId,
                                2, null);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {

        // With no arguments the ids stay 0 and no request is made.
        if (getArguments() == null) {
            return;
        }

        mCourseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);
        mCourseId = getArguments().getInt(COURSE_ID_CONST);
        mResourceId = getArguments().getInt(RESOURCE_ID_CONST);

        // The loading overlay stays visible until hiddenLoading is called.
        showLoading();
        mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only after a question screen was opened, not on every resume such as the first
        // display.
        if (needRefresh) {
            mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId);
            needRefresh = false;
        }
    }

    /**
     * A null response keeps the current items. Otherwise the list is cleared and refilled with
     * exercises first and then the question paper, and the empty state is checked either way.
     */
    public void formatData(CourseLiveQuestionResponseEntity data) {

        if (data != null) {
            // The backing list is cleared directly, so the notifyDataSetChanged call below is
            // needed to refresh the RecyclerView.
            mAdapter.getData().clear();

            if (data.exerciseList != null) {
                mAdapter.addData(data.exerciseList);
            }

            if (data.questionPaper != null) {
                mAdapter.addData(data.questionPaper);
            }
        }
        mAdapter.notifyDataSetChanged();

        showEmptyStatus();

    }

    /**
     * Only acts when the list is empty; the empty view's retry repeats the same request.
     */
    public void showEmptyStatus() {
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无试题~", view -> mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId));
        }
    }

    public void showLoading() {
        flLottie.setVisibility(View.VISIBLE);
    }

    public void hiddenLoading() {
        flLottie.setVisibility(View.GONE);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending requests so that responses do not arrive after the fragment has stopped.
        mPresenter.cancleRequest();
    }


}
