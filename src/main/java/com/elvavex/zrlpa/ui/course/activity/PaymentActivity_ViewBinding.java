/*
 * Looks up PaymentActivity's cover, title, price and time views and two pay checkboxes from a root
 * view, and stores them in the activity's fields. Clicks on both checkboxes, both pay rows and the
 * confirm view all go to the activity's onViewClicked. Each clicked view is also kept in a field
 * here, so unbind can remove its listener, including the rows and the confirm view that the
 * activity gets no field for. unbind may run once: it nulls the activity's fields and detaches
 * every listener.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in target.cbPayWx.
   */
  private View cbPayWxView;

  private View cbPayAliView;

  private View rlPayAliView;

  private View rlPayWxView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as root, so the whole window is searched and the content layout
   * must already be set.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // One plain lookup serves both the typed field and the listener; castView then throws if the
    // view at this id is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_pay_wx, "field 'cbPayWx' and method 'onViewClicked'");
    target.cbPayWx = Utils.castView(view, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    cbPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_ali, "field 'cbPayAli' and method 'onViewClicked'");
    target.cbPayAli = Utils.castView(view, R.id.cb_pay_ali, "field 'cbPayAli'", CheckBox.class);
    cbPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field takes this row; it is bound only for clicks, so rlPayAliView is this
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_pay_ali, "method 'onViewClicked'");
    rlPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_wx, "method 'onViewClicked'");
    rlPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Clearing target first makes a second unbind throw here, before it reaches the view fields
    // that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.title = null;
    target.tvProductPrice = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.cbPayWx = null;
    target.cbPayAli = null;

    cbPayWxView.setOnClickListener(null);
    cbPayWxView = null;
    cbPayAliView.setOnClickListener(null);
    cbPayAliView = null;
    rlPayAliView.setOnClickListener(null);
    rlPayAliView = null;
    rlPayWxView.setOnClickListener(null);
    rlPayWxView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
