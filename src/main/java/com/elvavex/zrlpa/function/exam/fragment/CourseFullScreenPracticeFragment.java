/*
 * Shows one practice question from a full-screen series, takes the user's choice, reveals the
 * answer key and posts the answer to the server. getInstance packs the question bean and record
 * ids into arguments, and initData fills the header, the option list and the optional
 * child-question block from them. Single-choice questions are answered on tap, while
 * multiple-choice ones collect toggles until the submit button is pressed. Both paths either ask
 * the host activity to advance or call showAnswerKey, then call submitExamRecord. A non-empty
 * userHistoryAnswer on the bean marks the question as answered, and mShowAnswerFlag records
 * whether the key has been shown.
 */
package com.elvavex.zrlpa.function.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeFullScreenActivity;
import com.elvavex.zrlpa.function.exam.adapter.PracticeAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseFullScreenPracticeFragment extends MyLazyFragment<CoursePracticeFullScreenActivity, BasePresenter> {

    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.fl_media)
    FrameLayout flMedia;
    @BindView(R.id.tv_child_position)
    RTextView tvChildPosition;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    @BindView(R.id.group_child)
    Group groupChild;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;

    /**
     * Created in initRecyclerView; initData calls setList on it, so it must exist before initData
     * runs.
     */
    private PracticeAdapter mAdapter;
    private ExercisesResponseEntity mDataBean;
    /**
     * Starts from the "isShowAnswer" argument, is forced true when a stored answer exists, and is
     * set by showAnswerKey so onResume does not show the key twice.
     */
    private boolean mShowAnswerFlag;
    /**
     * Number of currently selected options in multiple-choice mode, kept in step by each toggle;
     * submitting does nothing while it is zero or less.
     */
    private int isSelectedAnswer = 0;
    /**
     * Handle of the latest record request, replaced on each submit and cancelled in onStop only
     * when the activity is finishing.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // With no arguments the views stay empty and only a toast is shown.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }

        mDataBean = getArguments().getParcelable("bean");
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer");

        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }

        // Single-choice questions submit on tap, so the submit button is shown only for multiple
        // choice.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);

        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        // For example, question 3 of 10 shows "3" and "/10".
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);

        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());

        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));

        // Shared-option and shared-question types also show the child block, with a counter such
        // as "2/5".
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        // A stored answer means the question was already answered, so the key is shown straight
        // away.
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
            mShowAnswerFlag = true;
        }

        // 如果已经选择了题目那么就显示答案
        if (mShowAnswerFlag) {
            showAnswerKey();
        }

    }

    /**
     * The position is later sent as position + 1, so 0 is recorded as 1.
     */
    public static CourseFullScreenPracticeFragment getInstance(
            ExercisesResponseEntity bean,
            int position,
            int belongType,
            int dataId,
            boolean isShowAnswer) {
        CourseFullScreenPracticeFragment fragment = new CourseFullScreenPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", position);
        bundle.putInt("belongType", belongType);
        bundle.putInt("dataId", dataId);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Submit handler for multiple choice; the early returns leave the question unanswered.
     */
    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        if (mDataBean == null || mDataBean.optionList == null) {
            return;
        }

        if (isSelectedAnswer <= 0) {
            return;
        }

        // 拿到选中
        StringBuilder s = new StringBuilder();
        List<Integer> rightAnswer = new ArrayList<>();
        List<Integer> selectedAnswer = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
            if (optionListBean.isSelected) {
                s.append(i).append(",");
                selectedAnswer.add(i);
            }

            if (optionListBean.rightFlag) {
                rightAnswer.add(i);
            }
        }

        // Correct only when the index sets match exactly; for example, right [0,2] and selected
        // [0] gives false.
        boolean selectFlag = rightAnswer.equals(selectedAnswer);
        // Drops the trailing comma, so "0,2," becomes "0,2"; this needs at least one selected
        // option, which the count check above stands for.
        String userSelectedResult = s.toString().substring(0, s.length() - 1);
        mDataBean.userHistoryAnswer = userSelectedResult;

        // 设置了顺序答题并且答对了才会自动切换，在此向activity请求是否最后一题
        if (getAttachActivity().getSettingFlag() && selectFlag && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
            getAttachActivity().switchNextPosition();
        } else {
            showAnswerKey();
            // Refresh so the option rows pick up their isShowAnswer flags.
            mAdapter.notifyDataSetChanged();
        }

        // The record is posted on both paths, whether the answer is right or wrong.
        submitExamRecord(selectFlag, userSelectedResult);
    }

    private void initRecyclerView() {
        // Scrolling is disabled in both directions, so the option list never scrolls on its own.
        rvOption.setLayoutManager(new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        mAdapter = new PracticeAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mDataBean.singleFlag) {
                    // Once an answer is stored, further taps on a single-choice question are
                    // ignored.
                    if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
                        return;
                    }

                    int index = 0;
                    boolean rightFlag = false;
                    // Marks only the tapped option and clears the rest; tapping position 1 of four
                    // stores "1" as the answer.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean data = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            index = i;
                            rightFlag = data.rightFlag;
                            data.isSelected = true;
                        } else {
                            data.isSelected = false;
                        }
                    }

                    mDataBean.userHistoryAnswer = String.valueOf(index);

                    if (getAttachActivity().getSettingFlag() && rightFlag && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()){
                        getAttachActivity().switchNextPosition();
                    } else {
                        showAnswerKey();
                    }

                    submitExamRecord(rightFlag, String.valueOf(index));

                } else {
                    // Multiple choice only toggles the option and adjusts the count; nothing is
                    // submitted until the button is pressed.
                    ExercisesResponseEntity.OptionListBean data = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (data.isSelected) {
                        data.isSelected = false;
                        isSelectedAnswer--;
                    } else {
                        data.isSelected = true;
                        isSelectedAnswer++;
                    }
                }
                // Every branch that does not return refreshes the list.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Compares the right and selected index lists, flags every option to show its answer, and adds
     * a result panel to the answer container.
     */
    private void showAnswerKey() {

        List<Integer> rightAnswer = new ArrayList<>();
        List<Integer> selectedAnswer = new ArrayList<>();

        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean data = mDataBean.optionList.get(i);
            if (data.rightFlag) {
                rightAnswer.add(i);
            }

            if (data.isSelected) {
                selectedAnswer.add(i);
            }

            data.isShowAnswer = true;
        }

        View view = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrong = view.findViewById(R.id.tv_wrong);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvThought = view.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = view.findViewById(R.id.tv_answer_text);

        // A match shows only the correct line; a mismatch also shows the wrong line, for example
        // right [1] against selected [2].
        if (rightAnswer.equals(selectedAnswer)) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightAnswer));
        } else {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightAnswer));
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(selectedAnswer));
        }

        // Hides the submit button once the key is visible.
        if (tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        String answerText = mDataBean.questionHtmlResolution;
        boolean hasVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean hasAudio = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;

        // The heading appears if any resolution text, video or audio exists, but only the text is
        // rendered here.
        if (!TextUtils.isEmpty(answerText) || hasVideo || hasAudio) {
            tvThought.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(answerText)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, answerText, new ClickableTableSpanImpl());
        }

        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Each call adds a new panel to the container.
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);
        mShowAnswerFlag = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the key for an answer that was recorded while the key was not shown, as on the
        // auto-advance path, but only in sequential mode.
        if (getAttachActivity().getSettingFlag() && !TextUtils.isEmpty(mDataBean.userHistoryAnswer) && !mShowAnswerFlag) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
            mShowAnswerFlag = true;
        }

        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onStop() {
        super.onStop();

        // 仅在Activity结束时取消请求
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交试题
     */
    private void submitExamRecord(boolean answerFlag, String selectedAnswer) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        if (getArguments() != null) {
            requestEntity.belongType = getArguments().getInt("belongType");
            requestEntity.dataId = getArguments().getInt("dataId");
            requestEntity.userExamPosition = getArguments().getInt("position") + 1;
        }
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean resultBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        resultBean.answerFlag = answerFlag;
        resultBean.userAnswer = String.valueOf(selectedAnswer);
        resultBean.questionId = mDataBean.questionId;
        recordSubAddDTOList.add(resultBean);
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;

        mDisposable = RxHttpConfig.post(requestEntity, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CommonResponseEntity commonResponseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                    if (commonResponseEntity != null) {
                        switch (commonResponseEntity.code) {
                            case 1:
                                break;
                            case 14004:
                                // The activity is checked because the callback can run after the
                                // fragment is detached.
                                if (getAttachActivity() != null) getAttachActivity().goToLogin();
                                break;
                            default:
                                toast(commonResponseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

}
