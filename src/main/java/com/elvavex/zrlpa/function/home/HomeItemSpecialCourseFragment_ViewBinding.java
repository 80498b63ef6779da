/*
 * Finds the two tab layouts tb_type and tb_classify and the rv_list recycler of
 * HomeItemSpecialCourseFragment by id under the given root and stores them in its fields. Unbind
 * nulls them and the stored target, so it may run only once.
 */
package com.elvavex.zrlpa.function.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.tablayout.TabLayout;

/**
 * Binds HomeItemSpecialCourseFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class HomeItemSpecialCourseFragment_ViewBinding implements Unbinder {
  private HomeItemSpecialCourseFragment target;

  public HomeItemSpecialCourseFragment_ViewBinding(HomeItemSpecialCourseFragment target, View source) {
    this.target = target;

    // Both tab fields use the project's own TabLayout, so these ids must point to that class or
    // the cast throws.
    target.tbType = Utils.findRequiredViewAsType(source, R.id.tb_type, "field 'tbType'", TabLayout.class);
    target.tbClassify = Utils.findRequiredViewAsType(source, R.id.tb_classify, "field 'tbClassify'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeItemSpecialCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbType = null;
    target.tbClassify = null;
    target.rvList = null;
  }
}
