/*
 * Connects BuyCourseActivity's annotated view fields to views found under a root view and sends
 * clicks on four views to its onViewClicked. Views that carry a click listener are also held here
 * so unbind can detach them. unbind nulls the activity's fields and listeners and may run only
 * once.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BuyCourseActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View rlCourseTypeView;

  private View rlCourseView;

  private View tvConfirmView;

  private View rlLearnYearView;

  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException when the id is missing or the view has another
    // type; the description string goes into that message.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    // Looked up once and then cast, because the same view fills a field and also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_course_type, "field 'rlCourseType' and method 'onViewClicked'");
    target.rlCourseType = Utils.castView(view, R.id.rl_course_type, "field 'rlCourseType'", RelativeLayout.class);
    rlCourseTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks shared across all such listeners before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'onViewClicked'");
    target.rlCourse = Utils.castView(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // Confirm and year rows have no field in the activity, so only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_learn_year, "method 'onViewClicked'");
    rlLearnYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCourseActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvCourse = null;
    target.rlCourseType = null;
    target.rlCourse = null;
    target.tvCourseName = null;
    target.rlEmpty = null;

    // Removing listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    rlCourseTypeView.setOnClickListener(null);
    rlCourseTypeView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlLearnYearView.setOnClickListener(null);
    rlLearnYearView = null;
  }
}
