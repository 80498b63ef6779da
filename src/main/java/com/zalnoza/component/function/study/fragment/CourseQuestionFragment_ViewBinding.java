/*
 * Binds CourseQuestionFragment's count label, "only mine" toggle, question list and refresh layout
 * from its layout. Clicks on the toggle go to the fragment's onViewClicked. unbind nulls every
 * bound field and detaches the click listener, so the view no longer holds the fragment.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseQuestionFragment_ViewBinding implements Unbinder {
  private CourseQuestionFragment target;

  private View tvOnlyViewMineView;

  public CourseQuestionFragment_ViewBinding(final CourseQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    // The view is fetched once and used both for the field and for the click handler; the message
    // names both, for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_only_view_mine, "field 'tvOnlyViewMine' and method 'onViewClicked'");
    target.tvOnlyViewMine = Utils.castView(view, R.id.tv_only_view_mine, "field 'tvOnlyViewMine'", TextView.class);
    // Kept here so unbind can detach the listener after target's fields are cleared.
    tvOnlyViewMineView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseQuestionFragment target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionNum = null;
    target.tvOnlyViewMine = null;
    target.rvQuestion = null;
    target.smartRefresh = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    tvOnlyViewMineView.setOnClickListener(null);
    tvOnlyViewMineView = null;
  }
}
