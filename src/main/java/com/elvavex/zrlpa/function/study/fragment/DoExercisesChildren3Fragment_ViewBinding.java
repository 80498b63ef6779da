/*
 * Binds DoExercisesChildren3Fragment's single RecyclerView field rvList to the given root view and
 * releases it in unbind. Construction throws if rv_list is absent or not a RecyclerView, and a
 * second unbind throws.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class DoExercisesChildren3Fragment_ViewBinding implements Unbinder {
  private DoExercisesChildren3Fragment target;

  public DoExercisesChildren3Fragment_ViewBinding(final DoExercisesChildren3Fragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoExercisesChildren3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
