/*
 * Holds typed references to the five views of the activity_new_skin layout: four ImageViews and a
 * plain View named stateBar. The references are final and fixed in the constructor, so a binding
 * always points at the tree it was created for. inflate builds a fresh tree from
 * R.layout.activity_new_skin and bind wraps an existing one. The overloads lacking a component
 * argument take DataBindingUtil.getDefaultComponent() and delegate.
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

public abstract class ActivityNewSkinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bgDialog;

  @NonNull
  public final ImageView icFirecracker;

  @NonNull
  public final View stateBar;

  /**
   * Called by a subclass with the views it located. The int is forwarded to ViewDataBinding as its
   * count of observable fields.
   */
  protected ActivityNewSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView bg2, ImageView bgDialog, ImageView icFirecracker, View stateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bg2 = bg2;
    this.bgDialog = bgDialog;
    this.icFirecracker = icFirecracker;
    this.stateBar = stateBar;
  }

  /**
   * If attachToRoot is true the tree joins root. Otherwise root, when non-null, only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewSkinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_skin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNewSkinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_skin, null, false, component);
  }

  /**
   * Binds to a tree previously inflated from activity_new_skin without inflating it again.
   */
  public static ActivityNewSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSkinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewSkinBinding)bind(component, view, R.layout.activity_new_skin);
  }
}
