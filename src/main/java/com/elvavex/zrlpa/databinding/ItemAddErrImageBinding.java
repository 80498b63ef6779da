/*
 * Wraps the item_add_err_image layout and exposes its two image views as typed fields. The inflate
 * overloads create the layout, either under a parent or unattached, and bind wraps a view that is
 * already inflated. Each entry point that takes no component passes DataBindingUtil's default
 * component. Each one ends in inflateInternal or bind with the same layout id.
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

import com.elvavex.zrlpa.R;

public abstract class ItemAddErrImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  protected ItemAddErrImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivClose) {
    // The super call stores the root view and the number of observed fields before the child view
    // references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivClose = ivClose;
  }

  @NonNull
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one set through DataBindingUtil.setDefaultComponent applies
    // here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddErrImageBinding>inflateInternal(inflater, R.layout.item_add_err_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated unattached, so its root layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ItemAddErrImageBinding>inflateInternal(inflater, R.layout.item_add_err_image, null, false, component);
  }

  public static ItemAddErrImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddErrImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast relies on the view
    // coming from item_add_err_image.
    return (ItemAddErrImageBinding)bind(component, view, R.layout.item_add_err_image);
  }
}
