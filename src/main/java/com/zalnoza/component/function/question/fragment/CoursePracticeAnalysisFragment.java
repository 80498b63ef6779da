/*
 * Shows one practice question in analysis form: the stem, the option list, optional child-question
 * text and media, and an answer panel with the correct answer, the user's answer and the
 * resolution text, audio and video. The question arrives as a Parcelable under "bean". initData
 * fills the views and ends by building the answer panel. onResume creates the stem and child media
 * players, each at most once. Option taps and the submit button write the selection into mDataBean
 * (isSelected flags and userHistoryAnswer), then either rebuild the answer panel or ask the host
 * activity to move to the next page. Each media player gets a start listener that pauses the
 * others, and the lifecycle callbacks pause, stop and finally release them.
 */
package com.zalnoza.component.function.question.fragment;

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
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.activity.CoursePracticeAnalysisActivity;
import com.zalnoza.component.function.question.adapter.ExercisesOptionAdapter;
import com.zalnoza.component.function.question.presenter.CoursePracticeAnalysisFragmentPresenter;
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

/**
 * The host must be a CoursePracticeAnalysisActivity, because the settings flag, page navigation,
 * question-count checks and mCourseAttributeType are all read from getAttachActivity().
 */
public class CoursePracticeAnalysisFragment extends MyLazyFragment<CoursePracticeAnalysisActivity, CoursePracticeAnalysisFragmentPresenter> {

    @BindView(R.id.tv_question_position)
    TextView tvQuestionPosition;
    @BindView(R.id.tv_question_type)
    RTextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    /**
     * Holds either the stem video or the stem audio list, never both, because onResume picks one
     * of them with an else-if.
     */
    @BindView(R.id.fl_media)
    FrameLayout flMedia;
    /**
     * Holds only the answer panel inflated by showAnswerKey, which empties it first. onResume
     * reads its child count to tell whether the panel has already been built.
     */
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    /**
     * Groups the child-question views. It is made visible only for SHARE_OPTION and SHARE_QUESTION
     * types.
     */
    @BindView(R.id.group_child)
    Group groupChild;
    @BindView(R.id.tv_child_position)
    TextView tvChildPosition;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    @BindView(R.id.fl_child_media)
    FrameLayout flChildMedia;
    /**
     * Shown only for questions that are not single-choice, and hidden again each time the answer
     * panel is built.
     */
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;

    /**
     * Null until initData reads it from the arguments. The option items' isSelected, rightFlag and
     * isShowAnswer flags carry the selection and display state that the adapter and showAnswerKey
     * read.
     */
    private ExercisesResponseEntity mDataBean;
    private ExercisesOptionAdapter mAdapter;

    /**
     * 选中答案
     **/
    private int isSelectedAnswer = 0;


    /**
     * Becomes true after a single-choice tap, and in multi-select mode stays true while the ticked
     * count is above zero.
     */
    private boolean isSelectedOption;

    /**
     * 播放器容器
     */
    private AliVideoView mQuestionVideoView;//大题视频
    private AliVideoView mAnswerVideoView;//解析视频
    private AliVideoView mChildQuestionVideoView;//小题视频
    private AreaAudioAdapter mQuestionAreaAudioAdapter;//大题音频Adapter
    private AreaAudioAdapter mChildQuestionAreaAudioAdapter;//小题音频Adapter
    private AliAnswerVoiceView mAnswerAudioView;//解析音频

