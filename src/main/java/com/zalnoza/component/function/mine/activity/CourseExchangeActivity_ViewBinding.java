/*
 * Finds CourseExchangeActivity's code input, record list and refresh layout, and sends back and
 * exchange clicks to its onViewClicked. Neither click view has an activity field, so both are kept
 * only here for unbind to detach, and onViewClicked has to tell them apart by the view it is
 * passed. The one-argument constructor searches the window's decor view, so the layout must
 * already be set; unbind works once and throws on a second call.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CourseExchangeActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseExchangeActivity_ViewBinding implements Unbinder {
  private CourseExchangeActivity target;

  private View ivBackView;
  private View tvExchangeView;

  public CourseExchangeActivity_ViewBinding(CourseExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseExchangeActivity_ViewBinding(final CourseExchangeActivity target, View source) {
    this.target = target;

    target.etExchange = Utils.findRequiredViewAsType(source, R.id.et_exchange, "field 'etExchange'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The refresh layout is a SmartRefreshLayout, so a view of any other type under this id fails
    // the type check and throws.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second click target; its first value is already saved in
    // ivBackView.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExchange = null;
    target.rvList = null;
    target.smartRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
