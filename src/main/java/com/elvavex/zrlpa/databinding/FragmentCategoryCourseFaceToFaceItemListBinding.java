/*
 * Holds the two views of the fragment_category_course_face_to_face_item_list layout, a
 * RecyclerView and a SmartRefreshLayout, and supplies static factories that inflate that layout or
 * attach to an existing view of it. The overloads without a component fetch DataBindingUtil's
 * default component and forward to their deprecated counterparts, which hand the layout id to
 * ViewDataBinding to build the concrete binding. Both fields are set once in the protected
 * constructor and are final.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public abstract class FragmentCategoryCourseFaceToFaceItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Used by subclasses; the list comes before the refresh layout, so the caller must pass them in
   * that order.
   */
  protected FragmentCategoryCourseFaceToFaceItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id both selects the layout to inflate and determines the binding type returned.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemListBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemListBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item_list, null, false, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout id, because the result is cast to this type.
    return (FragmentCategoryCourseFaceToFaceItemListBinding)bind(component, view, R.layout.fragment_category_course_face_to_face_item_list);
  }
}
