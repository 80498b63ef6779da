/*
 * Builds the answer-and-explanation panel for one exercise item. The constructor stores the item,
 * the belong type and the show-my-answer flag, then calls init. init inflates the layout, compares
 * the user's answer with the correct one, colours and labels the result, and fills the text
 * explanations. For an item that has an answer audio or video, it creates that player view and
 * wraps it in a player object. Each player goes to the subclass's addMediaPlay, and beginPlayMedia
 * is called when that player starts, so the subclass can coordinate playback across panels.
 */
package com.zalnoza.component.widget.exercises;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.player.AliAnswerVoiceViewPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.AliVideoViewPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.BasePlayerBean;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.LayoutExercisesAnswerNewBinding;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.helper.ExamHelper;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.ExercisesMediaPlayerHelper;
import com.elvavex.zrlpa.helper.SpanStringHelper;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;

import java.util.ArrayList;

public abstract class ExercisesAnswerView extends LinearLayout {

  /**
   * The item being shown; init reads it throughout, so it must be set before init runs.
   */
  private ExercisesRootBean.ExercisesItemBean mDataBean;

  /**
   * Passed on to the correction dialog together with the question id.
   */
  private int belongType;

  private boolean showUserAnswer;

  private AliAnswerVoiceView mAnswerAudioView;
  private AliVideoView mAnswerVideoView;

  public ExercisesAnswerView(@NonNull Context context, int belongType,
      ExercisesRootBean.ExercisesItemBean dataBean, boolean showMyAnswer) {
    // Fields are assigned before init because init reads all three; reversing the order would make
    // init see a null item.
    super(context);
    this.belongType = belongType;
    mDataBean = dataBean;
    showUserAnswer = showMyAnswer;

    init(context);
  }

