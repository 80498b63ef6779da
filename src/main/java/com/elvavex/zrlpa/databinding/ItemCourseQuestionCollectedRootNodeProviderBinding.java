/*
 * Exposes the arrow image, the course-name text and the vDev View of the
 * R.layout.item_course_question_collected_root_node_provider layout as final fields. The inflate
 * overloads build the hierarchy through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * hierarchy that already exists. Each overload without a component argument looks up
 * DataBindingUtil.getDefaultComponent() and delegates, so all creation paths end in two library
 * calls.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class ItemCourseQuestionCollectedRootNodeProviderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final View vDev;

  /**
   * The views are taken in the order ivArrow, tvCourseName, vDev and stored once. Because the
   * fields are final, a binding cannot be pointed at other views later, so a new view tree needs a
   * new binding.
   */
  protected ItemCourseQuestionCollectedRootNodeProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvCourseName, View vDev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvCourseName = tvCourseName;
    this.vDev = vDev;
  }

  @NonNull
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The typical adapter call passes the parent with attachToRoot false, which gives the row the
    // parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the row is added to root, and the returned binding wraps the row,
    // not root.
    return (ItemCourseQuestionCollectedRootNodeProviderBinding)ViewDataBinding.<ItemCourseQuestionCollectedRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_course_question_collected_root_node_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedRootNodeProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated root without layout params from any container.
    return (ItemCourseQuestionCollectedRootNodeProviderBinding)ViewDataBinding.<ItemCourseQuestionCollectedRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_course_question_collected_root_node_provider, null, false, component);
  }

  public static ItemCourseQuestionCollectedRootNodeProviderBinding bind(@NonNull View view) {
    // This forwards the default component, which is null unless it was registered earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemCourseQuestionCollectedRootNodeProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a hierarchy inflated from this root-node layout.
    return (ItemCourseQuestionCollectedRootNodeProviderBinding)bind(component, view, R.layout.item_course_question_collected_root_node_provider);
  }
}
