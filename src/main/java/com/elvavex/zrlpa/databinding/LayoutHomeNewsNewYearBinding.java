/*
 * Typed view holder for layout_home_news_new_year, with the same four field names and types as the
 * home news binding but tied to its own layout resource, so neither binding can be used on the
 * other's views. Its static factories inflate or bind through the data binding library, which
 * builds the concrete class and passes the located views to the protected constructor. Nothing
 * here reacts to data, so the fields are plain references kept for the binding's lifetime.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

public abstract class LayoutHomeNewsNewYearBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * line and viewDivider are both of type View, so only parameter position keeps them apart;
   * swapping the arguments would still compile and would misassign the two views.
   */
  protected LayoutHomeNewsNewYearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ViewPager2 page, DslTabLayout tabLayout, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  /**
   * Passes the default binding component, which is null unless the app installed one, on to the
   * four-argument overload. When attachToRoot is true, the result is added to root.
   */
  @NonNull
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeNewsNewYearBinding>inflateInternal(inflater, R.layout.layout_home_news_new_year, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeNewsNewYearBinding>inflateInternal(inflater, R.layout.layout_home_news_new_year, null, false, component);
  }

  /**
   * The cast holds because the library is asked for the binding that matches
   * layout_home_news_new_year by its resource id.
   */
  public static LayoutHomeNewsNewYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LayoutHomeNewsNewYearBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeNewsNewYearBinding)bind(component, view, R.layout.layout_home_news_new_year);
  }
}
