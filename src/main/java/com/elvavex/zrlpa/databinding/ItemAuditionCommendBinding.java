/*
 * Declares the typed view fields of the item_audition_commend layout: a ConstraintLayout Barrier,
 * a CardView, an icon, eight text views and two plain divider views.
 * ItemAuditionCommendBindingImpl fills these fields through this constructor. The inflate and bind
 * factories reach that implementation through ViewDataBinding, with the item_audition_commend
 * layout id. Each factory that takes no component passes DataBindingUtil's default component.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class ItemAuditionCommendBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that only positions other views, so it takes no part in
   * drawing content.
   */
  @NonNull
  public final Barrier barrierRight;

  /**
   * Typed as CardView, so card-specific methods can be called on it without a cast.
   */
  @NonNull
  public final CardView cvCourseCover;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvCrossPrice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStartTime;

  /**
   * viewCenterDivider and viewDivider are plain Views, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View viewCenterDivider;

  @NonNull
  public final View viewDivider;

  protected ItemAuditionCommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierRight, CardView cvCourseCover, ImageView icon, TextView tvCourseTitle,
      TextView tvCourseType, TextView tvCrossPrice, TextView tvDuration, TextView tvMoney,
      TextView tvMoneyUnit, TextView tvNum, TextView tvStartTime, View viewCenterDivider,
      View viewDivider) {
    // The super call runs before any field is assigned, and the thirteen view references are then
    // stored in the same order as the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierRight = barrierRight;
    this.cvCourseCover = cvCourseCover;
    this.icon = icon;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseType = tvCourseType;
    this.tvCrossPrice = tvCrossPrice;
    this.tvDuration = tvDuration;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvNum = tvNum;
    this.tvStartTime = tvStartTime;
    this.viewCenterDivider = viewCenterDivider;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the parent and attach flag as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_audition_commend through DataBindingUtil, which builds the
    // implementation class and returns it as this type.
    return ViewDataBinding.<ItemAuditionCommendBinding>inflateInternal(inflater, R.layout.item_audition_commend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemAuditionCommendBinding>inflateInternal(inflater, R.layout.item_audition_commend, null, false, component);
  }

  public static ItemAuditionCommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuditionCommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the protected bind in ViewDataBinding, so the view must come from item_audition_commend
    // for this cast to hold.
    return (ItemAuditionCommendBinding)bind(component, view, R.layout.item_audition_commend);
  }
}
