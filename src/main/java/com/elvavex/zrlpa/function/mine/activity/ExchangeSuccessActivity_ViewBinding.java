/*
 * Binds the exchange-success screen: the name and time labels become activity fields, while the
 * study label and the back icon both send debounced clicks to onViewClicked. The study label is
 * the one view that is both a field and a click source, so it is looked up once and then cast.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds ExchangeSuccessActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind throws if it is already null.
   */
  private ExchangeSuccessActivity target;

  private View tvStudyView;
  private View ivBackView;

  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // One lookup serves both roles: castView checks the TextView type for the field, and the
    // untyped reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onViewClicked'");
    target.tvStudy = Utils.castView(view, R.id.tv_study, "field 'tvStudy'", TextView.class);
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat unbind fails at the check above instead of reaching the
    // already-null listener holders.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvStudy = null;

    tvStudyView.setOnClickListener(null);
    tvStudyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
