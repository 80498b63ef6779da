/*
 * Holds the thirteen views of the pay-type selection dialog as final fields and supplies the usual
 * inflate and bind factories for dialog_select_pay_type. By prefix, the views form three cb
 * ImageViews, four iv ImageViews including ivClose, and six TextViews including tvPay, tvTitle and
 * tvBalanceValue. Short overloads supply DataBindingUtil's default component, and the deprecated
 * overloads do the work through ViewDataBinding.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class DialogSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbAli;

  @NonNull
  public final ImageView cbBalance;

  @NonNull
  public final ImageView cbWx;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  /**
   * Thirteen positional view arguments come in this order: seven ImageViews, then six TextViews.
   * Views of the same type can be swapped without a compile error, so a subclass must keep this
   * exact order.
   */
  protected DialogSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbAli, ImageView cbBalance, ImageView cbWx, ImageView ivAli, ImageView ivBalance,
      ImageView ivClose, ImageView ivWx, TextView tvAli, TextView tvBalance, TextView tvBalanceValue,
      TextView tvPay, TextView tvTitle, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAli = cbAli;
    this.cbBalance = cbBalance;
    this.cbWx = cbWx;
    this.ivAli = ivAli;
    this.ivBalance = ivBalance;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.tvAli = tvAli;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's root and attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_select_pay_type under root; the returned view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and must be added
    // by the caller.
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, null, false, component);
  }

  public static DialogSelectPayTypeBinding bind(@NonNull View view) {
    // Meant for a view already inflated from dialog_select_pay_type; the default component is
    // filled in before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the result is cast to this type.
    return (DialogSelectPayTypeBinding)bind(component, view, R.layout.dialog_select_pay_type);
  }
}
