/*
 * Exposes the three views of the activity_my_discount_coupon layout as final fields assigned once
 * in the constructor: a SmartRefreshLayout, the RecyclerView rvCouponList and the TextView
 * tvCouponHistory. Callers get an instance from inflate, which creates the view tree, or from
 * bind, which attaches to a tree already inflated from this layout. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes a component, so
 * all paths share one call into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public abstract class ActivityMyDiscountCouponBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final TextView tvCouponHistory;

  /**
   * Fields are set in parameter order, so a subclass must pass the views from this layout in
   * exactly that order.
   */
  protected ActivityMyDiscountCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvCouponList,
      TextView tvCouponHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCouponList = rvCouponList;
    this.tvCouponHistory = tvCouponHistory;
  }

  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because inflateInternal returns the binding class registered for
   * R.layout.activity_my_discount_coupon.
   */
  @Deprecated
  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyDiscountCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_discount_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root null and attachToRoot false, so the returned tree is detached and has no parent
   * layout parameters until it is added to a container.
   */
  @Deprecated
  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyDiscountCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_discount_coupon, null, false, component);
  }

  public static ActivityMyDiscountCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses views already inflated from activity_my_discount_coupon instead of creating new ones.
   */
  @Deprecated
  public static ActivityMyDiscountCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyDiscountCouponBinding)bind(component, view, R.layout.activity_my_discount_coupon);
  }
}
