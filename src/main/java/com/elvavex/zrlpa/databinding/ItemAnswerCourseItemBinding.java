/*
 * Gives typed access to the views of item_answer_course_item: a catalog image, a title text, and
 * two plain views named as top and bottom lines. Callers get an instance by inflating the layout
 * or by binding a view that is already inflated. The overloads without a component use
 * DataBindingUtil's default component, and every path carries the item_answer_course_item layout
 * id.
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

public abstract class ItemAnswerCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so only View methods such as setVisibility can be called without a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  protected ItemAnswerCourseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCatalog, TextView tvTitle, View vBottomLine, View vTopLine) {
    // Super receives the root and field count before the four child references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCatalog = ivCatalog;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemAnswerCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_answer_course_item through DataBindingUtil and returns the
    // binding made for it.
    return ViewDataBinding.<ItemAnswerCourseItemBinding>inflateInternal(inflater, R.layout.item_answer_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and does not attach it.
    return ViewDataBinding.<ItemAnswerCourseItemBinding>inflateInternal(inflater, R.layout.item_answer_course_item, null, false, component);
  }

  public static ItemAnswerCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that DataBindingUtil builds for an existing view of this layout.
    return (ItemAnswerCourseItemBinding)bind(component, view, R.layout.item_answer_course_item);
  }
}
