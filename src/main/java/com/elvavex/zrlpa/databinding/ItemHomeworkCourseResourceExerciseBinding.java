/*
 * Holds direct references to one image view and two text views of the
 * item_homework_course_resource_exercise layout, so callers use them as fields instead of looking
 * them up by id. Every inflate overload ends in the library's inflateInternal with that layout id,
 * and every bind overload ends in the base class bind with the same id. The shorter overloads only
 * add DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the found views through
 * the protected constructor.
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

public abstract class ItemHomeworkCourseResourceExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExercise;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvErrCount;

  /**
   * Only subclasses call this. The view arguments come from the already parsed layout, and the
   * local field count is passed to the base class unchanged.
   */
  protected ItemHomeworkCourseResourceExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExercise, TextView tv, TextView tvErrCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExercise = ivExercise;
    this.tv = tv;
    this.tvErrCount = tvErrCount;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_homework_course_resource_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_homework_course_resource_exercise, null, false, component);
  }

  /**
   * Wraps a view inflated from item_homework_course_resource_exercise, using the default
   * component, which is null when the app has registered none.
   */
  public static ItemHomeworkCourseResourceExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeworkCourseResourceExerciseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeworkCourseResourceExerciseBinding)bind(component, view, R.layout.item_homework_course_resource_exercise);
  }
}
