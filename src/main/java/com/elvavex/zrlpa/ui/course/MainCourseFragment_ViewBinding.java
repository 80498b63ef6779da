/*
 * Connects a course fragment to the views in a layout it already inflated. The constructor looks
 * up each required view by resource ID and stores it in a field of the fragment. It attaches
 * debounced click listeners that all forward to the fragment's single onViewClicked method. unbind
 * reverses this: it clears the fragment's view fields and removes the listeners. unbind may be
 * called only once per binding.
 */
package com.elvavex.zrlpa.ui.course;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainCourseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here marks the binding as already cleared.
   */
  private MainCourseFragment target;

  /**
   * These five view references exist only so unbind can detach listeners; two of them
   * (choose_year, tv_more_course) have no matching field on the fragment.
   */
  private View tvLoginView;

  private View chooseCourseTypeView;

  private View rlCourseView;

  private View chooseYearView;

  private View tvMoreCourseView;

  /**
   * There is no single-argument constructor that reads a window, so the caller must pass a root
   * view whose subtree holds every ID below. If any ID is missing or has the wrong class,
   * construction stops with an exception partway through.
   */
  public MainCourseFragment_ViewBinding(final MainCourseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_study_hour, "field 'tvStudyHour'", TextView.class);
    target.tvStudyMin = Utils.findRequiredViewAsType(source, R.id.tv_study_min, "field 'tvStudyMin'", TextView.class);
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    // The description string names both the field and the method, and it is used in the exception
    // message if the view is not found.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // castView checks the found view against TextView, so the same instance serves both as the
    // fragment field and as the click source.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs. Every bound view
    // calls the same onViewClicked, so the fragment can tell the sources apart only by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // Declared as plain View, so any view class in the layout satisfies this lookup.
    target.ivChooseCourse = Utils.findRequiredViewAsType(source, R.id.iv_choose_course, "field 'ivChooseCourse'", View.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_course_type, "field 'chooseCourseType' and method 'onViewClicked'");
    target.chooseCourseType = Utils.castView(view, R.id.choose_course_type, "field 'chooseCourseType'", View.class);
    chooseCourseTypeView = view;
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
    // Bound for clicks only, so a missing choose_year view still fails construction even though no
    // field receives it.
    view = Utils.findRequiredView(source, R.id.choose_year, "method 'onViewClicked'");
    chooseYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course, "method 'onViewClicked'");
    tvMoreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainCourseFragment target = this.target;
    // A second unbind call fails here rather than dereferencing the listener views, which the
    // first call has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvYear = null;
    target.smartRefresh = null;
    target.tvStudyHour = null;
    target.tvStudyMin = null;
    target.tvStudyDay = null;
    target.tvLoginHint = null;
    target.tvLogin = null;
    target.tvCourseName = null;
    target.ivChooseCourse = null;
    target.clEmpty = null;
    target.clRoot = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.ivImage = null;
    target.chooseCourseType = null;
    target.rlCourse = null;

    // Listeners are removed because each anonymous listener captures the fragment. A view that
    // outlives the binding would otherwise keep the fragment reachable and still deliver clicks to
    // it.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    chooseCourseTypeView.setOnClickListener(null);
    chooseCourseTypeView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    chooseYearView.setOnClickListener(null);
    chooseYearView = null;
    tvMoreCourseView.setOnClickListener(null);
    tvMoreCourseView = null;
  }
}
