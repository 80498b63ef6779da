/*
 * Exposes typed parts of the fragment_category_course_face_to_face_item layout: a nested binding
 * for an included empty-list layout, a ViewPager2 and a RecyclerView held as tabLayout. Static
 * factories either inflate the layout or bind an existing view. Factories without a component
 * argument pass DataBindingUtil's default component to their deprecated variants, which give the
 * layout id to ViewDataBinding. The included layout is kept as its own binding object rather than
 * a view, so callers reach its views through empty.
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
import androidx.viewpager2.widget.ViewPager2;

import com.elvavex.zrlpa.R;

public abstract class FragmentCategoryCourseFaceToFaceItemBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; the subclass forwards invalidation, lifecycle owner and rebinds
   * to it.
   */
  @NonNull
  public final LayoutEmptyListDataWhiteBgBinding empty;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final RecyclerView tabLayout;

  /**
   * Used by subclasses; _localFieldCount counts observed fields, and the subclass passes 1 for the
   * included binding.
   */
  protected FragmentCategoryCourseFaceToFaceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyListDataWhiteBgBinding empty, ViewPager2 page,
      RecyclerView tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.page = page;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated and which binding class is returned.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view receives no parent layout parameters and stays detached.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceItemBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_item, null, false, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout id; the cast depends on it.
    return (FragmentCategoryCourseFaceToFaceItemBinding)bind(component, view, R.layout.fragment_category_course_face_to_face_item);
  }
}
