/*
 * Connects an exam screen's layout views to the fields of an ExamActivity and routes clicks on
 * eight of those views to its onViewClicked method. The constructor looks up each view by resource
 * id, assigns it to the activity's field, and keeps a private reference to every clickable view.
 * unbind later uses those references to detach the click listeners, then clears the activity's
 * fields. A binding can be unbound only once; a second call throws.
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

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, which is also how a repeated unbind is
   * detected.
   */
  private ExamActivity target;

  /**
   * Each of these private View references exists only so unbind can remove the click listener that
   * the constructor attached.
   */
  private View ivPauseView;

  private View tvPrevView;

  private View tvConfirmView;

  private View tvNextView;

  private View tvContinueExamView;

  private View tvRestartExamView;

  private View tvExitExamView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set before this is constructed.
   */
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing view or wrong type throws. The quoted
   * description names the field or method in that error message.
   */
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RTextView.class);
    // iv_pause is used both as a field and as a click source, so it is looked up as a plain View
    // first and then cast. That keeps the same instance available for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    ivPauseView = view;
    // The debouncing listener suppresses a click that arrives while a previous debounced click is
    // still pending. Every button here forwards the clicked view to a single handler, which tells
    // the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbExam = Utils.findRequiredViewAsType(source, R.id.pb_exam, "field 'pbExam'", ProgressBar.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClicked'");
    target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
    tvPrevView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue_exam, "field 'tvContinueExam' and method 'onViewClicked'");
    target.tvContinueExam = Utils.castView(view, R.id.tv_continue_exam, "field 'tvContinueExam'", TextView.class);
    tvContinueExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_exam, "field 'tvRestartExam' and method 'onViewClicked'");
    target.tvRestartExam = Utils.castView(view, R.id.tv_restart_exam, "field 'tvRestartExam'", TextView.class);
    tvRestartExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_exam, "field 'tvExitExam' and method 'onViewClicked'");
    target.tvExitExam = Utils.castView(view, R.id.tv_exit_exam, "field 'tvExitExam'", TextView.class);
    tvExitExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPauseImage = Utils.findRequiredViewAsType(source, R.id.fl_pause_image, "field 'flPauseImage'", FrameLayout.class);
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    // iv_back is bound only as a click source and is never assigned to a field. For that reason
    // unbind clears its listener but no matching activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local variable before nulling the field, so a second call finds null and
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPause = null;
    target.pbExam = null;
    target.vpExam = null;
    target.tvPrev = null;
    target.tvConfirm = null;
    target.tvNext = null;
    target.flBottom = null;
    target.tvContinueExam = null;
    target.tvRestartExam = null;
    target.tvExitExam = null;
    target.flPauseImage = null;
    target.flLottie = null;
    target.flEmpty = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep the activity reachable.
    ivPauseView.setOnClickListener(null);
    ivPauseView = null;
    tvPrevView.setOnClickListener(null);
    tvPrevView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvContinueExamView.setOnClickListener(null);
    tvContinueExamView = null;
    tvRestartExamView.setOnClickListener(null);
    tvRestartExamView = null;
    tvExitExamView.setOnClickListener(null);
    tvExitExamView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
