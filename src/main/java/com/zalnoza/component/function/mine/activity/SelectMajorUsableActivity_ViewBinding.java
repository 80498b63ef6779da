/*
 * Binds the three required views of SelectMajorUsableActivity, the title bar and the two lists,
 * for ButterKnife; unbind sets them back to null once.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.component.widget.TitleViewCommon;
import com.elvavex.zrlpa.R;

public class SelectMajorUsableActivity_ViewBinding implements Unbinder {
  private SelectMajorUsableActivity target;

  public SelectMajorUsableActivity_ViewBinding(SelectMajorUsableActivity target) {
    // Uses the decor view, so the lookup covers the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMajorUsableActivity_ViewBinding(SelectMajorUsableActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewCommon.class);
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMajorUsableActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvParent = null;
    target.rvChild = null;
  }
}
