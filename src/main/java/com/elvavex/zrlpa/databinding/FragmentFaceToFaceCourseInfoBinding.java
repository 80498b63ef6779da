/*
 * Holds typed references to the views of fragment_face_to_face_course_info, including two nested
 * bindings for included layouts, address and server. It also offers static methods to inflate that
 * layout or bind a view already inflated from it. The protected constructor sets the references
 * once and they stay fixed. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through ViewDataBinding.bind, both keyed by the layout id; the shorter overloads only add
 * DataBindingUtil's default component.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;

public abstract class FragmentFaceToFaceCourseInfoBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, so the included views are reached through it.
   */
  public final LayoutCourseInfoAddressBinding address;

  public final Group groupStartTime;

  public final ImageView ivTime;

  public final View line;

  public final View line2;

  public final View line3;

  /**
   * This is a ConstraintLayout inside the layout, not the _root view given to the constructor,
   * which is what getRoot() returns.
   */
  public final ConstraintLayout root;

  public final RecyclerView rvTeacherInfo;

  /**
   * A second nested binding, set up the same way as address.
   */
  public final LayoutCourseInfoServerBinding server;

  public final RTextView tvCount;

  public final HtmlTextView tvCourseDescription;

  public final TextView tvCourseHint;

  public final TextView tvCourseInfo;

  public final TextView tvCourseName;

  public final TextView tvCrossPrice;

  public final TextView tvMoneyUnit;

  public final TextView tvOutline;

  public final TextView tvPrice;

  public final TextView tvStartTime;

  public final TextView tvTeacherHint;

  /**
   * Parameters come in field order. Several share a type, so a caller that swaps, say, line and
   * line2 would still compile but would bind the wrong views.
   */
  protected FragmentFaceToFaceCourseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCourseInfoAddressBinding address, Group groupStartTime,
      ImageView ivTime, View line, View line2, View line3, ConstraintLayout root,
      RecyclerView rvTeacherInfo, LayoutCourseInfoServerBinding server, RTextView tvCount,
      HtmlTextView tvCourseDescription, TextView tvCourseHint, TextView tvCourseInfo,
      TextView tvCourseName, TextView tvCrossPrice, TextView tvMoneyUnit, TextView tvOutline,
      TextView tvPrice, TextView tvStartTime, TextView tvTeacherHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.groupStartTime = groupStartTime;
    this.ivTime = ivTime;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.root = root;
    this.rvTeacherInfo = rvTeacherInfo;
    this.server = server;
    this.tvCount = tvCount;
    this.tvCourseDescription = tvCourseDescription;
    this.tvCourseHint = tvCourseHint;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvCrossPrice = tvCrossPrice;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvOutline = tvOutline;
    this.tvPrice = tvPrice;
    this.tvStartTime = tvStartTime;
    this.tvTeacherHint = tvTeacherHint;
  }

  @NonNull
  public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the matching binding; attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<FragmentFaceToFaceCourseInfoBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_course_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with no parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentFaceToFaceCourseInfoBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_course_info, null, false, component);
  }

  public static FragmentFaceToFaceCourseInfoBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceToFaceCourseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentFaceToFaceCourseInfoBinding)bind(component, view, R.layout.fragment_face_to_face_course_info);
  }
}
