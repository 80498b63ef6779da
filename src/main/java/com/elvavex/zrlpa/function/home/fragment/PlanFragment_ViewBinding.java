/*
 * Finds PlanFragment's recycler view, brief text and the WebView wb_plan_des under the given root
 * and stores them in its fields. Unbind nulls all three and the stored target, so a second call
 * throws.
 */
package com.elvavex.zrlpa.function.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds PlanFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  /**
   * Only the root-view form exists; source must be the root that holds all three ids.
   */
  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_plan_brief = Utils.findRequiredViewAsType(source, R.id.tv_plan_brief, "field 'tv_plan_brief'", TextView.class);
    target.wb_plan_des = Utils.findRequiredViewAsType(source, R.id.wb_plan_des, "field 'wb_plan_des'", WebView.class);
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_plan_brief = null;
    target.wb_plan_des = null;
  }
}
