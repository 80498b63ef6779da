/*
 * Sets ClazzListFragment's recyclerView from the root view the caller passes in, and clears it in
 * unbind. There is no constructor without a view, so the fragment's view must exist before
 * binding.
 */
package com.elvavex.zrlpa.function.clazz.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class ClazzListFragment_ViewBinding implements Unbinder {
  private ClazzListFragment target;

  public ClazzListFragment_ViewBinding(final ClazzListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClazzListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind throws instead of running again.
    this.target = null;

    target.recyclerView = null;
  }
}
