/*
 * Shows one practice question passed in through the fragment arguments, lets the user pick
 * options, reveals the answer key and posts each attempt to the server. getInstance packs the
 * question and its ids into a Bundle, and initData reads them back to fill the header, title,
 * optional sub-question and option list. Single-choice questions are judged on the first tap,
 * while multiple-choice ones collect toggled selections until the submit button is pressed. Both
 * paths either ask the host activity to move to the next question or call showAnswerKey, and then
 * call submitExamRecord. mShowAnswerFlag is shared between these paths and onResume so that a
 * question already revealed is not revealed again.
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
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeActivity;
import com.elvavex.zrlpa.function.exam.adapter.PracticeAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 课程练习
 */
public class CoursePracticeFragment extends MyLazyFragment<CoursePracticeActivity, BasePresenter> {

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
     * Question taken from the "bean" argument; its option beans hold the isSelected and
     * isShowAnswer state that the adapter's rows are drawn from.
     */
    private ExercisesResponseEntity mDataBean;
    private PracticeAdapter mAdapter;
    /**
     * True once the answer panel is shown or the caller asked for it; while it is true,
     * single-choice taps are ignored and onResume does not reveal again.
     */
    private boolean mShowAnswerFlag;

    /**
     * Number of options currently ticked in multiple-choice mode, raised and lowered by item taps;
     * submitting does nothing while it is 0 or less.
     */
    private int isSelectedAnswer = 0;
    /**
     * Handle of the latest record-submission request, kept so onStop can cancel it.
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
        // The submit button is needed only for multiple-choice questions, because single-choice
        // ones are judged on tap.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        // With position 3 of 10 the header reads "3" followed by "/10".
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // Shared-option and shared-question types carry a sub-question, so its position (for
        // example "2/5") and its own title are shown as well.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }
        //如果答案不为空，则为作答过，直接显示答案
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
            mShowAnswerFlag = true;
        }
        // showAnswerKey relies on mAdapter and mDataBean.optionList, both of which are set by this
        // point.
        if (mShowAnswerFlag) {
            showAnswerKey();
        }


    }


    /**
     * Each value is stored under a fixed key and read back in initData and submitExamRecord;
     * position is zero-based here and is sent to the server as position + 1.
     */
    public static CoursePracticeFragment getInstance(ExercisesResponseEntity bean, int position, int belongType, int dataId, boolean isShowAnswer) {
        CoursePracticeFragment fragment = new CoursePracticeFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("position", position);
        args.putInt("belongType", belongType);
        args.putInt("dataId", dataId);
        args.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        if (mDataBean == null || mDataBean.optionList == null) return;
        // No option is ticked, so there is no answer to submit.
        if (isSelectedAnswer <= 0) return;
        StringBuilder builder = new StringBuilder();
        List<Integer> rightList = new ArrayList<>();
        List<Integer> selectedList = new ArrayList<>();
        // Both lists are filled in ascending index order, so List.equals compares the exact sets:
        // right {0,2} matches selected {0,2}, but selected {0} or {0,1,2} does not.
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
            if (optionListBean.isSelected) {
                builder.append(i).append(",");
                selectedList.add(i);
            }
            if (optionListBean.rightFlag) {
                rightList.add(i);
            }
        }
        boolean equals = rightList.equals(selectedList);
        // Drops the trailing comma, so ticked options 0 and 2 give "0,2".
        String answer = builder.toString().substring(0, builder.length() - 1);
        mDataBean.userHistoryAnswer = answer;
        // With the activity's setting flag on and a right answer, it moves straight to the next
        // question instead of revealing the key, unless this is the only or the last question.
        if (getAttachActivity().getSettingFlag() && equals && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
            getAttachActivity().switchNextPosition();
        } else {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
        }
        // The attempt is posted in both branches, whether or not the key was shown.
        submitExamRecord(equals, answer);

    }

    private void initRecyclerView() {
        // Scrolling is turned off in both directions, so the option list does not scroll by
        // itself.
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
                int tempPosition = 0;
                boolean rightFlag = false;
                // Single-choice: a tap selects the tapped option, clears all others and judges the
                // answer immediately.
                if (mDataBean.singleFlag) {
                    if (mShowAnswerFlag) return;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            optionListBean.isSelected = true;
                            rightFlag = optionListBean.rightFlag;
                            tempPosition = i;
                        } else {
                            optionListBean.isSelected = false;
                        }
                    }
                    // Stored as the option index, so tapping the third option saves "2".
                    mDataBean.userHistoryAnswer = String.valueOf(tempPosition);
                    // Same rule as the multiple-choice submit: a right answer may jump to the next
                    // question, otherwise the key is revealed.
                    if (getAttachActivity().getSettingFlag() && rightFlag && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().switchNextPosition();
                    } else {
                        showAnswerKey();
                    }
                    submitExamRecord(rightFlag, String.valueOf(tempPosition));

                } else {
                    // Multiple-choice: a tap toggles the option and moves isSelectedAnswer by one;
                    // judging waits for the submit button.
                    ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (optionListBean.isSelected) {
                        optionListBean.isSelected = false;
                        isSelectedAnswer -= 1;
                    } else {
                        optionListBean.isSelected = true;
                        isSelectedAnswer += 1;
                    }

                }
                // Redraws every row so changed selections and answer marks appear.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Marks every option bean to show its answer state, inflates a new answer panel and adds it to
     * flAnswerContainer. Right and chosen indices are turned into letters by
     * ConvertUtils.numToLetter, and the wrong-answer line appears only when the two lists differ.
     * The explanation header shows if there is resolution text, video or audio, but only the text
     * is filled in here. Each call inflates and adds another panel.
     */
    private void showAnswerKey() {
        List<Integer> rightList = new ArrayList<>();
        List<Integer> selectedList = new ArrayList<>();

        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
            if (bean.rightFlag) {
                rightList.add(i);
            }
            if (bean.isSelected) {
                selectedList.add(i);
            }
            bean.isShowAnswer = true;
        }
        View answerView = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);

        TextView tvWrong = answerView.findViewById(R.id.tv_wrong);
        TextView tvRight = answerView.findViewById(R.id.tv_right);
        TextView tvThought = answerView.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = answerView.findViewById(R.id.tv_answer_text);
        if (rightList.equals(selectedList)) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
        } else {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(selectedList));
        }
        // Once the key is shown, the multiple-choice answer cannot be submitted again.
        if (tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        String questionHtmlResolution = mDataBean.questionHtmlResolution;
        boolean hasVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean hasAudio = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        if (!TextUtils.isEmpty(questionHtmlResolution) || hasVideo || hasAudio) {
            tvThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(questionHtmlResolution)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, questionHtmlResolution, new ClickableTableSpanImpl());
        }
        answerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(answerView);
        flAnswerContainer.setVisibility(View.VISIBLE);
        // Set here as well, so every path that reveals the key blocks later single-choice taps.
        mShowAnswerFlag = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A right answer that made the activity jump ahead stored userHistoryAnswer without
        // revealing the key; when the user comes back to this page, the key is shown here.
        if (getAttachActivity().getSettingFlag() && mDataBean != null) {
            if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer) && !mShowAnswerFlag) {
                showAnswerKey();
                mAdapter.notifyDataSetChanged();
                mShowAnswerFlag = true;
            }
        }
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        //页面关闭时取消提交作答记录的请求
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds one record for this question and posts it to the record endpoint; belongType, dataId
     * and the 1-based position come from the fragment arguments and are left unset if there are
     * none. In the response, a success code ends quietly, code 14004 sends the user to login and
     * any other code shows the server's message; network errors are ignored.
     */
    private void submitExamRecord(boolean rightFlag, String selectedPosition) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        if (getArguments() != null) {
            requestEntity.belongType = getArguments().getInt("belongType");
            requestEntity.dataId = getArguments().getInt("dataId");
            requestEntity.userExamPosition = getArguments().getInt("position") + 1;
        }

        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean dtoListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        dtoListBean.answerFlag = rightFlag;
        // For multiple choice this is the comma-joined index list, for example "0,2"; for single
        // choice it is one index.
        dtoListBean.userAnswer = String.valueOf(selectedPosition);
        dtoListBean.questionId = mDataBean.questionId;
        recordSubAddDTOList.add(dtoListBean);
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;
        mDisposable = RxHttpConfig.post(requestEntity, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String message) {
                if (TextUtils.isEmpty(message)) return;
                CommonResponseEntity entity = GsonHelper.toBean(message, CommonResponseEntity.class);
                if (entity != null) {
                    if (entity.code == Constants.REQUEST_SUCCESS) {
                        return;
                    }
                    if (entity.code == 14004) {
                        if (getAttachActivity() != null) getAttachActivity().goToLogin();
                    } else {
                        toast(entity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable message) {

            }
        });
    }
}
