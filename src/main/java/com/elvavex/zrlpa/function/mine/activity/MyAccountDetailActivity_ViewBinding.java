/*
 * Binds the account-detail screen's list and refresh layout into the activity and sends debounced
 * back-icon clicks to onViewClicked. Only one view gets a listener, so unbind detaches just that
 * one after clearing the two fields.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyAccountDetailActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class MyAccountDetailActivity_ViewBinding implements Unbinder {
  private MyAccountDetailActivity target;

  private View ivBackView;

  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target) {
    // Delegates with the decor view as root; call only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountDetailActivity_ViewBinding(final MyAccountDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is of another class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Null marks the binding as spent.
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
