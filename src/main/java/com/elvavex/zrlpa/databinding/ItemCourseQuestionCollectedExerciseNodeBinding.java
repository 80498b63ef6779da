/*
 * Wraps the R.layout.item_course_question_collected_exercise_node layout and exposes its image,
 * its error-count and title texts, and a plain divider View as final fields. The static inflate
 * overloads create the hierarchy through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view that is already inflated. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so only two call
 * sites touch the library.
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

public abstract class ItemCourseQuestionCollectedExerciseNodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExercise;

  @NonNull
  public final TextView tvErrCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineResource;

  /**
   * The parameter order is ImageView, TextView, TextView, View, and it matches the field
   * assignments below. tvErrCount and tvTitle share a type, so a subclass that swaps them still
   * compiles but shows the title where the count should be.
   */
  protected ItemCourseQuestionCollectedExerciseNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExercise, TextView tvErrCount, TextView tvTitle,
      View vLineResource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExercise = ivExercise;
    this.tvErrCount = tvErrCount;
    this.tvTitle = tvTitle;
    this.vLineResource = vLineResource;
  }

  @NonNull
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point for list rows. Pass the parent as root and false as
    // attachToRoot so the row gets the parent's layout params without being added to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root, and the returned binding still
    // wraps that row, not root itself.
    return (ItemCourseQuestionCollectedExerciseNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedExerciseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_exercise_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout params of the inflated root are not resolved against any
    // container.
    return (ItemCourseQuestionCollectedExerciseNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedExerciseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_exercise_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedExerciseNodeBinding bind(@NonNull View view) {
    // This calls the deprecated overload with the process-wide default component, which stays null
    // unless DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemCourseQuestionCollectedExerciseNodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from this same layout id, because the library looks up the binding
    // class by that id.
    return (ItemCourseQuestionCollectedExerciseNodeBinding)bind(component, view, R.layout.item_course_question_collected_exercise_node);
  }
}
