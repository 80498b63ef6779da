/*
 * Holds the three TextViews of the open-map dialog layout and offers the same inflate and bind
 * factories as the other bindings here. Overloads without a component argument take
 * DataBindingUtil's default component and delegate. The deprecated overloads pass the
 * dialog_open_map resource to inflateInternal or to the base bind.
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

import com.elvavex.zrlpa.R;

public abstract class DialogOpenMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView baidu;

  @NonNull
  public final TextView mapGod;

  @NonNull
  public final TextView mapTencen;

  /**
   * The fields are final and set only here, so the three view references never change after
   * construction.
   */
  protected DialogOpenMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baidu, TextView mapGod, TextView mapTencen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baidu = baidu;
    this.mapGod = mapGod;
    this.mapTencen = mapTencen;
  }

  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the result is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenMapBinding>inflateInternal(inflater, R.layout.dialog_open_map, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOpenMapBinding>inflateInternal(inflater, R.layout.dialog_open_map, null, false, component);
  }

  /**
   * Meant for a view already inflated from dialog_open_map; the default component is supplied
   * before delegating.
   */
  public static DialogOpenMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpenMapBinding)bind(component, view, R.layout.dialog_open_map);
  }
}
