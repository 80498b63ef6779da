/*
 * Binds ExchangeActivity's code field and submit button, and routes clicks on the submit, back and
 * rule views to onViewClicked(View); unbind, allowed once, clears the two fields and all three
 * listeners.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds ExchangeActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ExchangeActivity target;

  private View tvSubmitView;
  private View ivBackView;
  private View tvExchangeRuleView;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    // Stored without a listener; a missing id throws before any listener is set.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // Debounced: a rapid second tap is ignored until clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and rule views are click-only: held here, not on the activity, so unbind can still
    // detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_rule, "method 'onViewClicked'");
    tvExchangeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_submit = null;

    // Each view is stripped of its listener so it no longer keeps the activity reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeRuleView.setOnClickListener(null);
    tvExchangeRuleView = null;
  }
}
