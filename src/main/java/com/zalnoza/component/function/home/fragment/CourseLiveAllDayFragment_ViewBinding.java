package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds CourseLiveAllDayFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseLiveAllDayFragment_ViewBinding implements Unbinder {
  private CourseLiveAllDayFragment target;

  public CourseLiveAllDayFragment_ViewBinding(CourseLiveAllDayFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseLiveAllDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
