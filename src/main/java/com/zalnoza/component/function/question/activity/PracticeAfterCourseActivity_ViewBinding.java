/*
 * Binds the views of the after-course practice screen onto the activity's fields and routes clicks
 * on five of them (back, all, plan, course class and course) to the activity's single
 * onViewClicked(View) handler. The constructor looks each id up under a root view, checks its type
 * and assigns it, and unbind reverses all of it. Binding must happen after the layout is set, and
 * unbind may run only once, since a second call throws.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.ruffian.library.RTextView;

public class PracticeAfterCourseActivity_ViewBinding implements Unbinder {
  private PracticeAfterCourseActivity target;

  /**
   * This binding keeps its own reference to each clickable view, apart from the activity field, so
   * unbind can still detach the listener after the activity fields are nulled.
   */
  private View ivBackView;

  private View tvAllView;

  private View tvPlanView;

  private View tvCourseClassView;

  private View tvCourseView;

  public PracticeAfterCourseActivity_ViewBinding(PracticeAfterCourseActivity target) {
    // This searches the whole window's decor view, so the content view has to be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeAfterCourseActivity_ViewBinding(final PracticeAfterCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After a click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread has run a posted re-enable step, so a quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so the handler must tell them apart, for
        // example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", RTextView.class);
    tvAllView = view;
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
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticeAfterCourseActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvPlan = null;
    target.tvCourseClass = null;
    target.tvCourse = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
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
