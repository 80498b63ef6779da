/*
 * Connects a QuestionCollectedCourseFragment to its inflated layout. The constructor finds the
 * four filter tabs and the list inside the source view, assigns them to the fragment's fields, and
 * routes every tab click to onViewClicked. unbind reverses all of this, may be called only once,
 * and leaves the fragment's view fields null.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public class QuestionCollectedCourseFragment_ViewBinding implements Unbinder {
  private QuestionCollectedCourseFragment target;

  /**
   * The clickable tab views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View viewTvAll;

  private View viewTvPlan;

  private View viewTvCourseClass;

  private View viewTvCourse;

  public QuestionCollectedCourseFragment_ViewBinding(final QuestionCollectedCourseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed or removed view breaks construction at once.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", RTextView.class);
    viewTvAll = view;
    // The debouncing listener ignores further clicks until it is re-enabled on a later main-thread
    // pass, then forwards the tapped view so onViewClicked can tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onViewClicked'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", RTextView.class);
    viewTvPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    viewTvCourseClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    viewTvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener, so it is only stored on the fragment and has no view field
    // here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionCollectedCourseFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvPlan = null;
    target.tvCourseClass = null;
    target.tvCourse = null;
    target.rvList = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvPlan.setOnClickListener(null);
    viewTvPlan = null;
    viewTvCourseClass.setOnClickListener(null);
    viewTvCourseClass = null;
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
  }
}
