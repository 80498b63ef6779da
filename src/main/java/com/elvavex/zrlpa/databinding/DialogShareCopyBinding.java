/*
 * Declares the sixteen view fields of dialog_share_copy and the static factories that produce its
 * binding. The inflate overloads without a component pass in DataBindingUtil's default component
 * and forward to the deprecated overloads. Those call inflateInternal with
 * R.layout.dialog_share_copy. bind follows the same path for a view that is already inflated. The
 * constructor only stores the views a subclass supplies, in parameter order, and passes the local
 * field count up to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

/**
 * Binding for dialog_share_copy: the live class share card (clContainer, captured for sharing) and
 * its share, download and cancel buttons.
 */
public abstract class DialogShareCopyBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and set once in the constructor, so callers read views
   * straight from the binding instead of looking them up by id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvYear;

  /**
   * The parameters are matched by position, not by name. Swapping two of the same type, such as
   * two ImageViews, would compile and silently mix the views up.
   */
  protected DialogShareCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView ivDownload, ImageView ivPyq, ImageView ivQrCode, ImageView ivTeacher, ImageView ivWx, TextView tvCancel, TextView tvDay, TextView tvProfession, TextView tvPyq, TextView tvTeacherName, TextView tvText3, TextView tvTime, TextView tvTitle, TextView tvWx, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivDownload = ivDownload;
    this.ivPyq = ivPyq;
    this.ivQrCode = ivQrCode;
    this.ivTeacher = ivTeacher;
    this.ivWx = ivWx;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvProfession = tvProfession;
    this.tvPyq = tvPyq;
    this.tvTeacherName = tvTeacherName;
    this.tvText3 = tvText3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.tvYear = tvYear;
  }

  @NonNull
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the component that was set as DataBindingUtil's
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_share_copy under root, attaching it only if
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<DialogShareCopyBinding>inflateInternal(inflater, R.layout.dialog_share_copy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must add the returned root view to a
    // container or dialog itself.
    return ViewDataBinding.<DialogShareCopyBinding>inflateInternal(inflater, R.layout.dialog_share_copy, null, false, component);
  }

  public static DialogShareCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that data binding maps to R.layout.dialog_share_copy being
    // this class or a subclass.
    return (DialogShareCopyBinding)bind(component, view, R.layout.dialog_share_copy);
  }
}
