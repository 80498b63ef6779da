/*
 * Shows one practice question and lets the user answer it. initData reads the question entity from
 * the arguments and fills in the number, type, HTML title, optional child question and option
 * list. A single-choice question takes its answer on the first tap. A multiple-choice question
 * toggles options and keeps a selection count until the submit view is clicked. After an answer,
 * the activity moves to the next question if its setting is on, the answer is right, and this is
 * neither the only nor the last question; otherwise showAnswerKey adds the analysis panel. Either
 * way the presenter records the answer. Question media is created once in onResume, paused in
 * onPause, stopped in onStop and released in onDestroy, and pauseOtherPlayer lets only one player
 * run at a time.
 */
package com.elvavex.zrlpa.function.exam.fragment;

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
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;
import com.elvavex.zrlpa.function.exam.adapter.PracticeAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.function.exam.presenter.PracticeFragmentPresenter;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Option and analysis state lives on the parcelled ExercisesResponseEntity and its OptionListBean
 * items, which the adapter renders, so changes to isSelected or isShowAnswer appear only after a
 * notifyDataSetChanged.
 */
public class PracticeFragment extends MyLazyFragment<PracticeActivity, PracticeFragmentPresenter> {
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

    private PracticeAdapter mAdapter;
    private ExercisesResponseEntity mDataBean;
    /**
     * True once the analysis is shown, or when the fragment was opened with isShowAnswer or with a
     * stored history answer; while it is true, single-choice taps are ignored.
     */
    private boolean mShowAnswerFlag;
    /**
     * One-shot guards so onResume, which runs on every return to the fragment, adds the question
     * video or audio player to flMedia only once.
     */
    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;
    /**
     * Computed once in initData from the title media lists; onResume uses them to choose video
     * over audio.
     */
    private boolean isHasQuestionVideo;
    private boolean isHasQuestionVoice;
    /**
     * Player references are kept in fields so onPause, onStop, onDestroy and pauseOtherPlayer can
     * reach them after creation.
     */
    private AliVideoView mQuestionVideoView = null;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;

    private AliVideoView mAnswerVideoView = null;
    private AliAnswerVoiceView mAnswerVoiceView = null;

    /**
     * Packs the question and flags into a Bundle so they survive fragment re-creation; the entity
     * must be Parcelable for putParcelable.
     */
    public static PracticeFragment getInstance(ExercisesResponseEntity bean, int position, int belongType, int dataId, boolean isShowAnswer) {
        PracticeFragment fragment = new PracticeFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("position", position);
        args.putInt("belongType", belongType);
        args.putInt("dataId", dataId);
        args.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PracticeFragmentPresenter bindPresenter() {
        return new PracticeFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initView() {
        // The adapter is created here because initData calls mAdapter.setList and so needs it to
        // exist first.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Missing arguments, a missing entity or a null option list stop initialisation with a
        // toast, and every field set below keeps its default.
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

        // A list counts as present only if it is non-null and has at least one entry, which makes
        // the get(0) calls on the title media lists safe.
        isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
        isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;

        if (!mShowAnswerFlag) {
            // While answering, the submit view shows only for multiple choice, because a
            // single-choice tap submits at once.
            tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        }

        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        // For example, the third of twenty questions shows "3" and "/20".
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));

        // Shared-option and shared-question types carry a child question, so its group is shown
        // with a position such as "2/5" and its own HTML title.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        // A stored history answer means the question was already answered, so it opens with the
        // analysis even if isShowAnswer was false.
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) mShowAnswerFlag = true;

