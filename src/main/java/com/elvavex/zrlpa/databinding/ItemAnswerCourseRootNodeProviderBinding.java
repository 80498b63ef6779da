/*
 * Exposes the arrow image, the course-name text and a plain separator view of the
 * item_answer_course_root_node_provider layout. The static factories inflate that layout or bind
 * an existing view. Each factory that takes no component uses DataBindingUtil's default component,
 * and every one passes the same layout id to ViewDataBinding.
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

public abstract class ItemAnswerCourseRootNodeProviderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDev;

  protected ItemAnswerCourseRootNodeProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvCourseName, View vDev) {
    // Super keeps the root and the observed-field count, and then the three child views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvCourseName = tvCourseName;
    this.vDev = vDev;
  }

  @NonNull
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the component overload with the default component, keeping the parent and attach flag
    // as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only to resolve the layout parameters of the inflated
    // root, and the view is not added to it.
    return ViewDataBinding.<ItemAnswerCourseRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_answer_course_root_node_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseRootNodeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the layout parameters of the inflated root
    // are not resolved against a container.
    return ViewDataBinding.<ItemAnswerCourseRootNodeProviderBinding>inflateInternal(inflater, R.layout.item_answer_course_root_node_provider, null, false, component);
  }

  public static ItemAnswerCourseRootNodeProviderBinding bind(@NonNull View view) {
    // Binds an existing view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerCourseRootNodeProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with the node-provider layout id and casts the
    // result.
    return (ItemAnswerCourseRootNodeProviderBinding)bind(component, view, R.layout.item_answer_course_root_node_provider);
  }
}
