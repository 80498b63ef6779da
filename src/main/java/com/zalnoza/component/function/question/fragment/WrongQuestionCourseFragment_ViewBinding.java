/*
 * Connects WrongQuestionCourseFragment's four tab fields and its list to views in the inflated
 * layout, and sends every tab tap to the one onViewClicked method. The constructor looks up and
 * casts each required view and attaches a debouncing listener to each tab. unbind clears the
 * fields and those listeners, and it may run only once.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public class WrongQuestionCourseFragment_ViewBinding implements Unbinder {
  private WrongQuestionCourseFragment target;

  private View tvAllView;

  private View tvPlanView;

  private View tvCourseClassView;

  private View tvCourseView;

  public WrongQuestionCourseFragment_ViewBinding(final WrongQuestionCourseFragment target,
      View source) {
    this.target = target;

    // One local variable is reused for each tab in turn, and the raw view is saved to its matching
    // field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", RTextView.class);
    tvAllView = view;
    // All four listeners call the same fragment method with the tapped view, and that method picks
    // the branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onViewClicked'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", RTextView.class);
    tvPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    tvCourseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener, so it is only looked up and cast.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongQuestionCourseFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvPlan = null;
    target.tvCourseClass = null;
    target.tvCourse = null;
    target.rvList = null;

    // Each saved tab view has its listener removed, so the views no longer reach the fragment
    // after unbinding.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPlanView.setOnClickListener(null);
    tvPlanView = null;
    tvCourseClassView.setOnClickListener(null);
    tvCourseClassView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
  }
}
