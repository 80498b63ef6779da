/*
 * Finds the tab layout, recycler view and nested scroll view of HomeItemCourseClassFragment by id
 * under the given root and writes them into its fields; unbind sets them back to null. No
 * listeners are attached, so the only state kept here is the target, which unbind clears so that a
 * second call throws.
 */
package com.elvavex.zrlpa.function.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.tablayout.TabLayout;

/**
 * Binds HomeItemCourseClassFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class HomeItemCourseClassFragment_ViewBinding implements Unbinder {
  private HomeItemCourseClassFragment target;

  /**
   * Takes the fragment's root view as source; all three ids must be under it.
   */
  public HomeItemCourseClassFragment_ViewBinding(HomeItemCourseClassFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeItemCourseClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
  }
}
