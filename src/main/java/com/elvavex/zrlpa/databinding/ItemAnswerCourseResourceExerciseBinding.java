/*
 * Binds the item_answer_course_resource_exercise layout and holds typed references to its exercise
 * image, its five text views and a separator view. One text view is the library type RTextView
 * rather than a platform TextView. Instances come from inflating the layout, with or without a
 * parent, or from wrapping an inflated view. The overloads without a component use
 * DataBindingUtil's default component, and all of them refer to the same layout id.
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

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ItemAnswerCourseResourceExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExercise;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvOverTag;

  @NonNull
  public final TextView tvQuestionNum;

  /**
   * This is the only field of the library type RTextView, so callers can use that class's methods
   * on it without a cast.
   */
  @NonNull
  public final RTextView tvSeeResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, since its methods are needed only through the base View class.
   */
  @NonNull
  public final View vLineResource;

  protected ItemAnswerCourseResourceExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExercise, TextView tvBegin, TextView tvOverTag,
      TextView tvQuestionNum, RTextView tvSeeResult, TextView tvTitle, View vLineResource) {
    // The base is set up with the root and the observed-field count, and then the seven view
    // references are assigned in constructor order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExercise = ivExercise;
    this.tvBegin = tvBegin;
    this.tvOverTag = tvOverTag;
    this.tvQuestionNum = tvQuestionNum;
    this.tvSeeResult = tvSeeResult;
    this.tvTitle = tvTitle;
    this.vLineResource = vLineResource;
  }

  @NonNull
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the matching
    // binding and casts it to this type.
    return ViewDataBinding.<ItemAnswerCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_answer_course_resource_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated unattached, so its root is not yet in any view hierarchy.
    return ViewDataBinding.<ItemAnswerCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_answer_course_resource_exercise, null, false, component);
  }

  public static ItemAnswerCourseResourceExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerCourseResourceExerciseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binding is for views inflated from item_answer_course_resource_exercise, and the layout
    // id chooses which binding ViewDataBinding builds.
    return (ItemAnswerCourseResourceExerciseBinding)bind(component, view, R.layout.item_answer_course_resource_exercise);
  }
}
