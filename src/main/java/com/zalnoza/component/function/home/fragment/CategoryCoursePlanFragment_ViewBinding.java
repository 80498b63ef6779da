/*
 * Binds the course-plan fragment's three views into its fields and sends debounced clicks on the
 * compare button to toShowPlanDesc. unbind clears those fields and the click listener, and can run
 * once per binding.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.AttachButton;

public class CategoryCoursePlanFragment_ViewBinding implements Unbinder {
  private CategoryCoursePlanFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View attachbtnCompareView;

  public CategoryCoursePlanFragment_ViewBinding(final CategoryCoursePlanFragment target, View source) {
    this.target = target;

    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.rvCoursePlan = Utils.findRequiredViewAsType(source, R.id.rv_course_plan, "field 'rvCoursePlan'", RecyclerView.class);
    // Throws if the layout has no view with this id, so a binding cannot be made with that view
    // missing.
    View view = Utils.findRequiredView(source, R.id.attachbtn_compare, "field 'attachbtnCompare' and method 'toShowPlanDesc'");
    target.attachbtnCompare = Utils.castView(view, R.id.attachbtn_compare, "field 'attachbtnCompare'", AttachButton.class);
    attachbtnCompareView = view;
    // The debouncing listener ignores a quick repeat tap, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowPlanDesc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryCoursePlanFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlContent = null;
    target.rvCoursePlan = null;
    target.attachbtnCompare = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    attachbtnCompareView.setOnClickListener(null);
    attachbtnCompareView = null;
  }
}
