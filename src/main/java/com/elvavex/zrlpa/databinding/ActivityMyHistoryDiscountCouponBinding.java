/*
 * Wraps the activity_my_history_discount_coupon layout, holding a ViewPager page, a DslTabLayout
 * tabLayout and two TextViews, tvCanUse and tvBanUse, in final fields. The subclass
 * ActivityMyHistoryDiscountCouponBindingImpl finds these views in the inflated tree and hands them
 * to the constructor here. The static inflate and bind methods produce instances. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

public abstract class ActivityMyHistoryDiscountCouponBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvBanUse;

  @NonNull
  public final TextView tvCanUse;

  /**
   * The parameters follow field order while the subclass's slots follow view-id order. So the
   * subclass passes bindings[4], [1], [3] and [2] here, in that sequence.
   */
  protected ActivityMyHistoryDiscountCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager page, DslTabLayout tabLayout, TextView tvBanUse,
      TextView tvCanUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.tabLayout = tabLayout;
    this.tvBanUse = tvBanUse;
    this.tvCanUse = tvCanUse;
  }

  @NonNull
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on inflateInternal returning the binding class registered for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyHistoryDiscountCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_history_discount_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyHistoryDiscountCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_history_discount_coupon, null, false, component);
  }

  public static ActivityMyHistoryDiscountCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses views already inflated from this layout rather than creating new ones.
   */
  @Deprecated
  public static ActivityMyHistoryDiscountCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyHistoryDiscountCouponBinding)bind(component, view, R.layout.activity_my_history_discount_coupon);
  }
}
