/*
 * Connects PracticeActivity's view fields and click handling to a layout, and later disconnects
 * them. The constructor looks up each view under the given root and writes it into the activity's
 * fields. Each clickable view gets a debouncing listener that forwards the clicked view to
 * target.onViewClicked. unbind must then be called once to clear those fields and listeners.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PracticeActivity target;

  /**
   * Each clickable view is also kept in a field of its own, so unbind can remove its listener
   * after it has already cleared the activity's fields.
   */
  private View answerCardView;

  private View favoriteView;

  private View nextView;

  private View settingView;

  private View flAnswerCardView;

  private View backView;

  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException with the quoted description if the id
    // is missing or the view has another type. A layout without one of these ids therefore fails
    // here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbExam = Utils.findRequiredViewAsType(source, R.id.pb_exam, "field 'pbExam'", ProgressBar.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", RTextView.class);
    answerCardView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself, so a
    // quick double tap reaches onViewClicked once. Every listener here calls the same method,
    // which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", RTextView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
    target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
    flAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAnswerCardContainer = Utils.findRequiredViewAsType(source, R.id.rl_answer_card_container, "field 'rlAnswerCardContainer'", RelativeLayout.class);
    // The back button is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once with this exception instead of
    // working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pbExam = null;
    target.vpExam = null;
    target.tvAnswerCard = null;
    target.tvFavorite = null;
    target.tvNext = null;
    target.tvSetting = null;
    target.flLottie = null;
    target.flAnswerCard = null;
    target.rlAnswerCardContainer = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    flAnswerCardView.setOnClickListener(null);
    flAnswerCardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
