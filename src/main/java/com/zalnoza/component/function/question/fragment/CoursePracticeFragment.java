/*
 * Shows one practice question from a parcelled exercise entity and lets the user pick options. It
 * grades the choice by comparing the indices of selected options with the indices of right
 * options, then shows an answer panel with resolution text and media. initData copies the fragment
 * arguments into the presenter and fills the header, title and option list. Single-choice taps
 * answer at once, while multi-choice taps toggle selections that the submit button grades; both
 * store the answer in userHistoryAnswer, may advance the host activity's pager and report the
 * record to the presenter. onResume builds question and child-question players at most once each,
 * the lifecycle callbacks pause, stop and release every player, and pauseOtherPlayer keeps only
 * one playing.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.RTextView;
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.adapter.ExercisesOptionAdapter;
import com.zalnoza.component.function.question.presenter.CoursePracticeFragmentPresenter;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.PauseOtherPlayerConst;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.helper.SpanStringHelper;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;
import java.util.List;

public class CoursePracticeFragment extends MyLazyFragment<CoursePracticeActivity, CoursePracticeFragmentPresenter> {

    @BindView(R.id.tv_question_type)
    RTextView tvQuestionType;
    @BindView(R.id.tv_question_position)
    TextView tvQuestionPosition;
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;

    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.fl_media)
    FrameLayout flMedia;
    /**
     * Shows or hides the child position and child title views as one unit; it is made visible only
     * for the shared-option and shared-question types.
     */
    @BindView(R.id.group_child)
    Group groupChild;
    @BindView(R.id.tv_child_position)
    TextView tvChildPosition;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    @BindView(R.id.fl_child_media)
    FrameLayout flChildMedia;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;

    private ExercisesOptionAdapter mAdapter;

    /**
     * Parcelled question read in initData. Option isSelected and isShowAnswer flags are changed in
     * place. A non-empty userHistoryAnswer marks the question as answered and blocks further
     * single-choice taps.
     */
    private ExercisesResponseEntity mDataBean;

    /**
     * 是否点击过选项
     */
    private boolean isSelectedOption;
    /**
     * Count of currently selected options in multi-choice mode, kept in step by the click toggle.
     * For example, selecting A and B and then deselecting A leaves 1. Submit is ignored while it
     * is 0 or less.
     */
    private int isSelectedAnswer = 0;

    /**
     * One-shot flags read in onResume, which runs many times. Each flag is cleared before its
     * player is built, so a player is created at most once per fragment instance, and a failed
     * attempt is not retried.
     */
    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;
    private boolean isCreateChildQuestionVideo = true;
    private boolean isCreateChildQuestionAudio = true;

    /**
     * Player references stay null until their init method succeeds in creating them.
     * pauseOtherPlayer, pauseAllPlayer and the lifecycle callbacks check each one for null.
     * onDestroy releases them and sets them back to null.
     */
    private AliVideoView mQuestionVideoView;
    private AliVideoView mChildQuestionVideoView;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    private AreaAudioAdapter mChildQuestionAreaAudioAdapter;
    private AliAnswerVoiceView mAnswerAudioView;
    private AliVideoView mAnswerVideoView;

    @Override
    protected CoursePracticeFragmentPresenter bindPresenter() {
        return new CoursePracticeFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_practice;
    }

    /**
     * mAdapter is created here, and initData's setList call depends on it already existing.
     */
    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without arguments or a bean the fragment only shows a toast and returns. The presenter
        // fields then stay unset and nothing is drawn.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        if (mDataBean == null) {
            toast("初始化试题失败");
            return;
        }

        // The presenter keeps the question identity, data id, belong type and position;
        // submitExamRecord and the redress dialog read them later.
        mPresenter.questionId = mDataBean.questionId;
        mPresenter.dataId = getArguments().getInt("DATA_ID", 0);
        mPresenter.belongType = getArguments().getInt("BELONG_TYPE", 0);
        mPresenter.position = getArguments().getInt("POSITION", 0);

        // In practice mode the submit button appears only for multi-choice questions, because a
        // single-choice tap already commits the answer.
        if (mPresenter.isPracticeMode()) {
            tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        }

        tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // For question 3 of 20 the text is "第3/20题". The span runs from index 1 to length("3")+1 =
        // 2, so only the "3" is enlarged and coloured. For question 12 it covers indices 1 to 3,
        // which is "12".
        String position = "第" + mDataBean.currentQuestionPosition + "/" + mDataBean.currentQuestionCount + "题";
        tvQuestionPosition.setText(SpanStringHelper.setTextSizeAndColor(position, 1, String.valueOf(mDataBean.currentQuestionPosition).length() + 1, getResources().getDimensionPixelOffset(R.dimen.sp_px_18), getResources().getColor(R.color.main_color)));
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);

        // Shared-option and shared-question entities also carry a child question, whose position
        // is shown as for example "2/5" above the child title.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            String childPosition = mDataBean.currentChildQuestionPosition + "" + "/" + mDataBean.currentChildQuestionCount;
            tvChildPosition.setText(childPosition);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        // A question that already has a stored answer opens with its answer panel shown at once.
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
            showAnswerKey();
        }
    }

    /**
     * The bundle keys written here must match the keys initData reads back.
     */
    public static CoursePracticeFragment getInstance(ExercisesResponseEntity bean, int belongType, int dataId, int position) {
        CoursePracticeFragment fragment = new CoursePracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("BELONG_TYPE", belongType);
        bundle.putInt("DATA_ID", dataId);
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_submit_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_option: {
                // Nothing happens unless options exist and at least one is selected, so yAnswer
                // below holds at least one "index," pair.
                if (mDataBean == null || mDataBean.optionList == null || mDataBean.optionList.size() == 0 || isSelectedAnswer <= 0)
                    return;

                boolean isCorrect = false;
                StringBuilder yAnswer = new StringBuilder();
                List<Integer> rightAnswerList = new ArrayList<>();
                List<Integer> myAnswerList = new ArrayList<>();
                // Both lists are filled in ascending index order, so List.equals compares the
                // exact sets. For example, right [0,2] against selected [0,2] is correct, while
                // selected [0] or [0,1,2] is wrong.
                for (int i = 0; i < mDataBean.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
                    if (optionListBean.isSelected) {
                        yAnswer.append(i).append(",");
                        myAnswerList.add(i);
                    }
                    if (optionListBean.rightFlag) {
                        rightAnswerList.add(i);
                    }
                }

                if (rightAnswerList.equals(myAnswerList)) {
                    isCorrect = true;
                }

                // Drops the trailing comma, so "0,2," becomes "0,2", and stores it as the answer.
                String trim = yAnswer.toString().substring(0, yAnswer.length() - 1);
                mDataBean.userHistoryAnswer = trim;
                // The pager advances only when the activity's setting flag is on, the answer is
                // correct, there is more than one question and this is not the last one. Otherwise
                // the panel is shown here, and the refresh lets the rows draw their isShowAnswer
                // marks. An advanced page gets its panel later in onResume.
                if (getAttachActivity().getSettingFlag() && isCorrect && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                    getAttachActivity().goToNextPage();
                } else {
                    showAnswerKey();
                    mAdapter.notifyDataSetChanged();
                }
                // The record is submitted in both branches, after the local answer has been
                // stored.
                mPresenter.submitExamRecord(isCorrect, trim);
            }
            break;
        }
    }

    private void initRecyclerView() {
        // Both scroll directions are disabled, so the option list never scrolls by itself.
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
        mAdapter = new ExercisesOptionAdapter(R.layout.item_exercises_option);
        rvOption.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mDataBean == null)
                    return;

                // Single-choice mode answers on the first tap, and any tap after an answer is
                // stored is ignored.
                if (mDataBean.singleFlag) {
                    if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer))
                        return;
                    int answerPosition = 0;
                    boolean singleCorrect = false;
                    // Marks only the tapped row as selected and clears the others. The tapped
                    // row's rightFlag becomes the result, and its index becomes the answer.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean data = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            data.isSelected = true;
                            singleCorrect = data.rightFlag;
                            answerPosition = i;
                        } else {
                            data.isSelected = false;
                        }
                    }

                    // A single-choice answer is stored as one index, for example "1", the same
                    // format as the comma-joined multi-choice answer.
                    mDataBean.userHistoryAnswer = String.valueOf(answerPosition);
                    if (getAttachActivity().getSettingFlag() && singleCorrect && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().goToNextPage();
                    } else {
                        showAnswerKey();
                    }
                    mPresenter.submitExamRecord(singleCorrect, String.valueOf(answerPosition));
                    isSelectedOption = true;
                } else {
                    // Multi-choice mode only toggles the tapped option and adjusts the counter;
                    // grading waits for the submit button.
                    ExercisesResponseEntity.OptionListBean data = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (data.isSelected) {
                        data.isSelected = false;
                        isSelectedAnswer -= 1;
                    } else {
                        data.isSelected = true;
                        isSelectedAnswer += 1;
                    }
                    isSelectedOption = isSelectedAnswer <= 0 ? false: true;
                }

                // Refreshes every row, since a single-choice tap can change several rows and
                // showAnswerKey sets isShowAnswer on all of them.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets isShowAnswer on every option and adds a newly inflated answer panel to
     * flAnswerContainer. Callers refresh the adapter afterwards. onResume checks the container's
     * child count so a second panel is not added.
     */
    private void showAnswerKey() {
        List<Integer> rightAnswerList = new ArrayList<>();
        List<Integer> myAnswerList = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
            if (optionListBean.rightFlag) {
                rightAnswerList.add(i);
            }
            if (optionListBean.isSelected) {
                myAnswerList.add(i);
            }
            optionListBean.isShowAnswer = true;
        }

        View answerKeyView = View.inflate(getAttachActivity(), R.layout.layout_exercises_answer, null);
        RTextView tvPutRight = answerKeyView.findViewById(R.id.tv_put_right);
        tvPutRight.setOnClickListener(v -> {
            // 题型 3、4 的纠错提交父试题 id
            int questionId = (mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION || mDataBean.questionType == QuestionTypeConst.SHARE_OPTION) ? mDataBean.parentQuestionId : mDataBean.questionId;
            // The dialog gets the presenter's belong type together with either the parent or the
            // own question id chosen above.
            new RedressQuestionsDialog(getActivity(), mPresenter.belongType, questionId).build().show();
        });

        TextView tvAnswerCorrect = answerKeyView.findViewById(R.id.tv_answer_correct);
        TextView tvRightAnswer = answerKeyView.findViewById(R.id.tv_right_answer);
        TextView tvMyAnswer = answerKeyView.findViewById(R.id.tv_my_answer);

        // Correctness is worked out again here from the option flags, the same way the submit
        // handler does it, so a restored answer is judged the same way.
        tvAnswerCorrect.setText(rightAnswerList.equals(myAnswerList) ? "回答正确" : "回答错误");
        tvAnswerCorrect.setTextColor(rightAnswerList.equals(myAnswerList) ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color));
        tvAnswerCorrect.setCompoundDrawablesWithIntrinsicBounds(rightAnswerList.equals(myAnswerList) ? R.drawable.ic_answer_right : R.drawable.ic_answer_wrong, 0, 0, 0);

        String rightString = "正确答案:\t\t\t" + ConvertUtils.numToLetter(rightAnswerList);
        String myAnswerString = "我的答案:\t\t\t" + ConvertUtils.numToLetter(myAnswerList);
        // The label "正确答案:" takes indices 0 to 4 and the three tabs take 5 to 7. The colour span
        // therefore starts at the last tab and covers the answer letters to the end.
        tvRightAnswer.setText(SpanStringHelper.setTextColor(rightString, 7, rightString.length(), getResources().getColor(R.color.main_color)));
        // The user's answer takes the main colour when it matches the right answer and the sub
        // colour when it does not.
        tvMyAnswer.setText(SpanStringHelper.setTextColor(myAnswerString, 7, myAnswerString.length(), rightAnswerList.equals(myAnswerList) ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color)));

        // The submit button is hidden once the answer is shown, so a multi-choice question cannot
        // be submitted twice from this view.
        if (tvSubmitOption != null && tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mDataBean.questionHtmlResolution)) {
            HtmlTextView tvAnswerText = answerKeyView.findViewById(R.id.tv_answer_text);
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, mDataBean.questionHtmlResolution, new ClickableTableSpanImpl());
        }

        // Each third-level resolution is followed by a newline, and the joined text is rendered as
        // one HTML block.
        if (mDataBean.thirdLevelResolutionList != null && mDataBean.thirdLevelResolutionList.size() > 0) {
            HtmlTextView tvThirdAnswerText = answerKeyView.findViewById(R.id.tv_third_answer_text);
            Group groupThird = answerKeyView.findViewById(R.id.group_third_answer_key);
            groupThird.setVisibility(View.VISIBLE);

            StringBuilder thirdResolution = new StringBuilder();
            for (ExercisesResponseEntity.QuestionResolutionBean questionResolutionBean : mDataBean.thirdLevelResolutionList) {
                thirdResolution.append(questionResolutionBean.resolutionContent).append("\n");
            }
            ExamHelper.configHtmlTextView(getAttachActivity(), tvThirdAnswerText, thirdResolution.toString(), new ClickableTableSpanImpl());
        }

        // Each media section is made visible only when the presenter reports that kind of media.
        // The init methods release any earlier answer player before building a new one.
        if (mPresenter.isHasAnswerAudio(mDataBean)) {
            FrameLayout flAnswerAudio = answerKeyView.findViewById(R.id.fl_answer_audio);
            Group groupAudio = answerKeyView.findViewById(R.id.group_audio_answer_key);
            groupAudio.setVisibility(View.VISIBLE);
            initAnswerVoice(flAnswerAudio);
        }

        if (mPresenter.isHasAnswerVideo(mDataBean)) {
            FrameLayout flAnswerVideo = answerKeyView.findViewById(R.id.fl_answer_video);
            Group groupVideo = answerKeyView.findViewById(R.id.group_video_answer_key);
            groupVideo.setVisibility(View.VISIBLE);
            initAnswerVideo(flAnswerVideo);
        }

        // The panel fills the container, which was hidden until now.
        answerKeyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(answerKeyView);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    private void initQuestionVideo() {
        // For shared types the stem video comes from the parent list. Only the first item of the
        // list is used.
        List<ExercisesMediaResponseEntity> videoList = (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) ? mDataBean.parentTitleVideoList : mDataBean.titleVideoList;
        ExercisesMediaResponseEntity mediaBean = videoList.get(0);
        if (mediaBean == null) {
            toast("初始化题干视频出错");
            return;
        }

        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        // The player is added only if it was configured and the container view is still bound. Its
        // start listener pauses every other player.
        if (ExercisesMediaPlayerHelper.configVideoPlayer(mediaBean, mQuestionVideoView) && flMedia != null) {
            mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO));
            flMedia.addView(mQuestionVideoView);
            flMedia.setVisibility(View.VISIBLE);
        } else  {
            toast("初始化题干视频出错");
        }
    }

    private void initChildQuestionVideo() {
        // The child video uses the entity's own titleVideoList, while the stem above uses the
        // parent list for shared types.
        ExercisesMediaResponseEntity mediaBean = mDataBean.titleVideoList.get(0);
        if (mediaBean == null) {
            toast("初始化子试题视频出错");
            return;
        }

        mChildQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (ExercisesMediaPlayerHelper.configVideoPlayer(mediaBean, mChildQuestionVideoView) && flChildMedia != null) {
            mChildQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.CHILD_QUESTION_VIDEO));
            flChildMedia.addView(mChildQuestionVideoView);
            flChildMedia.setVisibility(View.VISIBLE);
        } else  {
            toast("初始化子试题视频出错");
        }
    }

    private void initQuestionAudio() {
        // Same parent-or-own choice as the stem video. An empty or null list, or an unbound
        // container, only shows a toast.
        List<ExercisesMediaResponseEntity> audioList = (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) ? mDataBean.parentTitleAudioList : mDataBean.titleAudioList;
        if (audioList == null || audioList.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }

        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, audioList);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));
        View areaAudioView = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter);
        flMedia.addView(areaAudioView);

        // After the audio list is added, the container's height is set to wrap content so it takes
        // the size of that list. This assumes the container's parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams flParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        flParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(flParams);
        flMedia.setVisibility(View.VISIBLE);
    }

    private void initChildQuestionAudio() {
        // Child audio reads the entity's own title audio list, in the same way child video reads
        // its own video list.
        List<ExercisesMediaResponseEntity> audioList = mDataBean.titleAudioList;
        if (audioList == null || audioList.size() == 0 || flChildMedia == null) {
            toast("初始化题干音频出错");
            return;
        }

        mChildQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, audioList);
        mChildQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.CHILD_QUESTION_AUDIO));
        View areaAudioView = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mChildQuestionAreaAudioAdapter);
        flChildMedia.addView(areaAudioView);

        ConstraintLayout.LayoutParams flParams = (ConstraintLayout.LayoutParams) flChildMedia.getLayoutParams();
        flParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flChildMedia.setLayoutParams(flParams);
        flChildMedia.setVisibility(View.VISIBLE);
    }

    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Only the first resolution audio item is used.
        ExercisesMediaResponseEntity audioBean = mDataBean.resolutionAudioList.get(0);
        if (audioBean == null) {
            toast("初始化解析音频出错");
            return;
        }

        // Releases an earlier answer audio player before replacing it, in case the panel is built
        // more than once.
        if (mAnswerAudioView != null) {
            mAnswerAudioView.release();
        }
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        if (ExercisesMediaPlayerHelper.configAudioPlayer(audioBean, mAnswerAudioView) && flAnswerVoice != null) {
            mAnswerAudioView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE));
            flAnswerVoice.addView(mAnswerAudioView);
            flAnswerVoice.setVisibility(View.VISIBLE);
        } else  {
            toast("初始化解析音频出错");
        }
    }

    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        ExercisesMediaResponseEntity videoBean = mDataBean.resolutionVideoList.get(0);
        if (videoBean == null) {
            toast("初始化解析视频出错");
            return;
        }

        // Releases an earlier answer video player before replacing it, in the same way as the
        // answer audio above.
        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (ExercisesMediaPlayerHelper.configVideoPlayer(videoBean, mAnswerVideoView) && flAnswerVideo != null) {
            mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO));
            flAnswerVideo.addView(mAnswerVideoView);
            flAnswerVideo.setVisibility(View.VISIBLE);
        } else  {
            toast("初始化解析视频出错");
        }
    }

    /**
     * playerConst: 1 题干视频, 2 题干音频, 3 解析视频, 4 解析音频, 5 子试题视频, 6 子试题音频
     */
    private void pauseOtherPlayer(int playerConst) {
        // Every check skips the player whose constant was passed in, so the player that just
        // started keeps playing. For example, CHILD_QUESTION_AUDIO pauses the stem video and
        // audio, the child video and both answer players, but not the child audio.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && playerConst != PauseOtherPlayerConst.QUESTION_VIDEO) {
            mQuestionVideoView.pause();
        }

        if (mChildQuestionVideoView != null && mChildQuestionVideoView.isPlaying() && playerConst != PauseOtherPlayerConst.CHILD_QUESTION_VIDEO) {
            mChildQuestionVideoView.pause();
        }

        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && playerConst != PauseOtherPlayerConst.QUESTION_VOICE) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && playerConst != PauseOtherPlayerConst.CHILD_QUESTION_AUDIO) {
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && playerConst != PauseOtherPlayerConst.ANSWER_VIDEO) {
            mAnswerVideoView.pause();
        }

        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying() && playerConst != PauseOtherPlayerConst.ANSWER_VOICE) {
            mAnswerAudioView.pause();
        }
    }

    private void pauseAllPlayer() {
        // Same checks as pauseOtherPlayer, but with no player left out.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            mQuestionVideoView.pause();
        }

        if (mChildQuestionVideoView != null && mChildQuestionVideoView.isPlaying()) {
            mChildQuestionVideoView.pause();
        }

        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }

        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying()) {
            mAnswerAudioView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In practice mode with the setting flag on, a question answered before the pager advanced
        // gets its panel when it is shown again. The child-count check keeps a second panel from
        // being added.
        if (mPresenter.isPracticeMode() && getAttachActivity().getSettingFlag()) {
            if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer) && flAnswerContainer.getChildCount() == 0) {
                showAnswerKey();
                mAdapter.notifyDataSetChanged();
            }
        }

        // Video is preferred: when stem video exists, stem audio is not built. The same rule holds
        // for the child question below.
        if (mPresenter.isHasQuestionVideo(mDataBean) && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else if (mPresenter.isHasQuestionAudio(mDataBean) && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionAudio();
        }

        if (mPresenter.isHasChildrenQuestionVideo(mDataBean) && isCreateChildQuestionVideo) {
            isCreateChildQuestionVideo = false;
            initChildQuestionVideo();
        } else if (mPresenter.isHasChildrenQuestionAudio(mDataBean) && isCreateChildQuestionAudio) {
            isCreateChildQuestionAudio = false;
            initChildQuestionAudio();
        }

        // The option list is made non-focusable each time the fragment resumes.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        // Only players that are playing are paused. The audio adapters pause all of their items,
        // not only the current one.
        super.onPause();
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            mQuestionVideoView.pause();
        }

        if (mChildQuestionVideoView != null && mChildQuestionVideoView.isPlaying()) {
            mChildQuestionVideoView.pause();
        }

        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.pauseAllAudio();
        }

        if (mChildQuestionAreaAudioAdapter != null) {
            mChildQuestionAreaAudioAdapter.pauseAllAudio();
        }

        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying()) {
            mAnswerAudioView.pause();
        }

        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
    }

    @Override
    public void onStop() {
        // Players are stopped but kept. They are released only in onDestroy, and the create-once
        // flags keep onResume from rebuilding them.
        super.onStop();
        if (mQuestionVideoView != null) {
            mQuestionVideoView.stop();
        }

        if (mChildQuestionVideoView != null) {
            mChildQuestionVideoView.stop();
        }

        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.stopAllAudio();
        }

        if (mChildQuestionAreaAudioAdapter != null) {
            mChildQuestionAreaAudioAdapter.stopAllAudio();
        }

        if (mAnswerAudioView != null) {
            mAnswerAudioView.stop();
        }

        if (mAnswerVideoView != null) {
            mAnswerVideoView.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Every player is released and set to null before super.onDestroy runs.
        if (mQuestionVideoView != null) {
            mQuestionVideoView.release();
            mQuestionVideoView = null;
        }

        if (mChildQuestionVideoView != null) {
            mChildQuestionVideoView.release();
            mChildQuestionVideoView = null;
        }

        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.releaseAllAudio();
            mQuestionAreaAudioAdapter = null;
        }

        if (mChildQuestionAreaAudioAdapter != null) {
            mChildQuestionAreaAudioAdapter.releaseAllAudio();
            mChildQuestionAreaAudioAdapter = null;
        }

        if (mAnswerAudioView != null) {
            mAnswerAudioView.release();
            mAnswerAudioView = null;
        }

        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
            mAnswerVideoView = null;
        }
        super.onDestroy();
    }
}
