/*
 * Binds DoExercisesFragment's tab layout and view pager from its root view and sends taps on the
 * exercises and test labels to the one onViewClicked method. Neither label is a field on the
 * fragment, so both views are kept here to have their listeners removed in unbind. unbind also
 * nulls tabLayout and viewPager, and it throws if repeated.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

public class DoExercisesFragment_ViewBinding implements Unbinder {
  private DoExercisesFragment target;

  private View tvExercisesView;

  private View tvTestView;

  public DoExercisesFragment_ViewBinding(final DoExercisesFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_exercises, "method 'onViewClicked'");
    tvExercisesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is reassigned here, and the exercises label stays reachable through tvExercisesView.
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoExercisesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching both listeners drops the captured fragment reference from the label views.
    tvExercisesView.setOnClickListener(null);
    tvExercisesView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
  }
}
