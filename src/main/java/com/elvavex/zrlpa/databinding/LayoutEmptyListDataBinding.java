/*
 * Gives typed access to the two views of layout_empty_list_data, an ImageView and a TextView. It
 * creates them either by inflating that layout or by binding an existing tree inflated from it.
 * Overloads without a component supply DataBindingUtil's default component and delegate to their
 * counterparts, which pass this layout's id to ViewDataBinding. The constructor only stores the
 * two views.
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

public abstract class LayoutEmptyListDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvText;

  /**
   * ivCover and tvText are stored exactly as given, so a subclass must pass them in this order.
   */
  protected LayoutEmptyListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvText = tvText;
  }

  @NonNull
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyListDataBinding>inflateInternal(inflater, R.layout.layout_empty_list_data, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<LayoutEmptyListDataBinding>inflateInternal(inflater, R.layout.layout_empty_list_data, null, false, component);
  }

  public static LayoutEmptyListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutEmptyListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of a layout_empty_list_data tree.
    return (LayoutEmptyListDataBinding)bind(component, view, R.layout.layout_empty_list_data);
  }
}
