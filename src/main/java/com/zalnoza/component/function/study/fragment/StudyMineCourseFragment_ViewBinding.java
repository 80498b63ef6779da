package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyMineCourseFragment_ViewBinding implements Unbinder {
  private StudyMineCourseFragment target;

  private View tvMoreCourseView;

  private View tvLoginView;

  public StudyMineCourseFragment_ViewBinding(final StudyMineCourseFragment target, View source) {
    this.target = target;

    View view;
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    target.tvStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_study_hour, "field 'tvStudyHour'", TextView.class);
    target.tvStudyMin = Utils.findRequiredViewAsType(source, R.id.tv_study_min, "field 'tvStudyMin'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_course, "field 'tvMoreCourse' and method 'onViewClicked'");
    target.tvMoreCourse = Utils.castView(view, R.id.tv_more_course, "field 'tvMoreCourse'", TextView.class);
    tvMoreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioRootCourse = Utils.findRequiredViewAsType(source, R.id.radio_group_root_course, "field 'radioRootCourse'", RadioGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StudyMineCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudyDay = null;
    target.tvStudyHour = null;
    target.tvStudyMin = null;
    target.rvCourseList = null;
    target.smartRefresh = null;
    target.tvMoreCourse = null;
    target.radioRootCourse = null;
    target.appBarLayout = null;
    target.tvLogin = null;
    target.clRoot = null;
    target.clEmpty = null;

    tvMoreCourseView.setOnClickListener(null);
    tvMoreCourseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
