/*
 * Binds the random exam screen's views: thirteen fields on the activity and eight click targets
 * (previous, next, confirm, restart, pause, continue, exit and back). Every click goes to one
 * onViewClicked method with the clicked view. The binder keeps its own reference to each clicked
 * view so unbind can detach them. unbind clears the activity's fields, then drops the listeners,
 * and may run only once.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.ruffian.library.RTextView;

public class RandomExamActivity_ViewBinding implements Unbinder {
  private RandomExamActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener.
   */
  private View tvPrevView;

  private View tvNextView;

  private View tvConfirmView;

  private View tvRestartExamView;

  private View ivPauseView;

  private View tvContinueExamView;

  private View tvExitExamView;

  private View ivBackView;

  public RandomExamActivity_ViewBinding(RandomExamActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RandomExamActivity_ViewBinding(final RandomExamActivity target, View source) {
    this.target = target;

    View view;
    // Views found with findRequiredViewAsType get a field but no click handling: the lottie frame,
    // title, pager, progress bar, bottom frame and pause-image frame.
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RTextView.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    target.pbExam = Utils.findRequiredViewAsType(source, R.id.pb_exam, "field 'pbExam'", ProgressBar.class);
    // A view that is both a field and a click target is found once, then cast. The description
    // names both uses, so a missing id reports which field and method needed it.
    view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClicked'");
    target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
    tvPrevView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // double tap on next or confirm acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight buttons call the same onViewClicked with the clicked view, so that method has
        // to tell them apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_restart_exam, "field 'tvRestartExam' and method 'onViewClicked'");
    target.tvRestartExam = Utils.castView(view, R.id.tv_restart_exam, "field 'tvRestartExam'", TextView.class);
    tvRestartExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pause button is bound like the others. Its effect is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    ivPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_exam, "field 'tvContinueExam' and method 'onViewClicked'");
    target.tvContinueExam = Utils.castView(view, R.id.tv_continue_exam, "field 'tvContinueExam'", TextView.class);
    tvContinueExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPauseImage = Utils.findRequiredViewAsType(source, R.id.fl_pause_image, "field 'flPauseImage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_exam, "field 'tvExitExam' and method 'onViewClicked'");
    target.tvExitExam = Utils.castView(view, R.id.tv_exit_exam, "field 'tvExitExam'", TextView.class);
    tvExitExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has a click handler but no field, so only ivBackView holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RandomExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above, not null the fields
    // again.
    this.target = null;

    target.flLottie = null;
    target.tvTitle = null;
    target.vpExam = null;
    target.pbExam = null;
    target.tvPrev = null;
    target.tvNext = null;
    target.tvConfirm = null;
    target.flBottom = null;
    target.tvRestartExam = null;
    target.ivPause = null;
    target.tvContinueExam = null;
    target.flPauseImage = null;
    target.tvExitExam = null;

    // Detaching listeners stops the anonymous handlers, which hold the activity, from calling into
    // it after unbind.
    tvPrevView.setOnClickListener(null);
    tvPrevView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvRestartExamView.setOnClickListener(null);
    tvRestartExamView = null;
    ivPauseView.setOnClickListener(null);
    ivPauseView = null;
    tvContinueExamView.setOnClickListener(null);
    tvContinueExamView = null;
    tvExitExamView.setOnClickListener(null);
    tvExitExamView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
