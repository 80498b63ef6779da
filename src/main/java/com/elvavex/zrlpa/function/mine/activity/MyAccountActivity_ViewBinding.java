/*
 * Binds the account screen: the price label goes to the activity, and the back icon and the record
 * link each send clicks to onViewClicked. The debouncing listener drops a repeat click that
 * arrives before it has re-enabled itself.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds MyAccountActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Held only for unbind, since neither view has a matching field in the activity.
   */
  private View ivBackView;
  private View tvRecordView;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;

    // Detaching matters as much as nulling the field: each anonymous listener captures the
    // activity, so a view left holding one would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
