/*
 * Connects CategoryPlanFragment to its views: the constructor looks up the refresh layout and the
 * list by id into the target's fields, and routes clicks on the online service icon to
 * toServiceOnline through a debouncing listener. unbind undoes this.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class CategoryPlanFragment_ViewBinding implements Unbinder {
  private CategoryPlanFragment target;

  private View ivOnlineServiceView;

  public CategoryPlanFragment_ViewBinding(final CategoryPlanFragment target, View source) {
    this.target = target;

    View view;
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.rvCourseSystem = Utils.findRequiredViewAsType(source, R.id.rv_course_system, "field 'rvCourseSystem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_online_service, "method 'toServiceOnline'");
    ivOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceOnline(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryPlanFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlContent = null;
    target.rvCourseSystem = null;

    // Removes the listener so the view no longer calls into the fragment.
    ivOnlineServiceView.setOnClickListener(null);
    ivOnlineServiceView = null;
  }
}
