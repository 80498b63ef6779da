/*
 * Shows one exam question taken from the fragment arguments: its number, type, HTML stem, a
 * child-question stem for shared-option and shared-question types, and a non-scrolling option list
 * where taps record selections on the question's own option objects. When the arguments ask for
 * the answer, it builds an answer panel that compares the correct and selected option indices and
 * adds any resolution text, audio and video. Question media are created lazily in onResume. Up to
 * four players (question video, question audio list, resolution video, resolution audio) are
 * coordinated so that starting one pauses the others. Players are paused in onPause, stopped in
 * onStop, and released and nulled in onDestroy.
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
import com.elvavex.zrlpa.function.exam.activity.ExamActivity;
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

/**
 * @description 考试展示主题界面
 */
public class ExamFragment extends MyLazyFragment<ExamActivity, BasePresenter> {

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
     * Read from the "isShowAnswer" argument; when true, initData builds the answer panel and marks
     * every option to display its answer state.
     */
    private boolean mShowAnswerFlag;
    /**
     * Both flags start true and are cleared the first time onResume creates the matching question
     * media, so a later resume does not add a second player to flMedia.
     */
    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;
    /**
     * Question parsed from the "bean" argument; the option click listener writes selections
     * straight into its option objects, so they persist on this bean rather than in the adapter.
     */
    private ExercisesResponseEntity mDataBean;
    private PracticeAdapter mAdapter;
    /**
     * The player fields stay null until their init method runs, which is why every lifecycle and
     * pause method null-checks each one before use.
     */
    private AliVideoView mQuestionVideoView = null;
    private AliVideoView mAnswerVideoView = null;
    private AliAnswerVoiceView mAnswerVoiceView = null;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    /**
     * Set in initData only when the list is non-null and non-empty; they stay false if initData
     * bails out early, so onResume then creates no media.
     */
    private boolean isHasQuestionVideo;
    private boolean isHasQuestionVoice;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam;
    }

    /**
     * Creates mAdapter, which initData relies on when it hands the question to the list.
     */
    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // A missing bundle, a null bean or a null option list only shows a toast, leaving the
        // views unfilled.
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
        isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
        isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;


        //如果试题要显示答案，显示答案解析
        if (mShowAnswerFlag) {
            // This runs before mAdapter.setList, so each option already carries isShowAnswer =
            // true when the adapter receives the bean.
            showAnswerKey();
        }

        // For example, question 3 of 20 renders as "3" and "/20".
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());

        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // Only the two shared types reveal the child group, with a position such as "2/5"; for any
        // other type groupChild keeps whatever visibility the layout gives it.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

    }

    /**
     * The keys written here must match the ones initData reads back from getArguments.
     */
    public static ExamFragment getInstance(ExercisesResponseEntity itemBean, int position, boolean isShowAnswer) {
        ExamFragment examFragment = new ExamFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", itemBean);
        bundle.putInt("position", position);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        examFragment.setArguments(bundle);
        return examFragment;
    }

    /**
     * Bound to tv_answer_card by ExamFragment_ViewBinding through a debounced click listener.
     */
    @OnClick(R.id.tv_answer_card)
    public void onViewClicked() {
        //显示答题卡
        EventBus.getDefault().post(new AnswerCardEvent());
    }

    /**
     * 初始化选项
     */
    private void initRecyclerView() {
        // Both scroll directions are disabled so the option list never scrolls on its own.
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
                // Single choice: tapping index 2 of four options leaves only option 2 selected and
                // clears the other three, then the activity is asked to move on to the next
                // question.
                if (mDataBean.singleFlag) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean entity = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            entity.isSelected = true;
                        } else {
                            entity.isSelected = false;
                        }
                    }
                    getAttachActivity().switchNextPosition();
                } else {
                    // Multiple choice toggles just the tapped option and leaves every other
                    // selection as it was.
                    ExercisesResponseEntity.OptionListBean entity = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (entity.isSelected) {
                        entity.isSelected = false;
                    } else {
                        entity.isSelected = true;
                    }
                }
                // A full refresh is used because a single-choice tap can change several rows at
                // once.
                adapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * 显示答案
     */
    private void showAnswerKey() {

        //正确答案
        List<Integer> rightList = new ArrayList<>();
        //已选答案
        List<Integer> selectedList = new ArrayList<>();
        // Indices are added in ascending order in both lists, so list equality means the same set
        // of options. For example, right [0, 2] with selected [0, 2] is correct, while selected
        // [2] shows the wrong line.
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
            if (optionListBean.rightFlag) {
                rightList.add(i);
            }
            if (optionListBean.isSelected) {
                selectedList.add(i);
            }
            optionListBean.isShowAnswer = true;
        }

        // The panel is inflated without a parent, which is why explicit layout params are set
        // before it is added to flAnswerContainer.
        View view = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrong = view.findViewById(R.id.tv_wrong);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvThought = view.findViewById(R.id.tv_thought);

        HtmlTextView tvThoughtText = view.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = view.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = view.findViewById(R.id.fl_answer_video);

        // The correct answer is shown in both branches. The wrong-answer line appears only when
        // the lists differ, and that includes an empty selection.
        if (rightList.equals(selectedList)) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
        } else {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(selectedList));
        }
        String htmlResolution = mDataBean.questionHtmlResolution;
        boolean isHasResolutionVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasResolutionAudio = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        // The resolution header appears if any of text, video or audio exists, even when only
        // media follow it.
        if (!TextUtils.isEmpty(htmlResolution) || isHasResolutionVideo || isHasResolutionAudio) {
            tvThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(htmlResolution)) {
            tvThoughtText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvThoughtText, htmlResolution, new ClickableTableSpanImpl());
        }
        // The init methods read only the first entry of each resolution list.
        if (isHasResolutionAudio) {
            initAnswerVoice(flAnswerVoice);
        }
        if (isHasResolutionVideo) {
            initAnswerVideo(flAnswerVideo);
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }


    /**
     * On the first resume, a question with video gets only its video. The audio branch runs when
     * there is no video, or when the video was already created on an earlier resume and audio has
     * not been created yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        //恢复试题是否有视频
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else {
            //恢复试题是否有音频
            if (isHasQuestionVoice && isCreateQuestionAudio) {
                isCreateQuestionAudio = false;
                initQuestionVoice();
            }
        }

        // The option list is kept from taking focus.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
        // Registered again on every resume, so the activity's pause request reaches this
        // fragment's players.
        getAttachActivity().setOnPauseExamListener(() -> pauseAllPlayer());
    }

    /**
     * Only players that are currently playing are paused; the question audio list is paused as a
     * whole through its adapter.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Every existing player is stopped whatever its state, and each is kept so a later resume or
     * destroy can still reach it.
     */
    @Override
    public void onStop() {
        super.onStop();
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

    /**
     * Players are released and nulled before super.onDestroy; after that, the pause helpers skip
     * them through their null checks.
     */
    @Override
    public void onDestroy() {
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
     * Only the first question video is used. The view is assigned before configuration, so even a
     * failed setup is still stopped and released by the lifecycle methods, though it is never
     * added to flMedia.
     */
    private void initQuestionVideo() {
        ExercisesMediaResponseEntity questionVideoBean = mDataBean.titleVideoList.get(0);
        if (questionVideoBean == null) {
            toast("初始化题干视频出错");
            return;
        }

        // The player is attached only when configuration succeeds and the bound flMedia still
        // exists.
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean initSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(questionVideoBean, mQuestionVideoView);
        if (initSuccess && flMedia != null) {
            // 1: 题干视频
            mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(1));
            flMedia.addView(mQuestionVideoView);
            flMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干视频出错");
        }
    }

    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> titleAudioList = mDataBean.titleAudioList;
        // Re-checks the list and flMedia because this runs from onResume, independently of
        // initData's checks.
        if (titleAudioList == null || titleAudioList.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }

        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, titleAudioList);
        // 2: 题干音频
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(2));
        View audioContainer = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter);
        flMedia.addView(audioContainer);

        // flMedia's params are cast to ConstraintLayout params, so its parent must be a
        // ConstraintLayout. Its height is switched to WRAP_CONTENT so the frame sizes to the audio
        // rows.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors initAnswerVideo for the first resolution audio and registers id 4 with
     * pauseOtherPlayer.
     */
    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        ExercisesMediaResponseEntity answerVoiceBean = mDataBean.resolutionAudioList.get(0);
        if (answerVoiceBean == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean initSuccess = ExercisesMediaPlayerHelper.configAudioPlayer(answerVoiceBean, mAnswerVoiceView);
        if (initSuccess && flAnswerVoice != null) {
            // 4: 解析音频
            mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(4));
            flAnswerVoice.addView(mAnswerVoiceView);
            flAnswerVoice.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析音频出错");
        }
    }

    /**
     * Uses the first resolution video and registers id 3 so that starting it pauses the others.
     */
    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        ExercisesMediaResponseEntity answerVideoBean = mDataBean.resolutionVideoList.get(0);
        if (answerVideoBean == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean initSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(answerVideoBean, mAnswerVideoView);
        if (initSuccess && flAnswerVideo != null) {
            // 3: 解析视频
            mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(3));
            flAnswerVideo.addView(mAnswerVideoView);
            flAnswerVideo.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析视频出错");
        }
    }

    /**
     * The ids are 1 question video, 2 question audio's current player, 3 resolution video and 4
     * resolution audio. Every playing player except the caller is paused; for example, starting
     * the resolution video (3) pauses a playing question video but leaves itself running.
     */
    private void pauseOtherPlayer(int playerConst) {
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

    /**
     * Same checks as pauseOtherPlayer with no exclusion; it is called through the activity's pause
     * listener. Unlike onPause, only the audio list's current player is paused here.
     */
    private void pauseAllPlayer() {
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            mQuestionVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying()) {
            mAnswerVoiceView.pause();
        }
    }

}
