/*
 * Binds the course class list activity's views into its fields, searching the activity's window
 * when no root view is given. Two views forward debounced clicks to the activity's onViewClicked:
 * the login text and the back icon. unbind nulls the fields, removes both listeners and fails if
 * called a second time.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

public class CourseClassListActivity_ViewBinding implements Unbinder {
  private CourseClassListActivity target;

  private View tvLoginView;

  private View ivBackView;

  /**
   * Delegates with the decor view as the lookup root. This works only after the activity's layout
   * has been placed in the window.
   */
  public CourseClassListActivity_ViewBinding(CourseClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseClassListActivity_ViewBinding(final CourseClassListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    // The back icon gets a click listener but no field on the activity, so ivBackView is the only
    // reference kept to it.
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
    CourseClassListActivity target = this.target;
    // Throws on repeat calls, because after the first unbind the target is null and both listener
    // views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvLogin = null;
    target.tvCourseName = null;
    target.tvLoginHint = null;
    target.clRoot = null;
    target.clEmpty = null;
    target.ivImage = null;
    target.tvYear = null;
    target.rlCourse = null;

    // Both listeners are cleared so neither view keeps calling into the activity or holds it
    // through the captured target.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
