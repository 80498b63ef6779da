/*
 * Holds typed references into the R.layout.item_course_question_collected_resource_node layout: a
 * catalog image, a title text and two line Views above and below it. New hierarchies come from the
 * inflate overloads through ViewDataBinding.inflateInternal. Existing views are wrapped by the
 * bind overloads through ViewDataBinding.bind. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() first, so each pair ends in the same deprecated call.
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

public abstract class ItemCourseQuestionCollectedResourceNodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * The order is ivCatalog, tvTitle, vBottomLine, vTopLine. vBottomLine and vTopLine are both
   * plain Views, so the compiler cannot catch a swap. A swapped call would hide or show the wrong
   * connector line.
   */
  protected ItemCourseQuestionCollectedResourceNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCatalog, TextView tvTitle, View vBottomLine,
      View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCatalog = ivCatalog;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For adapter rows, pass the parent with attachToRoot false so that layout params are taken
    // from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true, the new row is added to root, and the binding returned still refers
    // to the row.
    return (ItemCourseQuestionCollectedResourceNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedResourceNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_resource_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated detached with no parent layout params, and the caller must add it to a
    // container before it is shown.
    return (ItemCourseQuestionCollectedResourceNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedResourceNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_resource_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedResourceNodeBinding bind(@NonNull View view) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemCourseQuestionCollectedResourceNodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This succeeds only for a view inflated from the resource-node layout id.
    return (ItemCourseQuestionCollectedResourceNodeBinding)bind(component, view, R.layout.item_course_question_collected_resource_node);
  }
}
