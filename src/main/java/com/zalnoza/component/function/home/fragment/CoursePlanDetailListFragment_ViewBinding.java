/*
 * Binds the course plan detail page's content list and refresh layout into the fragment, with no
 * click handling; unbind nulls both fields and refuses a second call.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CoursePlanDetailListFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CoursePlanDetailListFragment_ViewBinding implements Unbinder {
  private CoursePlanDetailListFragment target;

  public CoursePlanDetailListFragment_ViewBinding(CoursePlanDetailListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // Both lookups must succeed; if srl_result is missing, rvContent has already been set when the
    // exception leaves the constructor.
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoursePlanDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.rvContent = null;
    target.srlResult = null;
  }
}
