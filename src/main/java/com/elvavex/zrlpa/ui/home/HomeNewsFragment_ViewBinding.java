/*
 * Finds the RecyclerView of HomeNewsFragment by id in the inflated root and stores it in rvList.
 * unbind sets the field back to null once and throws on a second call.
 */
package com.elvavex.zrlpa.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class HomeNewsFragment_ViewBinding implements Unbinder {
  private HomeNewsFragment target;

  public HomeNewsFragment_ViewBinding(HomeNewsFragment target, View source) {
    this.target = target;

    // Fails at once if recyclerView is missing from the layout or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNewsFragment target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
