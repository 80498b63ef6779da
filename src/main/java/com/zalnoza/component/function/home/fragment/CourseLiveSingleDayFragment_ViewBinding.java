/*
 * Binds the single-day live course page's list into the fragment and clears it again on unbind.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds CourseLiveSingleDayFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseLiveSingleDayFragment_ViewBinding implements Unbinder {
  private CourseLiveSingleDayFragment target;

  public CourseLiveSingleDayFragment_ViewBinding(CourseLiveSingleDayFragment target, View source) {
    this.target = target;

    // source has to be the fragment's inflated root, since the lookup throws when rv_list is not
    // under it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseLiveSingleDayFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
