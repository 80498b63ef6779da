/*
 * Gives typed access to the one title TextView in the
 * R.layout.item_course_question_collected_course_node layout. Each factory ends in one of two
 * library calls: the inflate overloads reach ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads reach ViewDataBinding.bind on a view that already exists. Overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and pass it on, so both
 * paths run through the same deprecated overloads.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

/**
 * The class is abstract and its constructor is protected, so callers get instances only from the
 * static factories. These return the concrete subclass that the data-binding library maps to this
 * layout id.
 */
public abstract class ItemCourseQuestionCollectedCourseNodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The super call runs first so the base class holds the root view and component before tvTitle
   * is stored. tvTitle is final and set only here.
   */
  protected ItemCourseQuestionCollectedCourseNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemCourseQuestionCollectedCourseNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedCourseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_course_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the row detached, and LayoutInflater builds no
    // parent layout params for it, so the caller must add the view to a container.
    return (ItemCourseQuestionCollectedCourseNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedCourseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_course_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedCourseNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemCourseQuestionCollectedCourseNodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from this layout.
    return (ItemCourseQuestionCollectedCourseNodeBinding)bind(component, view, R.layout.item_course_question_collected_course_node);
  }
}
