/*
 * Gives typed access to four views of layout_home_news, including a ViewPager2 and a tab layout.
 * Its static factories either inflate the layout or bind a copy that is already inflated, going
 * through the data binding library, which builds the concrete instance and supplies the views to
 * the constructor. No binding variables are declared, so the object serves only as a holder of
 * view references that stay fixed once it is constructed.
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

public abstract class LayoutHomeNewsBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View viewDivider;

  /**
   * Views arrive in declaration order and are stored once. A subclass passing them in another
   * order would silently swap fields of the same type, such as line and viewDivider, without any
   * error.
   */
  protected LayoutHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ViewPager2 page, DslTabLayout tabLayout, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeNewsBinding>inflateInternal(inflater, R.layout.layout_home_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeNewsBinding>inflateInternal(inflater, R.layout.layout_home_news, null, false, component);
  }

  public static LayoutHomeNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LayoutHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeNewsBinding)bind(component, view, R.layout.layout_home_news);
  }
}
