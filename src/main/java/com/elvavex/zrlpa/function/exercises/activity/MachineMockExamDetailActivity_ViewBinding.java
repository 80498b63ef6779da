/*
 * Binds the detail screen's views to fields of MachineMockExamDetailActivity and sends clicks on
 * the back and start images to its onViewClicked. The constructor looks up seven views from a root
 * view and keeps the two clickable ones. unbind later clears the fields and the listeners, and it
 * may run only once per instance.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class MachineMockExamDetailActivity_ViewBinding implements Unbinder {
  private MachineMockExamDetailActivity target;

  private View ivBackView;

  private View ivStartView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public MachineMockExamDetailActivity_ViewBinding(MachineMockExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineMockExamDetailActivity_ViewBinding(final MachineMockExamDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvExamSubject = Utils.findRequiredViewAsType(source, R.id.tv_exam_subject, "field 'tvExamSubject'", TextView.class);
    target.tvExamStandard = Utils.findRequiredViewAsType(source, R.id.tv_exam_standard, "field 'tvExamStandard'", TextView.class);
    target.tvExamQuestion = Utils.findRequiredViewAsType(source, R.id.tv_exam_question, "field 'tvExamQuestion'", TextView.class);
    // The clickable views are kept in fields so unbind can remove their listeners. Both use one
    // handler, which tells them apart by the view passed to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineMockExamDetailActivity target = this.target;
    // Clearing target first makes a second call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvExamType = null;
    target.tvExamTime = null;
    target.tvExamSubject = null;
    target.tvExamStandard = null;
    target.tvExamQuestion = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
  }
}
