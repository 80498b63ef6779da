/*
 * Shows one exercise question in an exam or practice flow. initData reads the parcelled question
 * and the show-answer flag from the arguments, then fills the title, the position, the option list
 * and, for shared-option or shared-question types, the child title. Option taps and the submit
 * button set isSelected on the option beans and count picks for multi-answer questions. An answer
 * is judged by comparing the list of right indices with the list of picked indices, after which
 * the host activity either moves to the next page or showAnswerKey inflates the answer panel with
 * results, resolutions and answer media. onResume creates the question and child media players at
 * most once each, and every start listener calls pauseOtherPlayer so only one player keeps
 * running; onPause, onStop and onDestroy pause, stop and then release every player that was
 * created.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.adapter.ExercisesOptionAdapter;
import com.zalnoza.component.function.question.presenter.ExercisesFragmentPresenter;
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
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.helper.SpanStringHelper;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity type gives access to host navigation, settings and recording (goToNextPage,
 * getSettingFlag, getFromType, submitExercisesRecord), and the presenter answers the mode and
 * media questions such as isPracticeMode and isHasQuestionVideo.
 */
public class ExercisesFragment extends MyLazyFragment<ExercisesActivity, ExercisesFragmentPresenter> {

    @BindView(R.id.tv_favorite_inner)
    RTextView tvFavoriteInner;

    @BindView(R.id.rv_option)
    RecyclerView rvOption;

    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;

    @BindView(R.id.tv_question_type)
    RTextView tvQuestionType;

    @BindView(R.id.tv_question_position)
    TextView tvQuestionPosition;

    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;

    @BindView(R.id.cv_media)
    CardView cvMedia;

    @BindView(R.id.cv_child_media)
    FrameLayout cvChildMedia;

    @BindView(R.id.tv_answer_card)
    RTextView tvAnswerCard;

    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;

    @BindView(R.id.group_child)
    Group groupChild;

    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;

    @BindView(R.id.tv_child_position)
    TextView tvChildPosition;

    /**
     * Built in initRecyclerView and filled in initData through setList, so initView has to run
     * before initData uses it.
     */
    private ExercisesOptionAdapter mAdapter;

    /**
     * Null when the arguments are missing or unreadable. userHistoryAnswer on it holds the latest
     * answer as option indices, for example "2" or "1,3".
     */
    private ExercisesResponseEntity mDataBean;
    //选择了多少个答案
    private int isSelectedAnswer = 0;
    /**
     * Becomes true from the argument, from a recorded practice answer, or inside showAnswerKey.
     * Once set, it blocks single-choice taps and the answer reshow in onResume.
     */
    private boolean mShowAnswerFlag;
    //判断是否创建题干视频
    private boolean isCreateQuestionVideo = true;
    //判断是否创建题干音频
    private boolean isCreateQuestionAudio = true;
    //判断是否创建子题题干视频
    private boolean isCreateChildQuestionVideo = true;
    //判断是否创建子题题干音频
    private boolean isCreateChildQuestionAudio = true;

    //题目区域
    private AliVideoView mQuestionVideoView;
    /**
     * Owns the stem audio players, so pausing, stopping and releasing them all goes through this
     * adapter rather than through a single view.
     */
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    //子题区域
    private AliVideoView mChildQuestionVideoView;
    private AreaAudioAdapter mChildQuestionAreaAudioAdapter;
    //答疑区域
    private AliAnswerVoiceView mAnswerAudioView;
    //是否选择了选项
    private boolean isSelectedOption;
    /**
     * Created by initAnswerVideo only when showAnswerKey finds a resolution video. It stays null
     * otherwise, which the pause, stop and release code checks.
     */
    private AliVideoView mAnswerVideoView;

