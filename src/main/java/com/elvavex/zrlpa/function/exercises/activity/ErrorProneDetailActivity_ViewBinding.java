/*
 * Fills ErrorProneDetailActivity's eighteen fields from its layout: the option list, the question
 * header texts, the HTML title and answer views, the video and voice players, the banner, three
 * text views and the containers around them. Only the back button gets a click handler, which
 * forwards to onViewClicked. unbind nulls every one of those fields and removes the back button's
 * listener, and may be called only once.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.AliVideoView;
import com.elvavex.zrlpa.widget.AliVoiceView;
import com.zalnoza.core.html.HtmlTextView;
import com.zhpan.bannerview.BannerViewPager;

public class ErrorProneDetailActivity_ViewBinding implements Unbinder {
  private ErrorProneDetailActivity target;

  private View ivBackView;

  public ErrorProneDetailActivity_ViewBinding(ErrorProneDetailActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorProneDetailActivity_ViewBinding(final ErrorProneDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if its id is absent or the view has another type, so the layout
    // must keep all eighteen ids with these classes.
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.tvTotalOption = Utils.findRequiredViewAsType(source, R.id.tv_total_option, "field 'tvTotalOption'", TextView.class);
    target.tvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tv_total_questions, "field 'tvTotalQuestions'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    // tvTitle and tvAnswerContent are cast to HtmlTextView, so the layout must declare that class,
    // not a plain TextView, or the cast throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
    // unbind only nulls the player fields. It does not stop or release the players, so any release
    // is up to the activity.
    target.avvQuestionPlayer = Utils.findRequiredViewAsType(source, R.id.avv_question_player, "field 'avvQuestionPlayer'", AliVideoView.class);
    target.aliVoicePlayer = Utils.findRequiredViewAsType(source, R.id.ali_voice_player, "field 'aliVoicePlayer'", AliVoiceView.class);
    target.flAnswerVideo = Utils.findRequiredViewAsType(source, R.id.fl_answer_video, "field 'flAnswerVideo'", FrameLayout.class);
    target.avvAnswerPlayer = Utils.findRequiredViewAsType(source, R.id.avv_answer_player, "field 'avvAnswerPlayer'", AliVideoView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", HtmlTextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.flBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_container, "field 'flBannerContainer'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread posts its reset, so a
    // fast double tap on back acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorProneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.rvOption = null;
    target.tvTotalOption = null;
    target.tvTotalQuestions = null;
    target.tvQuestionType = null;
    target.tvTitle = null;
    target.flMedia = null;
    target.avvQuestionPlayer = null;
    target.aliVoicePlayer = null;
    target.flAnswerVideo = null;
    target.avvAnswerPlayer = null;
    target.tvAnswerContent = null;
    target.tvRightAnswer = null;
    target.flBannerContainer = null;
    target.bannerView = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.clContainer = null;

    // The listener comes off before the reference is dropped, so the back button no longer calls
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
