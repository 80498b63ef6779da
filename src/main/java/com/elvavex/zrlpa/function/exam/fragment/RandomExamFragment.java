/*
 * Shows one exam question taken from the fragment arguments: the position counters, the HTML stem,
 * an optional child question and an option list. Tapping an option either selects just that one
 * and asks the host activity to move on, or toggles it when several answers are allowed. When the
 * arguments ask for the answer, showAnswerKey marks every option and adds a panel with the right
 * and chosen letters plus any text, voice or video analysis. Question video or audio is created on
 * the first onResume. Every player is paused in onPause, stopped in onStop and released in
 * onDestroy, and pauseOtherPlayer leaves only the one that just started running.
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
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.AnswerCardEvent;
import com.elvavex.zrlpa.function.exam.activity.RandomExamActivity;
import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;
import com.elvavex.zrlpa.function.exam.adapter.PracticeAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RandomExamFragment extends MyLazyFragment<RandomExamActivity, BasePresenter> {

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
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;
    /**
     * The question read from the arguments in initData; the option click handler, showAnswerKey
     * and the media initializers all read and change it.
     */
    private ExercisesResponseEntity mDataBean;
    private PracticeAdapter mAdapter;
    /**
     * One-shot flags, cleared before creation in onResume, so the question media views are built
     * on the first resume only and never added again when the user returns.
     */
    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;
    /**
     * Set in initData when the matching media list is non-null and has at least one entry.
     */
    private boolean isHasQuestionVideo;
    private boolean isHasQuestionVoice;
    private boolean mShowAnswerFlag;

    /**
     * 视频,语音相关View
     */
    private AliVideoView mQuestionVideoView = null;
    /**
     * Each player stays null unless its media exists, so every lifecycle method null-checks it
     * before use.
     */
    private AliVideoView mAnswerVideoView = null;
    private AliAnswerVoiceView mAnswerVoiceView = null;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam;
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
        // The "position" value stored by getInstance is also in these arguments.
        mDataBean = getArguments().getParcelable("bean");
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer");
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }
        isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
        isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;
        // Runs before mAdapter.setList, so each option already carries isShowAnswer = true when
        // the list is bound.
        if (mShowAnswerFlag) {
            showAnswerKey();
        }
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        //配置题干内容
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        //题型为3或4时显示子题
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(String.format("%s/%s", mDataBean.currentChildQuestionPosition, mDataBean.currentChildQuestionCount));
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }
    }

    /**
     * Packs the question, its position and the answer-display flag into the arguments that
     * initData reads back.
     */
    public static RandomExamFragment getInstance(ExercisesResponseEntity bean, int position, boolean isShowAnswer) {
        RandomExamFragment fragment = new RandomExamFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", position);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_answer_card)
    public void onViewClicked() {
        // Only posts the event; whichever subscriber listens for AnswerCardEvent decides what the
        // answer card does.
        EventBus.getDefault().post(new AnswerCardEvent());
    }


    private void initRecyclerView() {

        // Scrolling is turned off in both directions, so the option list never scrolls by itself.
        rvOption.setLayoutManager(new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mAdapter = new PracticeAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single choice: only the tapped row stays selected, e.g. tapping index 2 of four
                // options leaves options 0, 1 and 3 cleared, and the activity then moves to the
                // next question.
                if (mDataBean.singleFlag) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            bean.isSelected = true;
                        } else {
                            bean.isSelected = false;
                        }
                    }
                    getAttachActivity().switchNextPosition();

                } else {
                    // Multiple choice: the tapped option flips its own selection and the others
                    // keep theirs.
                    ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (bean.isSelected) {
                        bean.isSelected = false;
                    } else {
                        bean.isSelected = true;
                    }
                }
                // The whole list is refreshed because a single-choice tap can change several rows
                // at once.
                adapter.notifyDataSetChanged();

            }
        });




    }


    private void showAnswerKey() {


        // Both lists hold option indexes in ascending order, so equals is true only for the exact
        // same set, e.g. right [0, 2] and selected [0, 2] match, while selected [2] or nothing
        // selected shows the wrong-answer row.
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

            // Every option is flagged, whether it is right, chosen or neither, so the adapter can
            // show the key on all rows.
            bean.isShowAnswer = true;

        }


        View answerView = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrong = answerView.findViewById(R.id.tv_wrong);
        TextView tvRight = answerView.findViewById(R.id.tv_right);
        TextView tvThought = answerView.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = answerView.findViewById(R.id.tv_answer_text);
        FrameLayout mFlAnswerVoice = answerView.findViewById(R.id.fl_answer_voice);
        FrameLayout mFlAnswerVideo = answerView.findViewById(R.id.fl_answer_video);


        // The right answer line is set in both branches; the wrong line is made visible only when
        // the choice differs.
        if (rightList.equals(selectedList)) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
        } else {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(selectedList));
        }

        String questionHtmlResolution = mDataBean.questionHtmlResolution;
        boolean isHasAnswerVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasAnswerVoice = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        //若有文字解析或视频解析或有语音解析则显示此布局
        if (!TextUtils.isEmpty(questionHtmlResolution) || isHasAnswerVideo || isHasAnswerVoice) {

            tvThought.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(questionHtmlResolution)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, questionHtmlResolution, new ClickableTableSpanImpl());
        }

        // Each media initializer takes only the first entry of its list.
        if (isHasAnswerVoice) {
            initAnswerVoice(mFlAnswerVoice);
        }

        if (isHasAnswerVideo) {
            initAnswerVideo(mFlAnswerVideo);
        }


        // The panel fills the answer container before being added and shown.
        answerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(answerView);
        flAnswerContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The else-if means a question with both video and audio gets only the video. The flag is
        // cleared before init, so a failed init is not retried on later resumes.
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            //根据true/false来区分,是第一次切换还是回到此界面恢复;
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }

        // Focus is taken away from the option list each time the fragment resumes.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only players that are playing are paused; the question audio adapter pauses all of its
        // own audio.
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
        // Stopped but kept, so the same views can be used again after a restart; release happens
        // in onDestroy.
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
        // Each player is released and nulled before super.onDestroy, so later null checks skip it.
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
     * 初始化题干视频
     */
    private void initQuestionVideo() {
        // Only the first question video is used; a null entry shows an error toast and nothing is
        // added.
        ExercisesMediaResponseEntity entity = mDataBean.titleVideoList.get(0);
        if (entity == null) {
            toast("初始化题干视频出错");
            return;
        }
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        // The view is created and stored before configuration, so even if configuration fails or
        // flMedia is null the lifecycle methods still pause, stop and release it.
        boolean flag = ExercisesMediaPlayerHelper.configVideoPlayer(entity, mQuestionVideoView);
        if (!flag || flMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        // Id 1 marks the question video when it asks the other players to pause.
        mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(1));
        flMedia.addView(mQuestionVideoView);
        flMedia.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化题干音频
     */
    private void initQuestionVoice() {
        // Checked again because this method reads the list directly and also needs flMedia to
        // exist.
        List<ExercisesMediaResponseEntity> list = mDataBean.titleAudioList;
        if (list == null || list.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        // Every question audio entry goes into one adapter, which calls back with id 2 when
        // playback starts.
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, list);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(2));
        flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));

        // The media frame's height is set to wrap content so it fits the audio list; the cast
        // needs the frame's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);
        flMedia.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化解析视频
     */
    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        // Like the question video: the view is kept even if configuration fails, and id 3 is
        // passed when it starts.
        ExercisesMediaResponseEntity entity = mDataBean.resolutionVideoList.get(0);
        if (entity == null) {
            toast("初始化解析视频出错");
            return;
        }

        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean flag = ExercisesMediaPlayerHelper.configVideoPlayer(entity, mAnswerVideoView);
        if (!flag || flAnswerVideo == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(3));
        flAnswerVideo.addView(mAnswerVideoView);
        flAnswerVideo.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化解析语音
     */
    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Uses the first voice analysis entry, and id 4 is passed when it starts.
        ExercisesMediaResponseEntity entity = mDataBean.resolutionAudioList.get(0);
        if (entity == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean flag = ExercisesMediaPlayerHelper.configAudioPlayer(entity, mAnswerVoiceView);
        if (!flag || flAnswerVoice == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(4));
        flAnswerVoice.addView(mAnswerVoiceView);
        flAnswerVoice.setVisibility(View.VISIBLE);
    }

    /**
     * 暂停其他音视频播放器
     *
     * @param playerConst 当前正在播放的播放器标识
     */
    private void pauseOtherPlayer(int playerConst) {
        // Ids: 1 question video, 2 question audio, 3 answer video, 4 answer voice. For example,
        // when the answer voice starts, pauseOtherPlayer(4) pauses whichever of 1 to 3 is playing
        // and leaves the voice running.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && playerConst != 1) {
            mQuestionVideoView.pause();
        }
        // For question audio only the adapter's current player is checked and paused.
        if (mQuestionAreaAudioAdapter != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()
                && playerConst != 2) {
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
