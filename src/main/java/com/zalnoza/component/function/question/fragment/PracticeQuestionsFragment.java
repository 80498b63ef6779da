/*
 * Shows one practice question from the data bean and index list packed into the arguments by
 * getInstance. bindPresenter reads those arguments and picks the plain presenter or the
 * MultiplePresenter from the single flag. initView then builds the stem and child media, the
 * option list, the title and, for multiple-choice, a submit button. Every media player is
 * registered with the presenter so that starting one calls stopOtherPlayer for the rest. onResume
 * restarts the answer timer and refreshes the position label, and onPause stops players and the
 * timer.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.adapter.NewExercisesOptionAdapter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.player.AliVideoViewPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.AreaAudioAdapterPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.BasePlayerBean;
import com.zalnoza.component.function.question.presenter.practice.fragment.MultiplePresenter;
import com.zalnoza.component.function.question.presenter.practice.fragment.PracticeQuestionsFragmentBasePresenter;
import com.zalnoza.component.function.question.view.PracticeQuestionsFragmentView;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.widget.exercises.ExercisesAnswerView;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.databinding.FragmentPracticeQuestionsBinding;
import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.helper.SpanStringHelper;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;
import java.util.List;

public class PracticeQuestionsFragment extends MyLazyFragment<MyActivity, PracticeQuestionsFragmentBasePresenter> implements PracticeQuestionsFragmentView {

    protected FragmentPracticeQuestionsBinding bind;
    /**
     * The question being shown, taken from bean in bindPresenter; initView and every later step
     * rely on it being set there first.
     */
    private ExercisesRootBean.ExercisesItemBean mDataBean;
    private NewExercisesOptionAdapter mAdapter;
    PracticeQuestionsConst.PracticeQuestionsFragmentDataBean bean;
    ArrayList<Integer> indexList;

    /**
     * Packs the question bean as a Parcelable and the ordered question tags as a Serializable,
     * under the keys that bindPresenter reads back.
     */
    public static PracticeQuestionsFragment getInstance(PracticeQuestionsConst.PracticeQuestionsFragmentDataBean bean, ArrayList<Integer> indexList) {
        PracticeQuestionsFragment fragment = new PracticeQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PracticeQuestionsFragmentDataBean", bean);
        bundle.putSerializable("indexList", indexList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_questions;
    }

    @Override
    protected PracticeQuestionsFragmentBasePresenter bindPresenter() {
        // If the arguments or the bean are missing, this shows a toast and returns no presenter,
        // and it never sets mDataBean.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return null;
        }
        bean = (PracticeQuestionsConst.PracticeQuestionsFragmentDataBean) getArguments().getParcelable("PracticeQuestionsFragmentDataBean");
        indexList = (ArrayList<Integer>) getArguments().getSerializable("indexList");
        if (bean == null) {
            toast("初始化试题失败");
            return null;
        }
        mDataBean = bean.getData();
        // Single-flag questions use the base presenter; all others get MultiplePresenter, which
        // initView later detects to add the submit button.
        if (mDataBean.isSingleFlag()) {
            return new PracticeQuestionsFragmentBasePresenter(this);
        } else {
            return new MultiplePresenter(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The presenter gets its data and parent view before the binding exists, so these calls do
        // not depend on the view being attached.
        mPresenter.setData(mDataBean);
        mPresenter.setClickShowAnswer(bean.isClickShowAnswer());
        mPresenter.setParentView(bean.getParentView());
        // Without an attached view or activity the binding cannot be made, so no widgets are
        // built.
        if (getView() == null || getActivity() == null) return;
        bind = FragmentPracticeQuestionsBinding.bind(getView());
        // Media and options are set up before the child and multiple-choice steps, and showAnswer
        // runs last so its panel reflects the finished setup.
        initMedia();
        initOptionList();
        bind.tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.getQuestionType(), mDataBean.isSingleFlag()));
        ExamHelper.configHtmlTextView(getAttachActivity(), bind.tvTitle, mDataBean.getQuestionHtmlTitle(), new ClickableTableSpanImpl());
        if (mDataBean instanceof ExercisesRootBean.ChildExercisesItemBean) {
            initChild((ExercisesRootBean.ChildExercisesItemBean) mDataBean);
        }
        if (mPresenter instanceof MultiplePresenter) {
            initMultiple((MultiplePresenter) mPresenter);
        }
        if (bean.isShowAnswer()) {
            showAnswer();
        }
    }

    protected void initChild(ExercisesRootBean.ChildExercisesItemBean childBean) {
        bind.groupChild.setVisibility(View.VISIBLE);
        // Shows the child position as current over total, for example "2/5".
        bind.tvChildPosition.setText(childBean.getCurrentChildQuestionPosition() + "/" + childBean.getCurrentChildQuestionCount());
        ExamHelper.configHtmlTextView(getAttachActivity(), bind.tvChildTitle, childBean.getChildQuestionHtmlTitle(), new ClickableTableSpanImpl());
        if (ExercisesRootBean.isHasChildrenQuestionVideo(childBean)) {
            initChildQuestionVideo(childBean);
        }
        if (ExercisesRootBean.isHasChildrenQuestionAudio(childBean)) {
            initChildQuestionAudio(childBean);
        }
    }

    /**
     * The stem can show a video and an audio list together; each is added to cvMedia only when the
     * bean reports it has one.
     */
    protected void initMedia() {
        if (ExercisesRootBean.isHasQuestionVideo(mDataBean)) {
            initQuestionVideo();
        }
        if (ExercisesRootBean.isHasQuestionAudio(mDataBean)) {
            initQuestionAudio();
        }
    }

    private void initChildQuestionAudio(ExercisesRootBean.ChildExercisesItemBean childBean) {
        List<ExercisesMediaResponseEntity> questionAudio = childBean.getChildTitleAudioList();
        // All audio clips share one adapter, wrapped as a single player, so the whole list takes
        // part in the stop-others rule as one unit.
        AreaAudioAdapter adapter = new AreaAudioAdapter(R.layout.item_area_audio, questionAudio);
        AreaAudioAdapterPlayer player = new AreaAudioAdapterPlayer(adapter);
        mPresenter.addPlayer(player);
        adapter.setOnStartListener(() -> {
            mPresenter.stopOtherPlayer(player);
        });
        bind.cvChildMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), adapter));
        // The container height is switched to WRAP_CONTENT so it grows to fit the audio list,
        // which may hold several rows.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bind.cvChildMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bind.cvChildMedia.setLayoutParams(layoutParams);
        bind.cvChildMedia.setVisibility(View.VISIBLE);
    }

    private void initChildQuestionVideo(ExercisesRootBean.ChildExercisesItemBean childBean) {
        // Only the first child video is shown; any further entries in the list are ignored.
        ExercisesMediaResponseEntity mediaBean = childBean.getChildTitleVideoList().get(0);
        AliVideoView videoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        // If the player cannot be configured, an error toast is shown and nothing is added or
        // registered, so the container stays hidden.
        if (!ExercisesMediaPlayerHelper.configVideoPlayer(mediaBean, videoView)) {
            toast("初始化子试题视频出错");
            return;
        }
        AliVideoViewPlayer player = new AliVideoViewPlayer(videoView);
        mPresenter.addPlayer(player);
        videoView.setOnStartListener(() -> {
            mPresenter.stopOtherPlayer(player);
        });
        bind.cvChildMedia.addView(videoView);
        bind.cvChildMedia.setVisibility(View.VISIBLE);
    }


    private void initQuestionAudio() {
        List<ExercisesMediaResponseEntity> questionAudio = mDataBean.getTitleAudioList();
        AreaAudioAdapter adapter = new AreaAudioAdapter(R.layout.item_area_audio, questionAudio);
        AreaAudioAdapterPlayer player = new AreaAudioAdapterPlayer(adapter);
        mPresenter.addPlayer(player);
        adapter.setOnStartListener(() -> {
            mPresenter.stopOtherPlayer(player);
        });
        RecyclerView rv = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), adapter);
        bind.cvMedia.addView(rv);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bind.cvMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bind.cvMedia.setLayoutParams(layoutParams);
        bind.cvMedia.setVisibility(View.VISIBLE);
    }

    private void initQuestionVideo() {
        // As with the child video, only the first stem video is used and a failed setup leaves
        // cvMedia hidden.
        ExercisesMediaResponseEntity mediaBean = mDataBean.getTitleVideoList().get(0);
        AliVideoView videoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (!ExercisesMediaPlayerHelper.configVideoPlayer(mediaBean, videoView)) {
            toast("初始化题干视频出错");
            return;
        }
        AliVideoViewPlayer player = new AliVideoViewPlayer(videoView);
        mPresenter.addPlayer(player);
        videoView.setOnStartListener(() -> {
            mPresenter.stopOtherPlayer(player);
        });
        bind.cvMedia.addView(videoView);
        bind.cvMedia.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes null rather than a player to keep, and pauses the answer timer so time spent off
        // screen is not counted; onResume restarts it.
        mPresenter.stopOtherPlayer(null);
        mPresenter.timeStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    /**
     * The parameter shadows the field with the same presenter, already cast to MultiplePresenter.
     */
    private void initMultiple(MultiplePresenter mPresenter) {
        mPresenter.setSubmitButton(bind.tvSubmitOption);
        bind.tvSubmitOption.setVisibility(View.VISIBLE);
        bind.tvSubmitOption.setOnClickListener(v -> {
            // A submit with no chosen options is silently ignored, so the timer keeps running.
            if (mDataBean == null || mDataBean.getUserAnswer() == null || mDataBean.getUserAnswer().size() == 0) {
                return;
            }
            // The timer is stopped before reading time, so the submitted cost time is fixed at the
            // moment of the click.
            mPresenter.timeStop();
            PracticeQuestionsView.SubmitBean submitBean = new PracticeQuestionsView.SubmitBean();
            submitBean.setAnswerCostTime(mPresenter.time);
            submitBean.setItemBean(mDataBean);
            // In click-to-show-answer mode the options are redrawn in answer mode and the answer
            // panel is added before the parent receives the submit.
            if (mPresenter.isClickShowAnswer()) {
                mAdapter.notifyDataSetChanged(true);
                showAnswer();
            }
            bean.getParentView().submit(submitBean);
        });
    }

    private void initOptionList() {
        // Both scroll directions are turned off, so the option list never scrolls by itself and
        // shows every option at full height.
        bind.rvOption.setLayoutManager(new LinearLayoutManager(getAttachActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The adapter learns at creation whether answers are already shown; item clicks are then
        // handled by the presenter.
        mAdapter = new NewExercisesOptionAdapter(mDataBean, bean.isShowAnswer());
        bind.rvOption.setAdapter(mAdapter);
        mAdapter.setList(mDataBean.getOptionList());
        mPresenter.setOptionItemOnclick(mAdapter);
    }

    @Override
    public void showAnswer() {
        bind.tvSubmitOption.setVisibility(View.GONE);
        // The answer view can hold its own media, and these overrides put it in the same player
        // group so answer and question media stop each other.
        ExercisesAnswerView exercisesAnswerView = new ExercisesAnswerView(getAttachActivity(), bean.getBelongType(), mDataBean, bean.isShowUserAnswer()) {
            @Override
            public void addMediaPlay(BasePlayerBean player) {
                mPresenter.addPlayer(player);
            }

            @Override
            public void beginPlayMedia(BasePlayerBean player) {
                mPresenter.stopOtherPlayer(player);
            }
        };
        bind.flAnswerContainer.addView(exercisesAnswerView);
        bind.flAnswerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.timeStar();
        if (indexList == null) {
            return;
        }
        // Position is the tag's place in indexList plus one; for tags [5, 8, 9] and tag 8, index
        // is 2 and the text is "第2/3题". A tag not in the list gives index 0.
        int index = indexList.indexOf(mDataBean.getTag()) + 1;
        String content = "第" + index + "/" + indexList.size() + "题";
        // The span runs from 1 to the digit count plus 1, so it covers exactly the number after
        // the first character: "2" in the example, or both digits for index 10.
        bind.tvQuestionPosition.setText(SpanStringHelper.setTextSizeAndColor(content, 1, String.valueOf(index).length() + 1,
                getResources().getDimensionPixelOffset(R.dimen.sp_px_18), ContextCompat.getColor(getActivity(), R.color.main_color)));
    }
}
