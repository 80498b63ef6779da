/*
 * Gives typed access to the base-URL settings layout's list and checkbox, and creates or attaches
 * that binding through static factories. The inflate overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal with this layout's resource. bind does the same for a view that is already
 * inflated.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;

public abstract class ActivitySetBaseUrlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CheckBox useNewYear;

  /**
   * The concrete subclass passes in the views it found; the local field count tells the base class
   * how many observable fields it tracks.
   */
  protected ActivitySetBaseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, CheckBox useNewYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.useNewYear = useNewYear;
  }

  @NonNull
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySetBaseUrlBinding>inflateInternal(inflater, R.layout.activity_set_base_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is not added to any
    // ViewGroup and the caller must attach it.
    return ViewDataBinding.<ActivitySetBaseUrlBinding>inflateInternal(inflater, R.layout.activity_set_base_url, null, false, component);
  }

  public static ActivitySetBaseUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBaseUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view, and the result is
    // cast to this type.
    return (ActivitySetBaseUrlBinding)bind(component, view, R.layout.activity_set_base_url);
  }
}
