/*
 * Holds the banner, the two icon ImageViews, the ViewPager2 page, the DslTabLayout and a plain
 * View named viewStubBottomBuy from activity_face_to_face_detail as final fields. All of them are
 * set once through the protected constructor. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a root that is already
 * inflated. Each overload without a component falls back to DataBindingUtil.getDefaultComponent().
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

public abstract class ActivityFaceToFaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * This field is declared as a plain View, so callers get no type-specific methods from it
   * without a cast.
   */
  @NonNull
  public final View viewStubBottomBuy;

  /**
   * Fields are assigned only here. They are final and marked non-null, so subclasses must pass
   * real views in this exact order.
   */
  protected ActivityFaceToFaceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, ImageView ivBack, ImageView ivShare,
      ViewPager2 page, DslTabLayout tabLayout, View viewStubBottomBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewStubBottomBuy = viewStubBottomBuy;
  }

  @NonNull
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceToFaceDetailBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and the caller must add it somewhere.
    return ViewDataBinding.<ActivityFaceToFaceDetailBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail, null, false, component);
  }

  public static ActivityFaceToFaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceToFaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view is the root of this layout.
    return (ActivityFaceToFaceDetailBinding)bind(component, view, R.layout.activity_face_to_face_detail);
  }
}
