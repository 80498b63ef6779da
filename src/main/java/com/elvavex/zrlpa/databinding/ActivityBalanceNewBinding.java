/*
 * Abstract binding for R.layout.activity_balance_new that holds twenty-four views found by id as
 * public final fields: sixteen TextViews, one RTextView, two ImageViews and five plain Views. The
 * protected constructor receives them from the concrete subclass. The inflate and bind overloads
 * load that one layout or attach to a view of it, filling in DataBindingUtil.getDefaultComponent()
 * when no component is passed. No variables or observable fields are declared here.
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

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ActivityBalanceNewBinding extends ViewDataBinding {
  /**
   * divider and the four vDivider fields are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllPriceValue;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvFinalPayPrice;

  @NonNull
  public final TextView tvPayRmb;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRead2;

  @NonNull
  public final TextView tvRmb;

  /**
   * The single field of the library type RTextView, and the only widget here that is not a
   * platform class.
   */
  @NonNull
  public final RTextView tvSelectCouponNum;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  /**
   * Parameters follow alphabetical field order, not layout order. Sixteen of them are TextView, so
   * a subclass that swaps two of them still compiles, and the order of slots to parameters must be
   * checked by hand.
   */
  protected ActivityBalanceNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivArrow, ImageView ivIcon, TextView title, TextView tvAllPrice,
      TextView tvAllPriceValue, TextView tvCoupon, TextView tvCouponValue,
      TextView tvFinalPayPrice, TextView tvPayRmb, TextView tvPrice, TextView tvProductPrice,
      TextView tvRead, TextView tvRead2, TextView tvRmb, RTextView tvSelectCouponNum,
      TextView tvSubmitOrder, TextView tvText, TextView tvText2, TextView tvTime, View vDivider2,
      View vDivider3, View vDivider4, View vDivider5) {
    // The subclass passes 0 for _localFieldCount, because nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.title = title;
    this.tvAllPrice = tvAllPrice;
    this.tvAllPriceValue = tvAllPriceValue;
    this.tvCoupon = tvCoupon;
    this.tvCouponValue = tvCouponValue;
    this.tvFinalPayPrice = tvFinalPayPrice;
    this.tvPayRmb = tvPayRmb;
    this.tvPrice = tvPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvRead = tvRead;
    this.tvRead2 = tvRead2;
    this.tvRmb = tvRmb;
    this.tvSelectCouponNum = tvSelectCouponNum;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvTime = tvTime;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
  }

  @NonNull
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_balance_new under root, and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBalanceNewBinding>inflateInternal(inflater, R.layout.activity_balance_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, not the root-based one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned root is detached and the caller
    // must add it.
    return ViewDataBinding.<ActivityBalanceNewBinding>inflateInternal(inflater, R.layout.activity_balance_new, null, false, component);
  }

  public static ActivityBalanceNewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityBalanceNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of bind for this layout id to this binding type.
    return (ActivityBalanceNewBinding)bind(component, view, R.layout.activity_balance_new);
  }
}
