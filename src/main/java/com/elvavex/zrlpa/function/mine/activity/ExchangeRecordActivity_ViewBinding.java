/*
 * Wires the exchange-record screen's list and refresh views into the activity's fields. Clicks on
 * the back icon and on the exchange button both go to the activity's single onViewClicked handler,
 * which receives the clicked view so one handler can serve both. The constructor must run after
 * the content view is set, and unbind reverses every assignment and may run only once.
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
 * Binds ExchangeRecordActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a second unbind call is detected and rejected.
   */
  private ExchangeRecordActivity target;

  /**
   * Kept only so unbind can detach their listeners; the activity itself holds no field for these
   * two views.
   */
  private View ivBackView;
  private View tvExchangeView;

  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