        if (mShowAnswerFlag) {
            showAnswerKey();
        }
    }


    /**
     * Multiple-choice submit: it collects the selected and the correct option indices, stores the
     * answer, then either advances or shows the analysis, and finally records the result.
     */
    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        if (mDataBean == null || mDataBean.optionList == null) return;
        // The count guard makes sure at least one index and its trailing comma get appended, so
        // the substring below has a non-negative end, as long as the count matches the options'
        // isSelected flags.
        if (isSelectedAnswer > 0) {
            StringBuilder stringBuilder = new StringBuilder();

            List<Integer> rightAnswers = new ArrayList<>();
            List<Integer> selectedAnswers = new ArrayList<>();
            for (int i = 0; i < mDataBean.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);

                if (optionListBean.isSelected) {
                    stringBuilder.append(i).append(",");
                    selectedAnswers.add(i);
                }
                if (optionListBean.rightFlag) {
                    rightAnswers.add(i);
                }
            }
            // Both lists are filled in ascending index order, so equals holds only for exactly the
            // same set; with correct {0,2}, selecting only {0} counts as wrong.
            boolean answerRight = rightAnswers.equals(selectedAnswers);

            // Drops the trailing comma, so selections 0 and 2 give "0,2".
            String userAnswer = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
            mDataBean.userHistoryAnswer = userAnswer;

            /**
             * 设置开启且答对时自动切到下一题，否则显示解析
             */
            if (getAttachActivity().getSettingFlag() && answerRight && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                // Advancing skips showAnswerKey, so mShowAnswerFlag stays false; onResume relies
                // on this to show the analysis when the user comes back to this question.
                getAttachActivity().switchNextPosition();
            } else {
                showAnswerKey();
                // The refresh lets the options redraw with the isShowAnswer flags that
                // showAnswerKey has just set.
                mAdapter.notifyDataSetChanged();
            }

            // The record is sent in both branches, after the local state is updated.
            mPresenter.submitExamRecord(answerRight, userAnswer, mDataBean.questionId);
        }
    }

    /**
     * 当前选中的答案个数
     */
    private int isSelectedAnswer = 0;

    private void initRecyclerView() {
        // Both scroll directions are turned off on the option list's layout manager.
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
                // Single choice: the tapped option becomes the only selected one, and its index is
                // stored as a string, so the third option gives "2". The answer is right if that
                // option's rightFlag is set.
                if (mDataBean != null && mDataBean.singleFlag) {//单选
                    if (mShowAnswerFlag) return;
                    boolean isRight = false;
                    int userClickAnswer = 0;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            isRight = optionListBean.rightFlag;
                            optionListBean.isSelected = true;
                            userClickAnswer = i;
                        } else {
                            optionListBean.isSelected = false;
                        }
                    }
                    mDataBean.userHistoryAnswer = String.valueOf(userClickAnswer);
                    //只有设置--答对了显示下题
                    if (getAttachActivity().getSettingFlag() && isRight && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().switchNextPosition();
                    } else {
                        showAnswerKey();
                    }
                    mPresenter.submitExamRecord(isRight, String.valueOf(userClickAnswer), mDataBean.questionId);

                } else {//多选
                    // Multiple choice: each tap flips the option and moves the count in step, so
                    // onViewClicked knows whether anything is selected.
                    ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (optionListBean.isSelected) {
                        optionListBean.isSelected = false;
                        isSelectedAnswer--;
                    } else {
                        optionListBean.isSelected = true;
                        isSelectedAnswer++;
                    }
                }
                // The whole list is refreshed because a single-choice tap can change the selection
                // state of every option.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示解析答案
     */
    private void showAnswerKey() {
        List<Integer> rightAnswers = new ArrayList<>();
        List<Integer> selectedAnswers = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
            if (optionListBean.rightFlag) {
                rightAnswers.add(i);
            }
            if (optionListBean.isSelected) {
                selectedAnswers.add(i);
            }
            // Setting isShowAnswer on every option lets the adapter mark the right and wrong
            // choices on its next refresh.
            optionListBean.isShowAnswer = true;
        }

        View answerView = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrongAnswer = answerView.findViewById(R.id.tv_wrong);
        TextView tvRightAnswer = answerView.findViewById(R.id.tv_right);
        TextView tvThought = answerView.findViewById(R.id.tv_thought);
        HtmlTextView tvResolution = answerView.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = answerView.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = answerView.findViewById(R.id.fl_answer_video);

        // The correct line is always filled; the wrong line, with the user's own indices as
        // letters, becomes visible only when the two sets differ.
        if (rightAnswers.equals(selectedAnswers)) {
            tvRightAnswer.setText("正确答案     " + ConvertUtils.numToLetter(rightAnswers));
        } else {
            tvRightAnswer.setText("正确答案     " + ConvertUtils.numToLetter(rightAnswers));
            tvWrongAnswer.setVisibility(View.VISIBLE);
            tvWrongAnswer.setText("错误答案     " + ConvertUtils.numToLetter(selectedAnswers));
        }

        // Hiding submit stops a multiple-choice answer from being sent again.
        if (tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        String textResolution = mDataBean.questionHtmlResolution;//文本解析
        boolean isHasVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasVoice = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;

        // The analysis heading shows if any kind of resolution exists, whether text, audio or
        // video; each one then fills only its own slot.
        if (!TextUtils.isEmpty(textResolution) || isHasVideo || isHasVoice) {
            tvThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(textResolution)) {
            tvResolution.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvResolution, textResolution, new ClickableTableSpanImpl());
        }
        if (isHasVoice) {
            initAnswerVoice(flAnswerVoice);
        }
        if (isHasVideo) {
            initAnswerVideo(flAnswerVideo);
        }

        // The panel fills the container, which is made visible only after the panel is added.
        answerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(answerView);
        flAnswerContainer.setVisibility(View.VISIBLE);
        // Set here as well as by callers, so every path that shows the analysis blocks further
        // single-choice taps.
        mShowAnswerFlag = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a question that was answered right and then auto-advanced past without its
        // analysis; when the user comes back to it, the analysis is shown.
        if (getAttachActivity().getSettingFlag() && !TextUtils.isEmpty(mDataBean.userHistoryAnswer) && !mShowAnswerFlag) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
            mShowAnswerFlag = true;
        }

        /**
         * 题干-视频/音频
         */
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else {
            if (!isHasQuestionVideo && isHasQuestionVoice && isCreateQuestionAudio) {
                isCreateQuestionAudio = false;
                initQuestionVoice();
            }
        }

        // Focus is turned off on the option list on every resume.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only players that are playing get paused; the audio adapter pauses all of its items.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            mQuestionVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying()) {
            mAnswerVoiceView.pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.pauseAllAudio();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every player that exists is stopped, whether or not it is playing.
        if (mQuestionVideoView != null) {
            mQuestionVideoView.stop();
        }
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.stop();
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.stop();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.stopAllAudio();
        }
        //退出时取消在本页面没完成的网络请求
        if (getAttachActivity().isFinishing()) mPresenter.cancelNetwork();
    }

    @Override
    public void onDestroy() {
        // Players are released and their fields nulled before super.onDestroy, so later null
        // checks in pauseOtherPlayer see them as gone.
        if (mQuestionVideoView != null) {
            mQuestionVideoView.release();
            mQuestionVideoView = null;
        }
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.release();
            mAnswerVoiceView = null;
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
            mAnswerVideoView = null;
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.releaseAllAudio();
            mQuestionAreaAudioAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化---试题题干视频播放器
     */
    private void initQuestionVideo() {
        // Only the first title video is used; get(0) is safe because this runs only when
        // isHasQuestionVideo is true.
        ExercisesMediaResponseEntity remoteFile = mDataBean.titleVideoList.get(0);
        if (remoteFile == null) {
            toast("初始化题干视频出错");
            return;
        }
        AliVideoView videoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        // The field is set before configuration, so even a player that fails to configure is still
        // stopped and released by the lifecycle methods.
        mQuestionVideoView = videoView;

        if (ExercisesMediaPlayerHelper.configVideoPlayer(remoteFile, videoView) && flMedia != null) {
            // Starting this player passes id 1 to pauseOtherPlayer, so every other running player
            // pauses.
            videoView.setOnStartListener(() -> pauseOtherPlayer(1));
            flMedia.addView(videoView);
            flMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干视频出错");
        }
    }

    /**
     * 初始化---试题题干音频播放器
     */
    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> remoteAudioList = mDataBean.titleAudioList;
        if (remoteAudioList == null || remoteAudioList.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        // Unlike the video path, every title audio entry gets its own item in a list adapter; id 2
        // marks it as the source for pauseOtherPlayer.
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, remoteAudioList);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(2));
        flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        // flMedia's height is switched to wrap content so it fits the audio list rather than its
        // layout height.
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);

        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化---试题解析-语音
     */
    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Only the first resolution audio is used; showAnswerKey calls this only when that list is
        // non-empty. Its start id is 4.
        ExercisesMediaResponseEntity remoteFile = mDataBean.resolutionAudioList.get(0);
        if (remoteFile == null) {
            toast("初始化解析音频出错");
            return;
        }

        AliAnswerVoiceView voiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        mAnswerVoiceView = voiceView;
        if (ExercisesMediaPlayerHelper.configAudioPlayer(remoteFile, voiceView) && flAnswerVoice != null) {
            voiceView.setOnStartListener(() -> pauseOtherPlayer(4));
            flAnswerVoice.addView(voiceView);
            flAnswerVoice.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析音频出错");
        }
    }

    /**
     * 初始化---试题解析-视频
     */
    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        // Only the first resolution video is used; its start id 3 keeps it apart from the question
        // video.
        ExercisesMediaResponseEntity mediaFile = mDataBean.resolutionVideoList.get(0);
        if (mediaFile == null) {
            toast("初始化解析视频出错");
            return;
        }

        AliVideoView videoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        mAnswerVideoView = videoView;
        if (ExercisesMediaPlayerHelper.configVideoPlayer(mediaFile, videoView) && flAnswerVideo != null) {
            videoView.setOnStartListener(() -> pauseOtherPlayer(3));
            flAnswerVideo.addView(videoView);
            flAnswerVideo.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析视频出错");
        }
    }

    /**
     * Ids: 1 is the question video, 2 the question audio item, 3 the analysis video, 4 the
     * analysis voice. Every playing player except the caller's is paused; for example, starting
     * the analysis video (3) pauses a running question video (1).
     */
    private void pauseOtherPlayer(int playerConst) {
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && playerConst != 1) {
            mQuestionVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && playerConst != 2) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && playerConst != 3) {
            mAnswerVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying() && playerConst != 4) {
            mAnswerVoiceView.pause();
        }
    }
}
