/*
 * Shows one exercise from the bundled question bean, lets the user pick options, then reveals an
 * answer panel with the correct and chosen option indexes, an answer count and any resolution
 * text, audio or video. In single-choice mode a tap reveals the key at once. In multi-choice mode
 * the key appears only when the submit button is pressed with at least one option selected. The
 * "fromType" argument decides whether the key is shown on load and which answer rows appear.
 * Question media is built in onResume, at most once. Every player is paused, stopped and released
 * along with the fragment lifecycle, and pauseOtherPlayer keeps only one playing at a time.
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
import com.elvavex.zrlpa.function.exam.activity.WrongPracticeActivity;
import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;
import com.elvavex.zrlpa.function.exam.adapter.PracticeAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;
import java.util.List;

public class WrongFragment extends MyLazyFragment<WrongPracticeActivity, BasePresenter> {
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
     * Created in initRecyclerView; initData fills it through setList, so it must exist before
     * initData runs.
     */
    private PracticeAdapter mAdapter;
    /**
     * Stays null when the arguments are missing or have no option list; every method that reads it
     * after setup assumes initData succeeded.
     */
    private ExercisesResponseEntity mDataBean;
    private String mFromType;
    /**
     * Set in initData from titleVideoList; onResume reads it to decide whether to build the
     * question video.
     */
    private boolean isHasQuestionVideo;
    private boolean isHasQuestionVoice;
    /**
     * One-shot guard: onResume runs on every return to the screen, and this keeps the question
     * video from being created twice.
     */
    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;
    /**
     * The four player references are non-null only after their init method has run, so each
     * lifecycle method null-checks them.
     */
    private AliVideoView mQuestionVideoView = null;
    private AliVideoView mAnswerVideoView = null;
    private AliAnswerVoiceView mAnswerVoiceView = null;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    /**
     * Counts the options currently selected in multi-choice mode, going up and down as rows are
     * toggled; submit does nothing while it is 0.
     */
    private int isSelectedAnswer = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initView() {
        // Without arguments mFromType stays null.
        if (getArguments() != null) {
            mFromType = getArguments().getString("fromType");
        }
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // On failure the fragment shows only an error toast and every view keeps its layout
        // defaults.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }
        //是否有题干视频
        isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
        //是否有题干音频
        isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;
        // Single-choice questions reveal the key on tap, so they need no submit button.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // Shared-option and shared-question types also show the sub-question as "position/count",
        // e.g. "2/5", together with its own HTML title.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        // TYPE1 and TYPE3 show the key as soon as the question loads; any other type waits for the
        // user's answer.
        if (!TextUtils.isEmpty(mFromType) && (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3"))) {
            showAnswerKey();
        }
    }

    /**
     * The bundle keys written here are the ones initView and initData read back.
     */
    public static WrongFragment getInstance(ExercisesResponseEntity bean, int position, String fromType) {
        WrongFragment practiceFragment = new WrongFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", position);
        bundle.putString("fromType", fromType);
        practiceFragment.setArguments(bundle);
        return practiceFragment;
    }

    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        if (mDataBean == null || mDataBean.optionList == null) {
            return;
        }
        // Redrawing the list after showAnswerKey lets each row pick up its isShowAnswer flag.
        if (isSelectedAnswer > 0) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化选项RecyclerView
     */
    private void initRecyclerView() {
        // Both scroll directions are disabled, so rvOption never scrolls on its own.
        rvOption.setLayoutManager(
                new LinearLayoutManager(getAttachActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止RecyclerView 垂直滑动
                        return false;
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        //禁止RecyclerView 水平滑动
                        return false;
                    }
                }
        );
        mAdapter = new PracticeAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single mode leaves exactly one option selected: tapping index 2 of four options
                // sets only item 2 and clears the other three, then reveals the key.
                if (mDataBean.singleFlag) {
                    //单选模式
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean itemData = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            itemData.isSelected = true;
                        } else {
                            itemData.isSelected = false;
                        }
                    }
                    //显示正确答案
                    showAnswerKey();
                } else {
                    //多选模式
                    ExercisesResponseEntity.OptionListBean itemData = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    // Toggling keeps isSelectedAnswer equal to the number of selected rows:
                    // selecting A and C gives 2, and deselecting C brings it back to 1.
                    if (itemData.isSelected) {
                        itemData.isSelected = false;
                        isSelectedAnswer--;
                    } else {
                        itemData.isSelected = true;
                        isSelectedAnswer++;
                    }
                }
                // Redraws every row, because a single-mode tap changes the selection state of all
                // options.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示答案
     */
    private void showAnswerKey() {
        // The key is revealed once; later calls leave the existing answer panel as it is.
        if (flAnswerContainer.getChildCount() > 0) {
            return;
        }
        // rightIndexes holds the positions flagged rightFlag, and wrongIndexes holds the positions
        // the user selected. With four options, B and D correct and only B chosen, they are [1, 3]
        // and [1]. Both lists are filled in ascending index order.
        List<Integer> rightIndexes = new ArrayList<>();
        List<Integer> wrongIndexes = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean itemData = mDataBean.optionList.get(i);
            if (itemData.rightFlag) {
                rightIndexes.add(i);
            }
            if (itemData.isSelected) {
                wrongIndexes.add(i);
            }
            //标志为显示答案
            itemData.isShowAnswer = true;
        }

        //初始化答案布局
        View part_answer = View.inflate(getAttachActivity(), R.layout.layout_wrong_answer, null);
        TextView tvWrong = part_answer.findViewById(R.id.tv_wrong);
        TextView tvRight = part_answer.findViewById(R.id.tv_right);
        TextView tvText = part_answer.findViewById(R.id.tv_text);
        TextView tvStatistics = part_answer.findViewById(R.id.tv_statistics);
        TextView tvThought = part_answer.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = part_answer.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = part_answer.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = part_answer.findViewById(R.id.fl_answer_video);

        // TYPE1 shows only the correct answer, and TYPE3 always shows both rows. TYPE2 adds the
        // wrong row only when the selection differs from the correct set; in the example above [1,
        // 3] does not equal [1], so it does.
        if (mFromType.equals("INTENT_FROM_TYPE1")) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexes));
        } else if (mFromType.equals("INTENT_FROM_TYPE2")) {
            // List.equals compares element by element in order; this works as a set comparison
            // because both lists are built in ascending index order.
            if (rightIndexes.equals(wrongIndexes)) {
                tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexes));
            } else {
                tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexes));
                tvWrong.setVisibility(View.VISIBLE);
                tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(wrongIndexes));
            }
        } else if (mFromType.equals("INTENT_FROM_TYPE3")) {
            tvWrong.setVisibility(View.VISIBLE);
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexes));
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(wrongIndexes));
        }
        tvRight.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.VISIBLE);
        //错误统计
        tvStatistics.setVisibility(View.VISIBLE);
        // Total attempts are wrong plus right: 7 wrong and 13 right give "20" attempts with "7"
        // wrong.
        tvStatistics.setText("共被作答" + (mDataBean.answerWrongNum + mDataBean.answerRightNum) + "次，答错" + mDataBean.answerWrongNum + "次");

        //处理交卷按钮
        if (tvSubmitOption.getVisibility() == View.VISIBLE)
            tvSubmitOption.setVisibility(View.GONE);

        //处理解析
        String htmlResolution = mDataBean.questionHtmlResolution;
        // The resolution heading shows if any one of text, video or audio exists, and each part
        // below is then added on its own.
        boolean isHasResolutionVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasResolutionAudio = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        if (!TextUtils.isEmpty(htmlResolution) || isHasResolutionVideo || isHasResolutionAudio) {
            tvThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(htmlResolution)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, htmlResolution, new ClickableTableSpanImpl());
        }

        // The answer players are created together with the panel, so the guard at the top of this
        // method also keeps them from being built twice.
        if (isHasResolutionAudio) {
            initAnswerVoice(flAnswerVoice);
        }
        if (isHasResolutionVideo) {
            initAnswerVideo(flAnswerVideo);
        }
        //填充答案
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        part_answer.setLayoutParams(params);
        // Once this child is added, getChildCount() is above 0 and later calls return at the
        // guard.
        flAnswerContainer.addView(part_answer);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The else-if means that when a question has both a title video and title audio, only the
        // video is built.
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        } else if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }
        // Focus is turned off on the option list every time the fragment resumes.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only players that are actually playing leaves idle ones untouched; onStop then
        // stops all of them unconditionally.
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
        // Each player is released and its field set to null before super.onDestroy, so later null
        // checks skip it.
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
        // Only the first title video is used. If configuration fails, the view stays in the field
        // but is never added to flMedia.
        ExercisesMediaResponseEntity bean = mDataBean.titleVideoList.get(0);
        if (bean == null) {
            toast("初始化题干视频出错");
            return;
        }
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (!ExercisesMediaPlayerHelper.configVideoPlayer(bean, mQuestionVideoView) || flMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        // Identifies itself as player 1, so pauseOtherPlayer pauses every other player but this
        // one.
        mQuestionVideoView.setOnStartListener(() -> {
            //暂停其他播放器
            pauseOtherPlayer(1);
        });
        flMedia.addView(mQuestionVideoView);
        flMedia.setVisibility(View.VISIBLE);
    }

    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> dataList = mDataBean.titleAudioList;
        if (dataList == null || dataList.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        // Plays the whole title audio list; its start listener reports as player 2.
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, dataList);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> {
            //暂停其他播放器
            pauseOtherPlayer(2);
        });
        flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));
        //修改FrameLayout高度为wrapContent
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(params);
        flMedia.setVisibility(View.VISIBLE);
    }

    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Only the first resolution audio is used, and it reports as player 4.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);
        if (bean == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        if (!ExercisesMediaPlayerHelper.configAudioPlayer(bean, mAnswerVoiceView) || flAnswerVoice == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView.setOnStartListener(() -> {
            //暂停其他播放器
            pauseOtherPlayer(4);
        });
        flAnswerVoice.addView(mAnswerVoiceView);
        flAnswerVoice.setVisibility(View.VISIBLE);
    }

    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        // Only the first resolution video is used, and it reports as player 3.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (!ExercisesMediaPlayerHelper.configVideoPlayer(bean, mAnswerVideoView) || flAnswerVideo == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView.setOnStartListener(() -> {
            //暂停其他播放器
            pauseOtherPlayer(3);
        });
        flAnswerVideo.addView(mAnswerVideoView);
        flAnswerVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Ids: 1 question video, 2 question audio (the adapter's current player), 3 answer video, 4
     * answer voice. Each playing player whose id differs from playerConst is paused; e.g.
     * pauseOtherPlayer(3) pauses a running question video and leaves the answer video alone.
     */
    private void pauseOtherPlayer(int playerConst) {
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            if (playerConst != 1) {
                mQuestionVideoView.pause();
            }
        }
        if (mQuestionAreaAudioAdapter != null) {
            if (mQuestionAreaAudioAdapter.getCurrentPlayer() != null && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
                if (playerConst != 2) {
                    mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
                }
            }
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            if (playerConst != 3) {
                mAnswerVideoView.pause();
            }
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying()) {
            if (playerConst != 4) {
                mAnswerVoiceView.pause();
            }
        }
    }
}
