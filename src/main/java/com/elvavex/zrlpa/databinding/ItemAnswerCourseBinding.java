/*
 * Wraps the item_answer_course layout, whose one exposed view is a title TextView. The binding can
 * be reached by inflating the layout with or without a parent, or by binding a view that already
 * exists. The overloads without a component delegate with DataBindingUtil's default component, and
 * all of them use the item_answer_course layout id.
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

public abstract class ItemAnswerCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemAnswerCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    // The base class is set up with the root and its observed-field count first, and then the
    // title view is kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAnswerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload adds only the default component and then calls the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and the binding still
    // describes the inflated layout.
    return ViewDataBinding.<ItemAnswerCourseBinding>inflateInternal(inflater, R.layout.item_answer_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemAnswerCourseBinding>inflateInternal(inflater, R.layout.item_answer_course, null, false, component);
  }

  public static ItemAnswerCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's protected bind with this layout id and casts the result.
    return (ItemAnswerCourseBinding)bind(component, view, R.layout.item_answer_course);
  }
}
