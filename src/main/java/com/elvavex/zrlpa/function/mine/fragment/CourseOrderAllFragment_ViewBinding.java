/*
 * Fills CourseOrderAllFragment's rvList and smartRefresh from the fragment's inflated root view,
 * and unbind sets both back to null. The constructor needs that root view to already hold both
 * ids.
 */
package com.elvavex.zrlpa.function.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CourseOrderAllFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseOrderAllFragment_ViewBinding implements Unbinder {
  private CourseOrderAllFragment target;

  public CourseOrderAllFragment_ViewBinding(CourseOrderAllFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseOrderAllFragment target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
