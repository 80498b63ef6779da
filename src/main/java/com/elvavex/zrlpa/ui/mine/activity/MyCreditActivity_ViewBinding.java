/*
 * Wires a MyCreditActivity to its layout. The constructor looks up nine views by id and stores
 * them in the activity's fields. It then attaches a click listener to three more views, each
 * forwarding to the activity's onViewClicked. unbind reverses this by nulling the activity's view
 * fields and detaching the listeners. The constructor needs the layout already inflated, and
 * unbind may run only once.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class MyCreditActivity_ViewBinding implements Unbinder {
  private MyCreditActivity target;

  /**
   * This field and the next two hold the clicked views only so unbind can remove the listeners
   * attached to them.
   */
  private View view7ff4;

  private View view7eb6;

  private View view7eaf;

  public MyCreditActivity_ViewBinding(MyCreditActivity target) {
    // Searches from the window's decor view, so every id looked up below must be in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public MyCreditActivity_ViewBinding(final MyCreditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout mismatch fails at bind time rather than as a later null.
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    target.tvTotalLessonNum = Utils.findRequiredViewAsType(source, R.id.tv_total_lesson_num, "field 'tvTotalLessonNum'", TextView.class);
    target.tvLearnLessonNum = Utils.findRequiredViewAsType(source, R.id.tv_learn_lesson_num, "field 'tvLearnLessonNum'", TextView.class);
    target.tvSurplusLessonNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_lesson_num, "field 'tvSurplusLessonNum'", TextView.class);
    target.tvLearnPass = Utils.findRequiredViewAsType(source, R.id.tv_learn_pass, "field 'tvLearnPass'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_notice, "method 'onViewClicked'");
    view7ff4 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_learn_year, "method 'onViewClicked'");
    view7eb6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'onViewClicked'");
    view7eaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCreditActivity target = this.target;
    // target becomes null after the first call, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNotice = null;
    target.tvLearnTime = null;
    target.tvTotalLessonNum = null;
    target.tvLearnLessonNum = null;
    target.tvSurplusLessonNum = null;
    target.tvLearnPass = null;
    target.tvYear = null;
    target.tvCourseName = null;
    target.clEmpty = null;

    view7ff4.setOnClickListener(null);
    view7ff4 = null;
    view7eb6.setOnClickListener(null);
    view7eb6 = null;
    view7eaf.setOnClickListener(null);
    view7eaf = null;
  }
}
