/*
 * Wires OrderActivity's recyclerView field to the view with that id in a source view tree, and
 * clears it again on unbind. The one-argument constructor searches the activity's window decor
 * view, so it can only find the view once the activity's content view has been set.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds OrderActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
