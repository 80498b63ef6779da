/*
 * Exposes the views of the pay-select-coupon dialog as final fields: a close icon, a coupon
 * RecyclerView, a tab layout and four TextViews. It builds the binding from a LayoutInflater or
 * from an existing view. Each public overload without a component supplies the default one and
 * forwards. The deprecated overloads name dialog_pay_select_coupon for inflateInternal or for the
 * base bind. The class is abstract; the concrete binding for the layout fills the fields through
 * the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

public abstract class DialogPaySelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvBanUse;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are assigned by position. The four TextView arguments share a type, so swapping them
   * still compiles but binds the wrong views.
   */
  protected DialogPaySelectCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvCoupon, DslTabLayout tabLayout,
      TextView tvBanUse, TextView tvCanUse, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvCoupon = rvCoupon;
    this.tabLayout = tabLayout;
    this.tvBanUse = tvBanUse;
    this.tvCanUse = tvCanUse;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the view is created for that parent but not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaySelectCouponBinding>inflateInternal(inflater, R.layout.dialog_pay_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the caller gets a detached root view and must add it to a hierarchy
    // itself.
    return ViewDataBinding.<DialogPaySelectCouponBinding>inflateInternal(inflater, R.layout.dialog_pay_select_coupon, null, false, component);
  }

  public static DialogPaySelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaySelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from dialog_pay_select_coupon; the layout id
    // picks the binding and the result is cast to this type.
    return (DialogPaySelectCouponBinding)bind(component, view, R.layout.dialog_pay_select_coupon);
  }
}
