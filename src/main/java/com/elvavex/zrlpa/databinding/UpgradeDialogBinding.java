/*
 * Holds references to the five views of the upgrade_dialog layout, among them a RecyclerView and
 * the tvClose and tvUpdate text views. It creates itself through static factories that either
 * inflate the layout or bind a copy that already exists. The data binding library builds the
 * concrete object and passes the views into the constructor, where they are stored in final
 * fields. No variables or expressions are declared, so the binding does nothing beyond giving
 * direct access to views.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;

public abstract class UpgradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvUpdateContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvUpdate;

  /**
   * title, tvClose and tvUpdate are all TextViews, so their parameter order alone decides which
   * view each field ends up holding.
   */
  protected UpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RecyclerView rvUpdateContent, TextView title, TextView tvClose,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvUpdateContent = rvUpdateContent;
    this.title = title;
    this.tvClose = tvClose;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpgradeDialogBinding>inflateInternal(inflater, R.layout.upgrade_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving placement of the returned root to the
   * caller.
   */
  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpgradeDialogBinding>inflateInternal(inflater, R.layout.upgrade_dialog, null, false, component);
  }

  /**
   * For a view already inflated from upgrade_dialog; passes along the default component, which may
   * be null.
   */
  public static UpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static UpgradeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpgradeDialogBinding)bind(component, view, R.layout.upgrade_dialog);
  }
}
