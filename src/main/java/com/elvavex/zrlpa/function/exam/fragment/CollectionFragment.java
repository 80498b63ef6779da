/*
 * Shows one saved question in review mode, with the answer key and resolution already revealed.
 * getInstance packs the question entity into the arguments. initData unpacks it, fills the header,
 * title, optional child-question block and option list, then builds the answer panel. Question
 * media is built on the first resume, and answer media is built while the answer panel is built.
 * Four player slots share one rule through pauseOtherPlayer, where starting any player pauses the
 * others. onPause, onStop and onDestroy then pause, stop and release whichever slots are non-null.
 */
package com.elvavex.zrlpa.function.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.CollectionPracticeActivity;
import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;
import com.elvavex.zrlpa.function.exam.adapter.CollectionAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends MyLazyFragment<CollectionPracticeActivity, BasePresenter> {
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
     * Set from the entity's question media lists in initData; onResume reads them to decide which
     * question media to build.
     */
    private boolean isHasQuestionVideo, isHasQuestionVoice;
    /**
     * One-shot guards so question media is built only on the first resume, not again each time the
     * fragment returns to the foreground.
     */
    private boolean isCreateQuestionVideo = true, isCreateQuestionAudio = true;
    private CollectionAdapter mAdapter;
    /**
     * Question entity read from the "bean" argument; stays null if the arguments are missing.
     */
    private ExercisesResponseEntity mDataBean;
    /**
     * Player views stay null until they are created and are nulled again in onDestroy, so every
     * lifecycle and pause call checks them for null first.
     */
    private AliVideoView mQuestionVideoView = null, mAnswerVideoView = null;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    private AliAnswerVoiceView mAnswerVoiceView = null;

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
        // Both guards stop before any view is filled, leaving only the toast. The optionList check
        // also protects showAnswerKey, which iterates that list.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }
        isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
        isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;
        // Shown only for multi-choice questions (singleFlag false), but showAnswerKey hides it
        // again at the end of initData, so on this screen it ends up hidden.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        // For example, a count of 20 displays "/20" next to the current number.
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        // mAdapter is created in initRecyclerView from initView, so that must have run before this
        // line.
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // Only the two shared question types reveal the child block; for example, child position 2
        // of 5 shows "2/5".
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }
        // Runs last, after the options have been handed to the adapter.
        showAnswerKey();
    }

    /**
     * Stores the entity under "bean" and the int under "position"; initData reads only the "bean"
     * key.
     */
    public static CollectionFragment getInstance(ExercisesResponseEntity bean, int position) {
        CollectionFragment sf = new CollectionFragment();
        Bundle b = new Bundle();
        b.putParcelable("bean", bean);
        b.putInt("position", position);
        sf.setArguments(b);
        return sf;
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
        this.mAdapter = new CollectionAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
    }

    /**
     * Collects the indices of options whose rightFlag is set and flags every option to show its
     * answer. It then inflates the answer layout and reveals only the resolution parts that have
     * content. For example, if options 0 and 2 are right, tempRightList becomes [0, 2], and that
     * list goes to ConvertUtils.numToLetter for the correct-answer line.
     */
    private void showAnswerKey() {
        List<Integer> tempRightList = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
            if (bean.rightFlag) {
                tempRightList.add(i);
            }
            bean.isShowAnswer = true;
        }
        View childView = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvRight = childView.findViewById(R.id.tv_right);
        TextView tvThought = childView.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = childView.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = childView.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = childView.findViewById(R.id.fl_answer_video);
        tvRight.setText("正确答案     " + ConvertUtils.numToLetter(tempRightList));
        // With answers already shown there is nothing to submit, so the button is removed.
        if (tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }
        String answerText = mDataBean.questionHtmlResolution;
        boolean isHasAnswerVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasAnswerVoice = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        // The resolution heading appears when at least one of text, video or audio exists; each
        // part then shows on its own condition below.
        if (!TextUtils.isEmpty(answerText) || isHasAnswerVideo || isHasAnswerVoice) {
            tvThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(answerText)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, answerText, new ClickableTableSpanImpl());
        }
        // The size checks above ensure get(0) in the answer init methods is in range.
        if (isHasAnswerVoice) {
            initAnswerVoice(flAnswerVoice);
        }
        if (isHasAnswerVideo) {
            initAnswerVideo(flAnswerVideo);
        }

        // The panel fills its container, which is made visible only after the panel is attached.
        childView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(childView);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this is an else-if, a question with both video and audio gets only the video,
        // and the audio flag stays set. Each flag is cleared before building, so a failed build is
        // not retried on later resumes.
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }
        // Focus is taken from the option list on every resume.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Single players are paused only when playing; question audio goes through the adapter's
        // pauseAllAudio with no playing check.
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
        // Stops each existing player without checking its playback state.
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
    }

    @Override
    public void onDestroy() {
        // Each player is released and its reference cleared before super.onDestroy, so any later
        // pause call finds null and skips it.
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

    private void initQuestionVideo() {
        // Only the first title video is used; the list is non-empty when called from onResume, but
        // the entry itself may be null.
        ExercisesMediaResponseEntity bean = mDataBean.titleVideoList.get(0);
        if (bean == null) {
            toast("初始化题干视频出错");
            return;
        }
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mQuestionVideoView);
        // The listener and attachment happen only when configuration succeeds and flMedia is
        // bound; otherwise the new view is left unattached and only a toast shows.
        if (isSuccess && flMedia != null) {
            // Slot 1, so starting the question video pauses the other three slots.
            mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(1));
            flMedia.addView(mQuestionVideoView);
            flMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干视频出错");
        }
    }

    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> list = mDataBean.titleAudioList;
        // flMedia is nulled by the binding's unbind, so this guard also covers a call after the
        // views are gone.
        if (list == null || list.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        // Every title audio entry gets a row, and a start from any row reports slot 2.
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, list);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(2));
        View llVoice = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter);
        flMedia.addView(llVoice);
        // The cast requires flMedia's layout params to be ConstraintLayout params. Height becomes
        // WRAP_CONTENT so the box fits the audio rows.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(lp);
        flMedia.setVisibility(View.VISIBLE);
    }


    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Only the first resolution audio entry is used, and it is registered as slot 4.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);
        if (bean == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean isSuccess = ExercisesMediaPlayerHelper.configAudioPlayer(bean, mAnswerVoiceView);
        if (isSuccess && flAnswerVoice != null) {
            mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(4));
            flAnswerVoice.addView(mAnswerVoiceView);
            flAnswerVoice.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析音频出错");
        }
    }

    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        // Follows the same steps as initQuestionVideo, using the first resolution video as slot 3
        // in the answer panel's own frame.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mAnswerVideoView);
        if (isSuccess && flAnswerVideo != null) {
            mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(3));
            flAnswerVideo.addView(mAnswerVideoView);
            flAnswerVideo.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析视频出错");
        }
    }

    /** @param playerConst 1 - 题干视频，2 - 题干音频，3 - 解析视频，4 - 解析音频 */
    private void pauseOtherPlayer(int playerConst) {
        // Each check pauses a player only if it exists, is playing and is not the slot that just
        // started. For example, pauseOtherPlayer(3) pauses the question video, the adapter's
        // current audio and the answer audio. For question audio, only the adapter's current
        // player is checked and paused.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && playerConst != 1) {
            mQuestionVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && playerConst != 2) {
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