    @Override
    protected ExercisesFragmentPresenter bindPresenter() {
        return new ExercisesFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // With no arguments there is no question. The method toasts and stops, leaving mDataBean
        // null, which the click handlers check before doing anything.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer", false);
        if (mDataBean == null) {
            toast("初始化试题失败");
            return;
        }
        // The submit button is only touched in practice mode when answers are not yet shown.
        // Single-choice questions hide it because a tap submits at once, and multi-choice
        // questions show it.
        if (!mShowAnswerFlag) {
            if (mPresenter.isPracticeMode()) {
                tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
            }
        }
        //设置题目类型
        tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // For question 12 of 50 this builds "第12/50题". The span runs from offset 1 to
        // length("12")+1 = 3, so only "12" gets the larger size and the main colour.
        String position = "第" + mDataBean.currentQuestionPosition + "/" + mDataBean.currentQuestionCount + "题";
        tvQuestionPosition.setText(SpanStringHelper.setTextSizeAndColor(position, 1, String.valueOf(mDataBean.currentQuestionPosition).length() + 1,
                getResources().getDimensionPixelOffset(R.dimen.sp_px_18), getResources().getColor(R.color.main_color)));

        // Exam (non-practice) mode shows the answer card, and also the favorite button unless
        // belongType is 4. setFavorite runs after that visibility change because it does nothing
        // while the icon is GONE.
        if (!mPresenter.isPracticeMode()) {
            tvAnswerCard.setVisibility(View.VISIBLE);
            if (getAttachActivity().getBelongType() != 4)
                tvFavoriteInner.setVisibility(View.VISIBLE);
            setFavorite(mDataBean.collectFlag);
        }

        //设置试题标题
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);

