/*
 * Holds the same pair of fields as LayoutEmptyListDataBinding, ivCover and tvText, but for
 * layout_empty_list_data_white_bg. Its inflate and bind overloads all pass that layout's id, so an
 * instance only ever refers to that layout's views. The two binding types share no supertype below
 * ViewDataBinding, so one cannot stand in for the other. Overloads without a component use
 * DataBindingUtil's default component.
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

import com.elvavex.zrlpa.R;

public abstract class LayoutEmptyListDataWhiteBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvText;

  /**
   * Both views are stored unchanged into final fields; the subclass chooses which inflated views
   * to pass.
   */
  protected LayoutEmptyListDataWhiteBgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvText = tvText;
  }

  @NonNull
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout parameters and the returned tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyListDataWhiteBgBinding>inflateInternal(inflater, R.layout.layout_empty_list_data_white_bg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result has no parent and no parent layout parameters.
    return ViewDataBinding.<LayoutEmptyListDataWhiteBgBinding>inflateInternal(inflater, R.layout.layout_empty_list_data_white_bg, null, false, component);
  }

  public static LayoutEmptyListDataWhiteBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutEmptyListDataWhiteBgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to be the root of a layout_empty_list_data_white_bg tree for the cast to this type
    // to succeed.
    return (LayoutEmptyListDataWhiteBgBinding)bind(component, view, R.layout.layout_empty_list_data_white_bg);
  }
}
