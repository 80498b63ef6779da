/*
 * Gives typed access to the scrolling face-to-face detail layout. This covers an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, the title, the banner and icons, the tab layout and the
 * ViewPager2 page, plus the RelativeLayout root itself as rootView. The fields are final and
 * filled once by the protected constructor. The static inflate and bind overloads tie the class to
 * R.layout.activity_face_to_face_detail_scroll, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elvavex.zrlpa.R;

public abstract class ActivityFaceToFaceDetailScrollBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager2 page;

  /**
   * The subclass passes the layout's root here, taken from mapping slot 0. This field therefore
   * points at the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStubBottomBuy;

  /**
   * Parameters follow alphabetical field order from appBarLayout to viewStubBottomBuy, and
   * subclasses must pass their views in that order.
   */
  protected ActivityFaceToFaceDetailScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView banner,
      CollapsingToolbarLayout collapsingToolbar, ImageView ivBack, ImageView ivShare,
      ViewPager2 page, RelativeLayout rootView, DslTabLayout tabLayout, Toolbar toolbar,
      TextView tvTitle, View viewStubBottomBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.page = page;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewStubBottomBuy = viewStubBottomBuy;
  }

  @NonNull
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated. The result is the binding registered for that
    // layout, returned as this type.
    return ViewDataBinding.<ActivityFaceToFaceDetailScrollBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view gets no parent and is not attached, so layout parameters from the XML root are
    // not applied until the view is added somewhere.
    return ViewDataBinding.<ActivityFaceToFaceDetailScrollBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail_scroll, null, false, component);
  }

  public static ActivityFaceToFaceDetailScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceToFaceDetailScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view must be this
    // layout's root.
    return (ActivityFaceToFaceDetailScrollBinding)bind(component, view, R.layout.activity_face_to_face_detail_scroll);
  }
}
