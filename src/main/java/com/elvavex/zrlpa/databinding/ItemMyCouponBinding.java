/*
 * Declares the abstract binding for the coupon card, holding fifteen final view references.
 * Subclasses pass the views into the constructor, and the constructor stores each one as given.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_my_coupon.
 * Both bind overloads end in ViewDataBinding.bind with that same layout id. The overloads without
 * a component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take a component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

/**
 * Binding for item_my_coupon: one coupon card with its value, condition, validity, state and the
 * remark that expandView shows.
 */
public abstract class ItemMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout expandView;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group gpRemark;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivState;

  /**
   * Typed as plain View, so any view class in that position of the layout fits.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it. The views must arrive in the parameter order shown, because each one is assigned to the
   * field of the same name.
   */
  protected ItemMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout card, LinearLayout expandView, Group gpRemark, ImageView ivArrow, ImageView ivBg, ImageView ivState, View line, TextView tvCondition, TextView tvCouponName, TextView tvCouponTime, TextView tvRemark, TextView tvRmb, TextView tvShowDetail, TextView tvUse, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.expandView = expandView;
    this.gpRemark = gpRemark;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivState = ivState;
    this.line = line;
    this.tvCondition = tvCondition;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvRemark = tvRemark;
    this.tvRmb = tvRmb;
    this.tvShowDetail = tvShowDetail;
    this.tvUse = tvUse;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false and a non-null root,
    // root only supplies layout params.
    return ViewDataBinding.<ItemMyCouponBinding>inflateInternal(inflater, R.layout.item_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached view with no parent layout params.
    return ViewDataBinding.<ItemMyCouponBinding>inflateInternal(inflater, R.layout.item_my_coupon, null, false, component);
  }

  public static ItemMyCouponBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties the existing view to the item_my_coupon layout id. The cast depends on that layout's
    // binding extending this class.
    return (ItemMyCouponBinding)bind(component, view, R.layout.item_my_coupon);
  }
}
