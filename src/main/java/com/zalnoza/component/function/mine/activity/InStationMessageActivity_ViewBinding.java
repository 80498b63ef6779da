/*
 * Binds InStationMessageActivity's record list, app bar and refresh layout, and hooks the back
 * icon to onViewClicked. The one-argument form searches the decor view, so the layout must be set
 * first; unbind can run once and throws on a second call.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds InStationMessageActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class InStationMessageActivity_ViewBinding implements Unbinder {
  private InStationMessageActivity target;

  /**
   * The back icon has no activity field; this reference is what lets unbind remove its listener.
   */
  private View ivBackView;

  public InStationMessageActivity_ViewBinding(InStationMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InStationMessageActivity_ViewBinding(final InStationMessageActivity target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, since onViewClicked here takes no argument and
        // back is the only wired view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InStationMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.appBarLayout = null;
    target.smartRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