    /**
     * Each flag starts true and is cleared the first time onResume tries to create that media, so
     * a player is set up at most once per fragment instance.
     */
    private boolean isCreateQuestionVideo = true, isCreateQuestionAudio = true,
            isCreateChildQuestionVideo = true, isCreateChildQuestionAudio = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_practice;
    }

    @Override
    protected CoursePracticeAnalysisFragmentPresenter bindPresenter() {
        return new CoursePracticeAnalysisFragmentPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Missing arguments or a missing bean only raise a toast. mDataBean then stays null and
        // the views stay empty.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        if (mDataBean == null) {
            toast("初始化试题失败");
            return;
        }
        // Single-choice questions are answered on the tap itself, so only multi-select needs the
        // submit button.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        //初始化试题类型
        tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // With position 3 of 10 this gives "第3/10题". startIndex 1 skips "第", and endIndex becomes
        // 1 + length("3") = 2, so only "3" is enlarged and coloured. For position 12, endIndex is
        // 3 and "12" is covered.
        String text = "第" + mDataBean.currentQuestionPosition + "/" + mDataBean.currentQuestionCount + "题";
        int startIndex = 1;
        int endIndex = String.valueOf(mDataBean.currentQuestionPosition).length() + startIndex;
        tvQuestionPosition.setText(SpanStringHelper.setTextSizeAndColor(text, startIndex, endIndex,
                getResources().getDimensionPixelOffset(R.dimen.sp_px_18), getResources().getColor(R.color.main_color)));
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        // Shared question types also show the child question's own position and HTML title in the
        // child group.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        // Because the panel is built right away, every option gets isShowAnswer set and the submit
        // button made visible above is hidden again.
        showAnswerKey();
    }


    /**
     * Packs the question under "bean" and the given position under "POSITION". initData reads the
     * bean back from these arguments.
     */
    public static CoursePracticeAnalysisFragment getInstance(ExercisesResponseEntity mDataBean, int position) {
        CoursePracticeAnalysisFragment fragment = new CoursePracticeAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", mDataBean);
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @OnClick(R.id.tv_submit_option)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_option:
                // Submitting does nothing without data, without options, or while no option is
                // ticked, as tracked by isSelectedAnswer.
                if (mDataBean == null || mDataBean.optionList == null || mDataBean.optionList.size() == 0 || isSelectedAnswer <= 0) {
                    return;
                }

                StringBuilder stringBuilder = new StringBuilder();
                List<Integer> correctAnswerPositionList = new ArrayList<>();
                List<Integer> selectAnswerPositionList = new ArrayList<>();
                // Both index lists are filled in ascending order in one pass. Equality of the
                // lists therefore means the ticked set matches the right set exactly.
                for (int i = 0; i < mDataBean.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean itemBean = mDataBean.optionList.get(i);
                    if (itemBean.isSelected) {
                        stringBuilder.append(i).append(",");
                        selectAnswerPositionList.add(i);
                    }
                    if (itemBean.rightFlag) {
                        correctAnswerPositionList.add(i);
                    }
                }
                //是否回答正确
                boolean isCorrect = correctAnswerPositionList.equals(selectAnswerPositionList);
                // Ticked indices 0 and 2 build "0,2,". Dropping the last character stores "0,2".
                // The guard above makes sure at least one index was appended, so the builder is
                // never empty here.
                String userHistoryAnswer = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                mDataBean.userHistoryAnswer = userHistoryAnswer;
                // The activity moves on only when the setting flag is on, the answer is right,
                // there is more than one question, and this is not the last one. In every other
                // case the answer panel is shown in place.
                if (!getAttachActivity().getSettingFlag() || !isCorrect || getAttachActivity().hasOnlyOneQuestion() || getAttachActivity().lastQuestionFlag()) {
                    showAnswerKey();
                    mAdapter.notifyDataSetChanged();
                } else {
                    getAttachActivity().goToNextPage();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //禁止滑动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Both scroll directions are disabled, so the option list never scrolls on its own.
        rvOption.setLayoutManager(linearLayoutManager);
        // The adapter gets its options later, in initData, through setList(mDataBean).
        mAdapter = new ExercisesOptionAdapter(R.layout.item_exercises_option);
        rvOption.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored when initData failed to load a question.
                if (mDataBean == null) {
                    return;
                }
                // Single choice: the tapped option becomes the only selected one. Its rightFlag
                // decides correctness, and its index is stored as userHistoryAnswer; for example,
                // tapping the third option stores "2".
                if (mDataBean.singleFlag) {
                    int localPosition = 0;
                    boolean correctAnswer = false;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            optionListBean.isSelected = true;
                            correctAnswer = optionListBean.rightFlag;
                            localPosition = i;
                        } else {
                            optionListBean.isSelected = false;
                        }
                    }

                    mDataBean.userHistoryAnswer = String.valueOf(localPosition);
                    // Same rule as on submit: advance only with the setting flag on, a right
                    // answer, more than one question, and not the last question. Otherwise the
                    // answer panel is rebuilt.
                    if (!getAttachActivity().getSettingFlag() || !correctAnswer || getAttachActivity().hasOnlyOneQuestion() || getAttachActivity().lastQuestionFlag()) {
                        showAnswerKey();
                    } else {
                        getAttachActivity().goToNextPage();
                    }
                    //是否允许提交答案
                    isSelectedOption = true;
                } else {
                    // Multi-select: each tap toggles the option and moves isSelectedAnswer up or
                    // down by one. The submit button reads that counter.
                    ExercisesResponseEntity.OptionListBean itemBeanList = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (itemBeanList.isSelected) {
                        itemBeanList.isSelected = false;
                        --isSelectedAnswer;
                    } else {
                        itemBeanList.isSelected = true;
                        ++isSelectedAnswer;
                    }
                    isSelectedOption = isSelectedAnswer > 0;
                }
                // Refreshes the whole list so the selection marks, and any isShowAnswer changes
                // from showAnswerKey, are redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 展示答案和解析
     */
    private void showAnswerKey() {
        // This method can run several times, from initData, option taps, submit and onResume. Each
        // run inflates a fresh panel, so the previous panel's answer players are released and its
        // views removed first.
        releaseAnswerPlayers();
        flAnswerContainer.removeAllViews();
        // One pass collects the right indices and the selected indices, and marks every option
        // isShowAnswer so the adapter can draw the key. With right {1} and selected {1},
        // answerRight is true; with selected {1, 3}, it is false.
        List<Integer> objectAnswer = new ArrayList<>();
        List<Integer> userAnswer = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean itemBeanList = mDataBean.optionList.get(i);
            if (itemBeanList.rightFlag) {
                objectAnswer.add(i);
            }
            if (itemBeanList.isSelected) {
                userAnswer.add(i);
            }
            itemBeanList.isShowAnswer = true;
        }
        boolean answerRight = objectAnswer.equals(userAnswer);
        // The panel is inflated without a parent; layout params are set just before it is added to
        // flAnswerContainer.
        View convertView = View.inflate(getAttachActivity(), R.layout.layout_exercises_answer, null);

        RTextView mTvPutRight = (RTextView) convertView.findViewById(R.id.tv_put_right);
        mTvPutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared question types report the parent question's id; other types report their
                // own questionId.
                int id = (mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION
                        || mDataBean.questionType == QuestionTypeConst.SHARE_OPTION) ? mDataBean.parentQuestionId : mDataBean.questionId;
                // Passes 5 when the activity's mCourseAttributeType is 1, otherwise 6.
                new RedressQuestionsDialog(getActivity(), getAttachActivity().mCourseAttributeType == 1 ?
                        5 : 6, id).build().show();
            }
        });

        TextView mTvAnswerCorrect = (TextView) convertView.findViewById(R.id.tv_answer_correct);
        TextView mTvRightAnswer = (TextView) convertView.findViewById(R.id.tv_right_answer);
        TextView mTvMyAnswer = (TextView) convertView.findViewById(R.id.tv_my_answer);

        mTvAnswerCorrect.setText(answerRight ? "回答正确" : "回答错误");
        mTvAnswerCorrect.setTextColor(answerRight ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color));
        mTvAnswerCorrect.setCompoundDrawablesWithIntrinsicBounds(answerRight ? R.drawable.ic_answer_right : R.drawable.ic_answer_wrong, 0, 0, 0);

        // Each line is a label followed by the index list as converted by
        // ConvertUtils.numToLetter.
        String rightAnswer = "正确答案:\t\t\t" + ConvertUtils.numToLetter(objectAnswer);
        String myAnswer = "我的答案:\t\t\t" + ConvertUtils.numToLetter(userAnswer);

        // The label "正确答案:" plus three tabs is eight characters, so offset 7 starts at the last
        // tab and the colour runs to the end over the answer text. The same offset fits the
        // equally long "我的答案:" label below.
        mTvRightAnswer.setText(SpanStringHelper.setTextColor(rightAnswer, 7, rightAnswer.length(), getResources().getColor(R.color.main_color)));

        mTvMyAnswer.setText(SpanStringHelper.setTextColor(myAnswer, 7, myAnswer.length(), answerRight ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color)));

        //提交答案按钮隐藏
        if (tvSubmitOption != null && tvSubmitOption.getVisibility() == View.VISIBLE) {
            // Once the key is visible, submitting again is not offered.
            tvSubmitOption.setVisibility(View.GONE);
        }
        //初始化文字
        if (!TextUtils.isEmpty(mDataBean.questionHtmlResolution)) {
            HtmlTextView mTvAnswerText = (HtmlTextView) convertView.findViewById(R.id.tv_answer_text);
            mTvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), mTvAnswerText, mDataBean.questionHtmlResolution, new ClickableTableSpanImpl());
        }
        //初始化三级文字
        if (mDataBean.thirdLevelResolutionList != null && mDataBean.thirdLevelResolutionList.size() > 0) {
            HtmlTextView mTvAnswerText = (HtmlTextView) convertView.findViewById(R.id.tv_third_answer_text);
            Group mGroupTxt = (Group) convertView.findViewById(R.id.group_third_answer_key);
            mGroupTxt.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // Each third-level resolution is appended followed by a newline, and the joined text
            // is rendered as one HTML block.
            for (ExercisesResponseEntity.QuestionResolutionBean itemBean : mDataBean.thirdLevelResolutionList) {
                builder.append(itemBean.resolutionContent).append("\n");
            }
            ExamHelper.configHtmlTextView(getAttachActivity(), mTvAnswerText, builder.toString(), new ClickableTableSpanImpl());
        }
        //初始化解析音频
        if (mPresenter.isHasAnswerAudio(mDataBean)) {
            // The audio and video sections stay hidden in the layout unless the presenter reports
            // such media for this question.
            FrameLayout mFlAnswerVoice = (FrameLayout) convertView.findViewById(R.id.fl_answer_audio);
            Group mGroupAudio = (Group) convertView.findViewById(R.id.group_audio_answer_key);
            mGroupAudio.setVisibility(View.VISIBLE);
            initAnswerVoice(mFlAnswerVoice);
        }
        //初始化视频
        if (mPresenter.isHasAnswerVideo(mDataBean)) {
            FrameLayout mFlAnswerVideo = (FrameLayout) convertView.findViewById(R.id.fl_answer_video);
            Group mGroupVideo = (Group) convertView.findViewById(R.id.group_video_answer_key);
            mGroupVideo.setVisibility(View.VISIBLE);
            initAnswerVideo(mFlAnswerVideo);
        }
        //添加到答案容器
        convertView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container is emptied at the top of this method, so after this add it holds exactly
        // one panel.
        flAnswerContainer.addView(convertView);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化大题视频
     */
    private void initQuestionVideo() {
        // Shared question types take the stem video from the parent's list, because their own
        // titleVideoList belongs to the child question.
        List<ExercisesMediaResponseEntity> mBeanList = (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) ?
                mDataBean.parentTitleVideoList : mDataBean.titleVideoList;
        // Only the first entry is played. A null first entry shows an error toast and leaves
        // flMedia untouched.
        ExercisesMediaResponseEntity bean = mBeanList.get(0);
        if (bean == null) {
            toast("初始化题干视频出错");
            return;
        }
        // The player view is created and configured before the container check, so on failure it
        // is kept in the field but never added to a layout.
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mQuestionVideoView);
        if (!isSuccess || flMedia == null) {
            toast("初始化题干视频出错");
            return;
        }

        // Starting this player pauses every other playing player except itself.
        mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO));
        flMedia.addView(mQuestionVideoView);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化小题视频
     */
    private void initChildQuestionVideo() {
        // For the child question the own titleVideoList is used, which is the counterpart of the
        // parent list used by initQuestionVideo.
        ExercisesMediaResponseEntity bean = mDataBean.titleVideoList.get(0);
        if (bean == null) {
            toast("初始化子试题视频出错");
            return;
        }
        mChildQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mChildQuestionVideoView);
        if (!isSuccess || flChildMedia == null) {
            toast("初始化子试题视频出错");
            return;
        }
        mChildQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.CHILD_QUESTION_VIDEO));
        flChildMedia.addView(mChildQuestionVideoView);
        flChildMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化大题音频
     */
    private void initQuestionAudio() {
        // Picks the parent or own audio list by the same shared-type rule as initQuestionVideo. A
        // null or empty list raises a toast.
        List<ExercisesMediaResponseEntity> mBeanList = (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) ?
                mDataBean.parentTitleAudioList : mDataBean.titleAudioList;
        if (mBeanList == null || mBeanList.size() == 0) {
            toast("初始化题干音频出错");
            return;
        }
        if (flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        // The adapter plays the whole list. Its start listener reports QUESTION_VOICE, so starting
        // any item pauses the other players.
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, mBeanList);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));
        flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));
        // The height is switched to WRAP_CONTENT so the container grows with the audio list. The
        // cast requires flMedia's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化小题音频
     */
    private void initChildQuestionAudio() {
        // Same steps as initQuestionAudio, but the child question's own titleAudioList is always
        // used and the view goes into flChildMedia.
        List<ExercisesMediaResponseEntity> mBeanList = mDataBean.titleAudioList;
        if (mBeanList == null || mBeanList.size() == 0) {
            toast("初始化题干音频出错");
            return;
        }
        if (flChildMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        mChildQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, mBeanList);
        mChildQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.CHILD_QUESTION_AUDIO));
        flChildMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mChildQuestionAreaAudioAdapter));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flChildMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        flChildMedia.setLayoutParams(layoutParams);
        flChildMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 解析音频
     */
    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Only the first resolution audio is used. The player is added to the frame inside the
        // current answer panel, and the field is reset by releaseAnswerPlayers when that panel is
        // replaced.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);
        if (bean == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean isSuccess = ExercisesMediaPlayerHelper.configAudioPlayer(bean, mAnswerAudioView);
        if (!isSuccess || flAnswerVoice == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerAudioView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE));
        flAnswerVoice.addView(mAnswerAudioView);
        flAnswerVoice.setVisibility(View.VISIBLE);
    }


    /**
     * 解析视频
     */
    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        // Only the first resolution video is used, and it goes into the frame passed in from the
        // current answer panel.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mAnswerVideoView);
        if (!isSuccess || flAnswerVideo == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO));
        flAnswerVideo.addView(mAnswerVideoView);
        flAnswerVideo.setVisibility(View.VISIBLE);
    }


    /**
     * 暂停其他媒体
     */
    private void pauseOtherPlayer(int playerConst) {
        // Each player passes its own constant when it starts. Every other player that is currently
        // playing is paused, so at most one plays at a time. Audio adapters are checked only
        // through their current player.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && playerConst != PauseOtherPlayerConst.QUESTION_VIDEO) {
            mQuestionVideoView.pause();
        }
        if (mChildQuestionVideoView != null && mChildQuestionVideoView.isPlaying() && playerConst != PauseOtherPlayerConst.CHILD_QUESTION_VIDEO) {
            mChildQuestionVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()
                && playerConst != PauseOtherPlayerConst.QUESTION_VOICE) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaAudioAdapter != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()
                && playerConst != PauseOtherPlayerConst.CHILD_QUESTION_AUDIO) {
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && playerConst != PauseOtherPlayerConst.ANSWER_VIDEO) {
            mAnswerVideoView.pause();
        }
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying() && playerConst != PauseOtherPlayerConst.ANSWER_VOICE) {
            mAnswerAudioView.pause();
        }
    }

    /**
     * 暂停所有播放器
     */

    private void pauseAllPlayer() {

        // Pauses every playing player with no exception; unlike pauseOtherPlayer it takes no
        // constant.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            mQuestionVideoView.pause();
        }
        if (mChildQuestionVideoView != null && mChildQuestionVideoView.isPlaying()) {
            mChildQuestionVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaAudioAdapter != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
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
        // Shows the answer key on resume, unless it is already in the container, when practice
        // mode and the setting flag are on and this question already has a recorded answer. A
        // null mDataBean from a failed initData would stop at this line.
        boolean practiceMode = mPresenter.isPracticeMode() && getAttachActivity().getSettingFlag() && !TextUtils.isEmpty(mDataBean.userHistoryAnswer);
        if (practiceMode && flAnswerContainer.getChildCount() == 0) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
        }

        //可播放视频
        if (mPresenter.isHasQuestionVideo(mDataBean) && isCreateQuestionVideo) {
            // The flag is cleared before initialising, so a failed setup is not retried on later
            // resumes. Because of the else-if, a question with both stem video and stem audio only
            // gets the video.
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else if (mPresenter.isHasQuestionAudio(mDataBean) && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionAudio();
        }

        // The child media follow the same once-only rule, with video again preferred over audio.
        if (mPresenter.isHasChildrenQuestionVideo(mDataBean) && isCreateChildQuestionVideo) {
            isCreateChildQuestionVideo = false;
            initChildQuestionVideo();
        }else if (mPresenter.isHasChildrenQuestionAudio(mDataBean) && isCreateChildQuestionAudio )
        {
            isCreateChildQuestionAudio = false;
            initChildQuestionAudio();
        }
        // The option list is made non-focusable on every resume.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playing single players are paused, while the audio adapters pause all of their items.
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
        super.onStop();
        // Each created player is stopped but kept, so the fragment can still use it if it comes
        // back before onDestroy.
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
        // Players are released and their fields nulled before super.onDestroy, which also keeps
        // later pauseOtherPlayer or lifecycle calls from touching released players.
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

        releaseAnswerPlayers();
        super.onDestroy();
    }

    /**
     * Releases and nulls only the two answer-panel players. showAnswerKey calls it before
     * rebuilding the panel, and onDestroy calls it during teardown.
     */
    private void releaseAnswerPlayers() {
        if (mAnswerAudioView != null) {
            mAnswerAudioView.release();
            mAnswerAudioView = null;
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
            mAnswerVideoView = null;
        }
    }
}
