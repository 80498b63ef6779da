package com.elvavex.zrlpa.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds OpenClassFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class OpenClassFragment_ViewBinding implements Unbinder {
  private OpenClassFragment target;

  public OpenClassFragment_ViewBinding(OpenClassFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
