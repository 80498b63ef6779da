/*
 * Exposes the one CheckableTextView of the R.layout.item_face_to_face_area layout as the field tv.
 * The inflate overloads create the hierarchy through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward. ItemFaceToFaceAreaBindingImpl extends this
 * class and supplies the view.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.CheckableTextView;

public abstract class ItemFaceToFaceAreaBinding extends ViewDataBinding {
  @NonNull
  public final CheckableTextView tv;

  /**
   * The constructor takes the already-resolved CheckableTextView. The subclass below passes 0 as
   * _localFieldCount, so no observable fields are tracked.
   */
  protected ItemFaceToFaceAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false for adapter items, so the item takes the parent's
    // layout params without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the item is added to root, and the binding still refers to the item.
    return (ItemFaceToFaceAreaBinding)ViewDataBinding.<ItemFaceToFaceAreaBinding>inflateInternal(inflater, R.layout.item_face_to_face_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFaceToFaceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the root's layout params unset until the caller adds it.
    return (ItemFaceToFaceAreaBinding)ViewDataBinding.<ItemFaceToFaceAreaBinding>inflateInternal(inflater, R.layout.item_face_to_face_area, null, false, component);
  }

  public static ItemFaceToFaceAreaBinding bind(@NonNull View view) {
    // The default component is null unless it was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemFaceToFaceAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from the face-to-face-area layout.
    return (ItemFaceToFaceAreaBinding)bind(component, view, R.layout.item_face_to_face_area);
  }
}