  /**
   * Neither deprecated constructor calls init or sets the item, so a view built through them shows
   * nothing.
   */
  @Deprecated
  public ExercisesAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Deprecated
  public ExercisesAnswerView(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void init(Context context) {
    setOrientation(VERTICAL);
    View view = View.inflate(context, R.layout.layout_exercises_answer_new, null);
    LayoutExercisesAnswerNewBinding binding = LayoutExercisesAnswerNewBinding.bind(view);

    // The listener reads the question id at click time and opens a correction dialog for that
    // question.
    binding.tvPutRight.setOnClickListener(v -> {
      int id = mDataBean.getQuestionId();
      new RedressQuestionsDialog(context, belongType, id).build().show();
    });

    int rightColor = ContextCompat.getColor(context, R.color.main_color);
    int wrongColor = ContextCompat.getColor(context, R.color.sub_color);
    ArrayList<Integer> myAnswer = mDataBean.getUserAnswer();
    // Correctness is a plain equals between the correct list and the user's list. For
    // java.util.List values that needs the same elements in the same order, so a partly correct
    // answer shows as wrong.
    boolean isRight = mDataBean.getRightList().equals(myAnswer);
    binding.tvAnswerCorrect.setTextColor(isRight ? rightColor : wrongColor);

    if (showUserAnswer) {
      binding.tvAnswerCorrect.setCompoundDrawablesWithIntrinsicBounds(
          isRight ? R.drawable.ic_answer_right : R.drawable.ic_answer_wrong,
          0, 0, 0);
      // The label plus three tabs is 8 characters long, so the colour span from index 7 to the end
      // covers the last tab and the answer letters.
      String myAnswerSpan = "我的答案:\t\t\t" + ConvertUtils.numToLetter(myAnswer);
      binding.tvMyAnswer.setText(SpanStringHelper
          .setTextColor(myAnswerSpan, 7, myAnswerSpan.length(), isRight ? rightColor : wrongColor));
      binding.tvAnswerCorrect.setText(isRight ? "回答正确" : "回答错误");
    } else {
      // When the user's answer is hidden, both the result label and the user's answer row are
      // removed from layout; the correct answer is still shown.
      binding.tvAnswerCorrect.setVisibility(GONE);
      binding.tvMyAnswer.setVisibility(GONE);
    }
    String rightAnswerSpan = "正确答案:\t\t\t"
        + ConvertUtils.numToLetter(mDataBean.getRightList());
    binding.tvRightAnswer
        .setText(SpanStringHelper.setTextColor(rightAnswerSpan, 7, rightAnswerSpan.length(), rightColor));

    // The HTML explanation is shown only when the item has a non-empty one.
    if (!TextUtils.isEmpty(mDataBean.getQuestionHtmlResolution())) {
      binding.tvAnswerText.setVisibility(View.VISIBLE);
      ExamHelper.configHtmlTextView(context, binding.tvAnswerText,
              mDataBean.getQuestionHtmlResolution(),
              new ClickableTableSpanImpl());
    }
    if (mDataBean.getThirdLevelResolutionList() != null && mDataBean.getThirdLevelResolutionList().size() > 0) {
      binding.groupThirdAnswerKey.setVisibility(VISIBLE);
      // Each third-level explanation's content is joined with a newline after it, so the text
      // handed to the HTML view ends with a newline.
      StringBuilder builder = new StringBuilder();
      for (ExercisesResponseEntity.QuestionResolutionBean bean : mDataBean.getThirdLevelResolutionList()) {
        builder.append(bean.resolutionContent).append("\n");
      }
      ExamHelper.configHtmlTextView(context, binding.tvThirdAnswerText,
          builder.toString(),
          new ClickableTableSpanImpl());
    }

    if (ExercisesRootBean.isHasAnswerAudio(mDataBean)) {
      binding.groupAudioAnswerKey.setVisibility(VISIBLE);
      initAnswerVoice(binding.flAnswerAudio);
    }
    if (ExercisesRootBean.isHasAnswerVideo(mDataBean)) {
      binding.groupVideoAnswerKey.setVisibility(VISIBLE);
      initAnswerVideo(binding.cvAnswerVideo);
    }

    // -1 is MATCH_PARENT, so the panel asks to fill its parent in both directions.
    setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    addView(view);
  }

  private void initAnswerVoice(FrameLayout flAnswerVoice) {
    // The player view is created and stored in the field inside the argument list, before
    // configuration. The container is checked only after configAudioPlayer succeeds. If either
    // check fails, a toast is shown and the view is never attached. Only the first resolution
    // audio is used.
    if (ExercisesMediaPlayerHelper.configAudioPlayer(
        mDataBean.getResolutionAudioList().get(0),
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getContext()))
        && flAnswerVoice != null) {
      AliAnswerVoiceViewPlayer answerVoiceViewPlayer = new AliAnswerVoiceViewPlayer(
          mAnswerAudioView);
      // Starting playback hands this player to the subclass, which can then pause other media.
      mAnswerAudioView.setOnStartListener(() -> beginPlayMedia(answerVoiceViewPlayer));
      flAnswerVoice.addView(mAnswerAudioView);
      flAnswerVoice.setVisibility(VISIBLE);
      addMediaPlay(answerVoiceViewPlayer);
    } else {
      toast("初始化解析音频出错");
    }
  }

  private void initAnswerVideo(CardView cvAnswerVideo) {
    // This mirrors the audio path. The first resolution video is configured into a newly created
    // view, and the view is attached only when configuration succeeds and the card exists.
    if (ExercisesMediaPlayerHelper.configVideoPlayer
            (mDataBean.getResolutionVideoList().get(0),
                    mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getContext()))
            && cvAnswerVideo != null) {
      AliVideoViewPlayer videoViewPlayer = new AliVideoViewPlayer(mAnswerVideoView);
      mAnswerVideoView.setOnStartListener(() -> beginPlayMedia(videoViewPlayer));
      cvAnswerVideo.addView(mAnswerVideoView);
      cvAnswerVideo.setVisibility(VISIBLE);
      addMediaPlay(videoViewPlayer);
    } else {
      toast("初始化解析视频出错");
    }
  }

  public void toast(String s) {
    ToastUtils.show(s);
  }

  /**
   * Called each time an answer audio or video starts, with the player that started.
   */
  public abstract void beginPlayMedia(BasePlayerBean player);

  /**
   * Called once for each answer player that was set up successfully, so the subclass can keep
   * track of it.
   */
  public abstract void addMediaPlay(BasePlayerBean player);


}
