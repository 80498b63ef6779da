/*
 * Exposes nine views of item_pay_coupon as final fields: a LinearLayout card, two image views and
 * six text views. The inflate overloads create the layout through inflateInternal, and the bind
 * overloads wrap a view that already holds it. Every form without a component falls back to
 * DataBindingUtil.getDefaultComponent(), and the deprecated forms pass their component straight
 * through. A concrete subclass hands in the found views via the protected constructor.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class ItemPayCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvValue;

  /**
   * Views are assigned in parameter order and never changed. Six parameters are TextViews, so a
   * subclass that swapped, for example, tvRmb and tvValue would still compile but would expose the
   * wrong views.
   */
  protected ItemPayCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout card, ImageView cbSelect, ImageView ivBg, TextView tvCondition,
      TextView tvCouponName, TextView tvCouponTime, TextView tvDesc, TextView tvRmb,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cbSelect = cbSelect;
    this.ivBg = ivBg;
    this.tvCondition = tvCondition;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvDesc = tvDesc;
    this.tvRmb = tvRmb;
    this.tvValue = tvValue;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayCouponBinding>inflateInternal(inflater, R.layout.item_pay_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the default component.
   */
  @NonNull
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayCouponBinding>inflateInternal(inflater, R.layout.item_pay_coupon, null, false, component);
  }

  /**
   * Expects a view inflated from item_pay_coupon, and passes the default component.
   */
  public static ItemPayCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayCouponBinding)bind(component, view, R.layout.item_pay_coupon);
  }
}
