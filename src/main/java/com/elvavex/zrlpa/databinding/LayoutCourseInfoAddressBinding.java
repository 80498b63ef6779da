/*
 * Gives typed access to the views of the layout_course_info_address layout, either by inflating
 * that layout or by attaching to a view tree that was already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to its counterpart. Those
 * counterparts hand this layout's id to ViewDataBinding, so every public path reaches the data
 * binding library the same way. The constructor only stores what it receives; the subclass decides
 * which inflated view fills which field.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class LayoutCourseInfoAddressBinding extends ViewDataBinding {
  @NonNull
  public final View addressLine;

  @NonNull
  public final ConstraintLayout addressRoot;

  @NonNull
  public final ImageView ivToMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  /**
   * The view arguments must arrive in this order, because each is stored straight into the field
   * of the same name. The subclass passes 0 as the local field count because it watches no
   * observable fields.
   */
  protected LayoutCourseInfoAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressLine, ConstraintLayout addressRoot, ImageView ivToMap, TextView tvAddress,
      TextView tvAddressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine = addressLine;
    this.addressRoot = addressRoot;
    this.ivToMap = ivToMap;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
  }

  @NonNull
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters, and the caller must add the
    // binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseInfoAddressBinding>inflateInternal(inflater, R.layout.layout_course_info_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached tree that has no layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutCourseInfoAddressBinding>inflateInternal(inflater, R.layout.layout_course_info_address, null, false, component);
  }

  public static LayoutCourseInfoAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCourseInfoAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a tree inflated from
    // layout_course_info_address.
    return (LayoutCourseInfoAddressBinding)bind(component, view, R.layout.layout_course_info_address);
  }
}
