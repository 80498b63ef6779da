/*
 * Wraps the item_base_url layout and exposes its name text and its radio button as typed fields.
 * The factories inflate the layout or bind an existing view. Those without a component pass
 * DataBindingUtil's default component, and all of them use the item_base_url layout id.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class ItemBaseUrlBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Typed as RadioButton, so its checked state can be read and set directly.
   */
  @NonNull
  public final RadioButton rb;

  protected ItemBaseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, RadioButton rb) {
    // The base class is set up with the root and the observed-field count, and then the two views
    // are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.rb = rb;
  }

  @NonNull
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_base_url, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBaseUrlBinding>inflateInternal(inflater, R.layout.item_base_url, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller has to add the root view to a container.
    return ViewDataBinding.<ItemBaseUrlBinding>inflateInternal(inflater, R.layout.item_base_url, null, false, component);
  }

  public static ItemBaseUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built, and the cast relies on the view coming from
    // item_base_url.
    return (ItemBaseUrlBinding)bind(component, view, R.layout.item_base_url);
  }
}
