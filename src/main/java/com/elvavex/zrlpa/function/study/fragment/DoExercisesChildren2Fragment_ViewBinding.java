/*
 * Sets DoExercisesChildren2Fragment's rvList from the view passed in, which must contain a
 * RecyclerView with id rv_list, and clears it in unbind, which may be called only once.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class DoExercisesChildren2Fragment_ViewBinding implements Unbinder {
  private DoExercisesChildren2Fragment target;

  public DoExercisesChildren2Fragment_ViewBinding(final DoExercisesChildren2Fragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A null target marks an earlier unbind.
    DoExercisesChildren2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
