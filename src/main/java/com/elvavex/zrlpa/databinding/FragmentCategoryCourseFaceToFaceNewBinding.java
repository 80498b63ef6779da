/*
 * Gives typed access to the views of the fragment_category_course_face_to_face_new layout: a
 * ViewPager2, three CheckableTextView widgets from the app's widget package and a divider view.
 * Static factories inflate the layout or attach to a view already built from it. Overloads without
 * a component take DataBindingUtil's default and forward to the deprecated versions, which hand
 * the layout id to ViewDataBinding. The subclass supplies all five views through the protected
 * constructor, and each field keeps that value for the binding's life.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.CheckableTextView;

public abstract class FragmentCategoryCourseFaceToFaceNewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final CheckableTextView tvAll;

  @NonNull
  public final CheckableTextView tvDoubleTeacher;

  @NonNull
  public final CheckableTextView tvHighLevel;

  @NonNull
  public final View viewDivider;

  /**
   * Used by subclasses; the three CheckableTextView parameters share a type, so passing them out
   * of order would compile but wire the wrong views.
   */
  protected FragmentCategoryCourseFaceToFaceNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 page, CheckableTextView tvAll,
      CheckableTextView tvDoubleTeacher, CheckableTextView tvHighLevel, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.tvAll = tvAll;
    this.tvDoubleTeacher = tvDoubleTeacher;
    this.tvHighLevel = tvHighLevel;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller gets a detached view laid out for root; with true it is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout inflated and the binding class produced.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceNewBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentCategoryCourseFaceToFaceNewBinding>inflateInternal(inflater, R.layout.fragment_category_course_face_to_face_new, null, false, component);
  }

  @NonNull
  public static FragmentCategoryCourseFaceToFaceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryCourseFaceToFaceNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the lookup is keyed by its id and the result is
    // cast to this type.
    return (FragmentCategoryCourseFaceToFaceNewBinding)bind(component, view, R.layout.fragment_category_course_face_to_face_new);
  }
}
