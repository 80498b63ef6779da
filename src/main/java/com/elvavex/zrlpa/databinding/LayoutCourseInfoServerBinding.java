/*
 * Gives typed access to four views of layout_course_info_server: a plain View, the
 * ConstraintLayout root, a FlowLayout and a TextView. The views come from inflating that layout or
 * from binding a tree already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default component before passing this layout's id to ViewDataBinding. The
 * fields are final and are set once, in constructor order, by the subclass that maps the inflated
 * views.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.FlowLayout;

public abstract class LayoutCourseInfoServerBinding extends ViewDataBinding {
  @NonNull
  public final View serverLine;

  @NonNull
  public final ConstraintLayout serverRoot;

  @NonNull
  public final FlowLayout serverValue;

  @NonNull
  public final TextView tvServer;

  /**
   * Each view parameter goes into the final field of the same name; the subclass decides which
   * inflated view fills which slot.
   */
  protected LayoutCourseInfoServerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View serverLine, ConstraintLayout serverRoot, FlowLayout serverValue,
      TextView tvServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serverLine = serverLine;
    this.serverRoot = serverRoot;
    this.serverValue = serverValue;
    this.tvServer = tvServer;
  }

  @NonNull
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseInfoServerBinding>inflateInternal(inflater, R.layout.layout_course_info_server, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the caller must attach getRoot()
    // where it is needed.
    return ViewDataBinding.<LayoutCourseInfoServerBinding>inflateInternal(inflater, R.layout.layout_course_info_server, null, false, component);
  }

  public static LayoutCourseInfoServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCourseInfoServerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_course_info_server tree for the cast to hold.
    return (LayoutCourseInfoServerBinding)bind(component, view, R.layout.layout_course_info_server);
  }
}
