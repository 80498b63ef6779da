/*
 * Connects a MyExamActivity to its layout. Eleven views are looked up and assigned to the
 * activity's fields, and four views, cl_exam among them, get click listeners that forward to
 * onViewClicked. cl_exam is found once, then both stored in clExam and made clickable. unbind
 * nulls all twelve view fields, detaches the four listeners, and may run only once per binding.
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

public class MyExamActivity_ViewBinding implements Unbinder {
  private MyExamActivity target;

  /**
   * This field and the next three hold the clicked views only so unbind can clear their listeners.
   */
  private View view7ebc;

  private View view7ff4;

  private View view7eb6;

  private View view7eb3;

  public MyExamActivity_ViewBinding(MyExamActivity target) {
    // Searches from the window's decor view, so the ids must be present in the activity's content
    // after inflation.
    this(target, target.getWindow().getDecorView());
  }

  public MyExamActivity_ViewBinding(final MyExamActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, naming the field in the message.
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tvExamCount'", TextView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    target.tvPassFlag = Utils.findRequiredViewAsType(source, R.id.tv_pass_flag, "field 'tvPassFlag'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    // Found once as a plain view so the same instance can be cast into clExam and given the
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.cl_exam, "field 'clExam' and method 'onViewClicked'");
    target.clExam = Utils.castView(view, R.id.cl_exam, "field 'clExam'", ConstraintLayout.class);
    view7ebc = view;
    // Clicks on cl_exam reach onViewClicked, whose switch has no branch for that id, so they fall
    // to the default case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_notice, "method 'onViewClicked'");
    view7ff4 = view;
    // Debouncing drops further clicks until the main thread has handled the current one.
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
    view = Utils.findRequiredView(source, R.id.rl_learn_class, "method 'onViewClicked'");
    view7eb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyExamActivity target = this.target;
    // target becomes null after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clEmpty = null;
    target.rlNotice = null;
    target.tvExamName = null;
    target.tvExamTime = null;
    target.tvStatus = null;
    target.tvExamCount = null;
    target.tvUserScore = null;
    target.tvPassFlag = null;
    target.tvYear = null;
    target.tvClass = null;
    target.tvCourseType = null;
    target.clExam = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7ebc.setOnClickListener(null);
    view7ebc = null;
    view7ff4.setOnClickListener(null);
    view7ff4 = null;
    view7eb6.setOnClickListener(null);
    view7eb6 = null;
    view7eb3.setOnClickListener(null);
    view7eb3 = null;
  }
}