        //设置下级试题
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION
                || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        //如果已有作答记录，则显示答案
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer) &&
                mPresenter.isPracticeMode() && TextUtils.isEmpty(getAttachActivity().getFromType())) {
            mShowAnswerFlag = true;
        }
        //如果为答案模式，显示答案
        if (mShowAnswerFlag) {
            showAnswerKey();
        }

        // Counting the flags that are already set keeps isSelectedAnswer in line with selections
        // restored with the bean, which the submit guard and the toggle arithmetic depend on. The
        // count is skipped for single-choice questions, which never use it, and in answer mode,
        // where showAnswerKey hides the submit button.
        if (mShowAnswerFlag || mDataBean.singleFlag) return;
        //设置是否选过答案
        for (ExercisesResponseEntity.OptionListBean optionListBean : mDataBean.optionList) {
            if (optionListBean.isSelected) {
                isSelectedAnswer++;
            }
        }
    }

    /**
     * The "bean" and "isShowAnswer" keys must match the ones initData reads.
     */
    public static ExercisesFragment getInstance(ExercisesResponseEntity entity, boolean isShowAnswer) {
        ExercisesFragment fragment = new ExercisesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", entity);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_favorite_inner, R.id.tv_submit_option, R.id.tv_answer_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_favorite_inner://收藏
                // A repeat tap inside the window given by 200 is dropped, so one tap cannot send
                // the favorite action twice.
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                getAttachActivity().collectAction(tvFavoriteInner);
                break;
            case R.id.tv_submit_option://提交答案
                // Submitting needs a non-empty option list and at least one counted pick;
                // otherwise the tap is ignored.
                if (mDataBean == null || mDataBean.optionList == null || mDataBean.optionList.size() == 0 || isSelectedAnswer <= 0)
                    return;
                StringBuilder question = new StringBuilder();
                List<Integer> rightAnswer = new ArrayList<>();
                List<Integer> userAnswer = new ArrayList<>();
                // Walks the options in index order, collecting the picked indices both as text and
                // as a list, and the right indices as a list. For example, four options with 1 and
                // 3 picked give "1,3," and [1, 3].
                for (int i = 0; i < mDataBean.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean option = mDataBean.optionList.get(i);
                    if (option.isSelected) {
                        question.append(i);
                        question.append(",");
                        userAnswer.add(i);
                    }
                    if (option.rightFlag) {
                        rightAnswer.add(i);
                    }
                }
                //判断是否答对
                boolean isRight = rightAnswer.equals(userAnswer);
                // Drops the trailing comma, turning "1,3," into "1,3". This relies on at least one
                // pick, which the guard checks through isSelectedAnswer.
                String userQuestion = question.toString().substring(0, question.length() - 1);
                mDataBean.userHistoryAnswer = userQuestion;
                //考试，收藏，错题不自动进行下一题
                if (getAttachActivity().getSettingFlag() && isRight && TextUtils.isEmpty(getAttachActivity().getFromType())
                        && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                    getAttachActivity().goToNextPage();
                } else {
                    showAnswerKey();
                    mAdapter.notifyDataSetChanged();
                }
                // The record is sent on both paths, after any page change has been asked for.
                getAttachActivity().submitExercisesRecord(isRight, userQuestion, mDataBean.questionId);
                break;
            case R.id.tv_answer_card://答题卡
                getAttachActivity().showAnswerCardDialog();
                break;
        }
    }

    /**
     * Does nothing when the view is not bound or is GONE, so callers can pass the flag in any
     * mode.
     */
    public void setFavorite(boolean collectFlag) {
        if (tvFavoriteInner == null || tvFavoriteInner.getVisibility() == View.GONE)
            return;
        if (collectFlag) {
            tvFavoriteInner.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            tvFavoriteInner.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite_cancel));
        }
    }

    private void initRecyclerView() {
        // Scrolling is turned off in both directions, so the option list itself never scrolls.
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
                if (mDataBean == null) return;
                // Single-choice: a tap marks exactly the tapped option and clears every other one.
                // Once answers are shown, taps are ignored.
                if (mDataBean.singleFlag) {
                    if (mShowAnswerFlag) return;
                    int currentPosition = 0;
                    boolean isRightAnswer = false;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            optionListBean.isSelected = true;
                            isRightAnswer = optionListBean.rightFlag;
                            currentPosition = i;
                        } else {
                            optionListBean.isSelected = false;
                        }
                    }
                    //自动提交
                    if (!mPresenter.isPracticeMode()) {
                        getAttachActivity().goToNextPage();
                    } else {
                        mDataBean.userHistoryAnswer = String.valueOf(currentPosition);
                        //考试，收藏，错题不自动进行下一题
                        if (getAttachActivity().getSettingFlag() && isRightAnswer && TextUtils.isEmpty(getAttachActivity().getFromType())
                                && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                            getAttachActivity().goToNextPage();
                        } else {
                            showAnswerKey();
                        }
                        //提交答案
                        getAttachActivity().submitExercisesRecord(isRightAnswer, String.valueOf(currentPosition), mDataBean.questionId);
                    }
                    // Marks that the user has picked something. onResume reads this to clear the
                    // choices when the exam restarts.
                    isSelectedOption = true;
                } else {
                    // Multi-choice: a tap flips the option and moves isSelectedAnswer up or down
                    // by one, so the count always follows the flags set through taps.
                    ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (optionListBean.isSelected) {
                        optionListBean.isSelected = false;
                        isSelectedAnswer--;
                    } else {
                        optionListBean.isSelected = true;
                        isSelectedAnswer++;
                    }
                    isSelectedOption = isSelectedAnswer > 0;
                }
                // The whole list is redrawn because a single-choice tap can change every row.
                adapter.notifyDataSetChanged();
            }
        });
    }

    //查看答案
    private void showAnswerKey() {
        // Set before anything else so single-choice taps and onResume treat the page as answered
        // from here on.
        mShowAnswerFlag = true;
        List<Integer> rightOptions = new ArrayList<>();
        List<Integer> myOptions = new ArrayList<>();
        // Marks every option with isShowAnswer so the adapter can draw answer state, and collects
        // the right and picked indices in ascending order.
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean option = mDataBean.optionList.get(i);
            if (option.rightFlag) {
                rightOptions.add(i);
            }
            if (option.isSelected) {
                myOptions.add(i);
            }
            option.isShowAnswer = true;
        }

        // The panel is inflated fresh on each call and appended to flAnswerContainer at the end of
        // the method.
        View view = View.inflate(getAttachActivity(), R.layout.layout_exercises_answer, null);
        //点击纠正试题
        RTextView tvPutRight = view.findViewById(R.id.tv_put_right);
        // The correction entry starts hidden. Its listener reports the parent question id for the
        // shared types and the question's own id for every other type.
        tvPutRight.setVisibility(View.GONE);
        tvPutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int questionId = mDataBean.questionType != QuestionTypeConst.SHARE_QUESTION
                        && mDataBean.questionType != QuestionTypeConst.SHARE_OPTION ?
                        mDataBean.questionId : mDataBean.parentQuestionId;
                new RedressQuestionsDialog(getActivity(), getAttachActivity().getBelongType(), questionId).build().show();
            }
        });

        //结果展示
        TextView tvCorrect = view.findViewById(R.id.tv_answer_correct);
        TextView tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        TextView tvMyAnswer = view.findViewById(R.id.tv_my_answer);
        // For belongType 102 the background is shortened to dp_px_44 and the correctness and
        // my-answer lines are hidden, so only the right answer stays visible.
        if (getAttachActivity().getBelongType() == 102) {
            View viewBg = view.findViewById(R.id.view_bg);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBg.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_px_44);
            viewBg.setLayoutParams(layoutParams);
            tvCorrect.setVisibility(View.GONE);
            tvMyAnswer.setVisibility(View.GONE);
        } else {
            // The text, the colour and the icon all follow the same list comparison that the
            // submit path uses.
            tvCorrect.setText(rightOptions.equals(myOptions) ? "回答正确" : "回答错误");
            tvCorrect.setTextColor(rightOptions.equals(myOptions) ?
                    getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color));
            tvCorrect.setCompoundDrawablesWithIntrinsicBounds(
                    rightOptions.equals(myOptions) ? R.drawable.ic_answer_right : R.drawable.ic_answer_wrong, 0, 0, 0);
            // numToLetter turns the index list into the letters shown. The colour span runs from
            // offset 7 to the end, which covers the letters added after the fixed label.
            String myAnswer = "我的答案:\t\t\t" + ConvertUtils.numToLetter(myOptions);
            tvMyAnswer.setText(SpanStringHelper.setTextColor(myAnswer, 7, myAnswer.length(),
                    rightOptions.equals(myOptions) ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color)));
        }

        String rightAnswer = "正确答案:\t\t\t" + ConvertUtils.numToLetter(rightOptions);
        tvRightAnswer.setText(SpanStringHelper.setTextColor(rightAnswer, 7, rightAnswer.length(), getResources().getColor(R.color.main_color)));

        // The answer is now fixed, so the submit button is hidden.
        if (tvSubmitOption != null && tvSubmitOption.getVisibility() == View.VISIBLE)
            tvSubmitOption.setVisibility(View.GONE);

        //结果解析
        if (!TextUtils.isEmpty(mDataBean.questionHtmlResolution)) {
            HtmlTextView tvResult = view.findViewById(R.id.tv_answer_text);
            tvResult.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvResult, mDataBean.questionHtmlResolution, new ClickableTableSpanImpl());
        }
        //如果有解析
        View viewKey = view.findViewById(R.id.view_answer_key);
        //3级解析
        if (mDataBean.thirdLevelResolutionList != null && mDataBean.thirdLevelResolutionList.size() > 0) {
            HtmlTextView tvThirdResult = view.findViewById(R.id.tv_third_answer_text);
            Group groupThird = view.findViewById(R.id.group_third_answer_key);
            groupThird.setVisibility(View.VISIBLE);
            // Third-level entries are joined one per line into a single HTML string for one text
            // view.
            StringBuilder resolution = new StringBuilder();
            for (ExercisesResponseEntity.QuestionResolutionBean questionResolutionBean : mDataBean.thirdLevelResolutionList) {
                resolution.append(questionResolutionBean.resolutionContent).append("\n");
            }
            ExamHelper.configHtmlTextView(getAttachActivity(), tvThirdResult, resolution.toString(), new ClickableTableSpanImpl());
            viewKey.setVisibility(View.VISIBLE);
        }
        //语音解析
        if (mPresenter.isHasAnswerAudio(mDataBean)) {
            FrameLayout flAnswerVoice = view.findViewById(R.id.fl_answer_audio);
            Group groupAudio = view.findViewById(R.id.group_audio_answer_key);
            groupAudio.setVisibility(View.VISIBLE);
            initAnswerVoice(flAnswerVoice);
            viewKey.setVisibility(View.VISIBLE);
        }
        //视频解析
        if (mPresenter.isHasAnswerVideo(mDataBean)) {
            CardView cvAnswerVideo = view.findViewById(R.id.cv_answer_video);
            Group groupVideo = view.findViewById(R.id.group_video_answer_key);
            groupVideo.setVisibility(View.VISIBLE);
            initAnswerVideo(cvAnswerVideo);
            viewKey.setVisibility(View.VISIBLE);
        }

        // The panel fills the answer container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    private void initQuestionVideo() {
        // Shared types take their stem media from the parent lists, while their own title lists
        // feed the child area. Only the first video is used, and a null first entry ends with a
        // toast and no view.
        List<ExercisesMediaResponseEntity> mediaResponseEntities = mDataBean.questionType == QuestionTypeConst.SHARE_OPTION
                || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION ?
                mDataBean.parentTitleVideoList : mDataBean.titleVideoList;
        ExercisesMediaResponseEntity videoBean = mediaResponseEntities.get(0);
        if (videoBean == null) {
            toast("初始化题干视频出错");
            return;
        }
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        // If configuration fails or the container is missing, only a toast appears.
        // mQuestionVideoView still holds the unattached view, so the lifecycle code pauses and
        // releases it anyway.
        if (!ExercisesMediaPlayerHelper.configVideoPlayer(videoBean, mQuestionVideoView) || cvMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        // Each start listener passes its own constant, so pauseOtherPlayer leaves the starting
        // player running.
        mQuestionVideoView.setOnStartListener(() -> {
            pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO);
        });
        cvMedia.addView(mQuestionVideoView);
        cvMedia.setVisibility(View.VISIBLE);
    }

    private void initChildQuestionVideo() {
        // The child area uses the question's own titleVideoList, and only its first entry.
        ExercisesMediaResponseEntity videoBean = mDataBean.titleVideoList.get(0);
        if (videoBean == null) {
            toast("初始化子试题视频出错");
            return;
        }
        mChildQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (!ExercisesMediaPlayerHelper.configVideoPlayer(videoBean, mChildQuestionVideoView) || cvChildMedia == null) {
            toast("初始化子试题视频出错");
            return;
        }
        mChildQuestionVideoView.setOnStartListener(() -> {
            pauseOtherPlayer(PauseOtherPlayerConst.CHILD_QUESTION_VIDEO);
        });
        cvChildMedia.addView(mChildQuestionVideoView);
        cvChildMedia.setVisibility(View.VISIBLE);
    }

    private void initQuestionAudio() {
        List<ExercisesMediaResponseEntity> mediaResponseEntities = null;
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION
                || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            mediaResponseEntities = mDataBean.parentTitleAudioList;
        } else {
            mediaResponseEntities = mDataBean.titleAudioList;
        }
        // An empty or missing audio list, or a missing container, ends with a toast. Otherwise the
        // whole list goes into one AreaAudioAdapter.
        if (mediaResponseEntities == null || mediaResponseEntities.size() == 0 || cvMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, mediaResponseEntities);
        mQuestionAreaAudioAdapter.setOnStartListener(() ->
                pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));
        View addAreaAudio = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter);
        cvMedia.addView(addAreaAudio);
        // The height is switched to WRAP_CONTENT so the container grows with the audio list; the
        // video path keeps the layout height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cvMedia.setLayoutParams(layoutParams);
        cvMedia.setVisibility(View.VISIBLE);
    }

    private void initChildQuestionAudio() {
        List<ExercisesMediaResponseEntity> mediaResponseEntities = mDataBean.titleAudioList;
        if (mediaResponseEntities == null || mediaResponseEntities.size() == 0 || cvChildMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        mChildQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, mediaResponseEntities);
        mChildQuestionAreaAudioAdapter.setOnStartListener(() ->
                pauseOtherPlayer(PauseOtherPlayerConst.CHILD_QUESTION_AUDIO));
        View addAreaAudio = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mChildQuestionAreaAudioAdapter);
        cvChildMedia.addView(addAreaAudio);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvChildMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cvChildMedia.setLayoutParams(layoutParams);
        cvChildMedia.setVisibility(View.VISIBLE);
    }

    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Called from showAnswerKey only after the presenter reports a resolution audio. Only the
        // first entry is played.
        ExercisesMediaResponseEntity responseEntity = mDataBean.resolutionAudioList.get(0);
        if (responseEntity == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        if (!ExercisesMediaPlayerHelper.configAudioPlayer(responseEntity, mAnswerAudioView) || flAnswerVoice == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerAudioView.setOnStartListener(() -> {
            pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE);
        });
        flAnswerVoice.addView(mAnswerAudioView);
        flAnswerVoice.setVisibility(View.VISIBLE);
    }

    private void initAnswerVideo(CardView cvAnswerVideo) {
        // Called from showAnswerKey only after the presenter reports a resolution video. Only the
        // first entry is used.
        ExercisesMediaResponseEntity responseEntity = mDataBean.resolutionVideoList.get(0);
        if (responseEntity == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (!ExercisesMediaPlayerHelper.configVideoPlayer(responseEntity, mAnswerVideoView) || cvAnswerVideo == null) {
            toast("初始化解析视频出错");
            return;
        }

        mAnswerVideoView.setOnStartListener(() -> {
            pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO);
        });
        cvAnswerVideo.addView(mAnswerVideoView);
        cvAnswerVideo.setVisibility(View.VISIBLE);
    }

    //1题干视频 2题干音频 3解析视频 4解析音频 5子题视频 6子题音频
    private void pauseOtherPlayer(int currentUsing) {
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && currentUsing != PauseOtherPlayerConst.QUESTION_VIDEO)
            mQuestionVideoView.pause();
        if (mChildQuestionVideoView != null && mChildQuestionVideoView.isPlaying() && currentUsing != PauseOtherPlayerConst.CHILD_QUESTION_VIDEO)
            mChildQuestionVideoView.pause();
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && currentUsing != PauseOtherPlayerConst.QUESTION_VOICE)
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && currentUsing != PauseOtherPlayerConst.CHILD_QUESTION_AUDIO)
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && currentUsing != PauseOtherPlayerConst.ANSWER_VIDEO)
            mAnswerVideoView.pause();
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying() && currentUsing != PauseOtherPlayerConst.ANSWER_VOICE)
            mAnswerAudioView.pause();
    }

    /**
     * Works like pauseOtherPlayer but with no exception. It is registered as the exam pause
     * listener in onResume.
     */
    private void pauseAllPlayer() {
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying())
            mQuestionVideoView.pause();
        if (mChildQuestionVideoView != null && mChildQuestionVideoView.isPlaying())
            mChildQuestionVideoView.pause();
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying())
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying())
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying())
            mAnswerVideoView.pause();
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying())
            mAnswerAudioView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //答题中恢复，清空以前的答案
        if (getAttachActivity().isRestartExam() && isSelectedOption) {
            for (ExercisesResponseEntity.OptionListBean optionListBean : mAdapter.getData()) {
                optionListBean.isSelected = false;
            }
            isSelectedAnswer = 0;
            mAdapter.notifyDataSetChanged();
        }
        // Shows the panel for a practice answer that was recorded without being displayed. One
        // example is a correct answer that auto-advanced, which set userHistoryAnswer but skipped
        // showAnswerKey.
        if (mPresenter.isPracticeMode() && getAttachActivity().getSettingFlag()
                && TextUtils.isEmpty(getAttachActivity().getFromType())
                && !TextUtils.isEmpty(mDataBean.userHistoryAnswer) && !mShowAnswerFlag) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
        }
        // The create flags make each player one-time across resumes. Video wins over audio because
        // both go into cvMedia.
        if (mPresenter.isHasQuestionVideo(mDataBean) && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else if (mPresenter.isHasQuestionAudio(mDataBean) && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionAudio();
        }
        // The child area follows the same rule: its video wins over its audio because both go into
        // cvChildMedia.
        if (mPresenter.isHasChildrenQuestionVideo(mDataBean) && isCreateChildQuestionVideo) {
            isCreateChildQuestionVideo = false;
            initChildQuestionVideo();
        } else if (mPresenter.isHasChildrenQuestionAudio(mDataBean) && isCreateChildQuestionAudio) {
            isCreateChildQuestionAudio = false;
            initChildQuestionAudio();
        }

        //RecyclerView不获取焦点
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);

        // In exam mode the listener is registered on every resume, so an exam pause from the
        // activity reaches this fragment's players.
        if (!mPresenter.isPracticeMode()) {
            getAttachActivity().setOnPauseExamListener(() -> {
                pauseAllPlayer();
            });
        }
    }

    @Override
    public void onPause() {
        // Players are only paused here. The audio adapters pause all of their players through
        // pauseAllAudio.
        super.onPause();
        //暂停播放器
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
        // Every created player is stopped, but the objects stay in place until onDestroy releases
        // them.
        super.onStop();
        //停止播放器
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
        //销毁播放器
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
