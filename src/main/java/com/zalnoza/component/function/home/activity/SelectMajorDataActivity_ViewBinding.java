/*
 * Binds SelectMajorDataActivity's views: the constructor finds each required view by id under the
 * given root and stores it in the activity's field, and unbind clears those fields again.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.component.widget.TitleViewCommon;
import com.elvavex.zrlpa.R;

public class SelectMajorDataActivity_ViewBinding implements Unbinder {
  private SelectMajorDataActivity target;

  public SelectMajorDataActivity_ViewBinding(SelectMajorDataActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMajorDataActivity_ViewBinding(SelectMajorDataActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type; the quoted field name is used
    // in the error if it does not.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewCommon.class);
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    target.groupSelected = Utils.findRequiredViewAsType(source, R.id.group_selected, "field 'groupSelected'", Group.class);
    target.tvMajorSelected = Utils.findRequiredViewAsType(source, R.id.tv_major_selected, "field 'tvMajorSelected'", TextView.class);
    target.rvMajorSelected = Utils.findRequiredViewAsType(source, R.id.rv_major_selected, "field 'rvMajorSelected'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMajorDataActivity target = this.target;
    // A second unbind fails, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvParent = null;
    target.rvChild = null;
    target.groupSelected = null;
    target.tvMajorSelected = null;
    target.rvMajorSelected = null;
  }
}
