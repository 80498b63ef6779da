/*
 * Declares the fifteen view fields of dialog_share_invite and the factories that build its
 * binding. The inflate overloads without a component pass in DataBindingUtil's default component
 * and end in inflateInternal with R.layout.dialog_share_invite. The bind overloads do the same for
 * a view that is already inflated. A subclass supplies the constructor's views by position, and
 * the constructor stores each one once in a public final field.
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
 * Binding for dialog_share_invite: the invitation card (clContainer, captured for sharing) and its
 * share, download and cancel buttons.
 */
public abstract class DialogShareInviteBinding extends ViewDataBinding {
  /**
   * clContainer is a ConstraintLayout. The subclass fills it from the same slot as cl_container.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEarnDesc;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView major;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEarnAmount;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWx;

  /**
   * The argument order must match the order the subclass passes its casts in. Reordering
   * neighbours of the same type would go unnoticed by the compiler.
   */
  protected DialogShareInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView image, ImageView ivAvatar, ImageView ivCode, ImageView ivDownload, ImageView ivEarnDesc, ImageView ivPyq, ImageView ivWx, TextView major, TextView title, TextView tvCancel, TextView tvEarnAmount, TextView tvPyq, TextView tvUserName, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.ivCode = ivCode;
    this.ivDownload = ivDownload;
    this.ivEarnDesc = ivEarnDesc;
    this.ivPyq = ivPyq;
    this.ivWx = ivWx;
    this.major = major;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvEarnAmount = tvEarnAmount;
    this.tvPyq = tvPyq;
    this.tvUserName = tvUserName;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. The result is what inflateInternal
    // returns for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareInviteBinding>inflateInternal(inflater, R.layout.dialog_share_invite, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument form, so there is no parent and nothing is attached. The caller places
    // the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout detached. The caller, not the inflater, places
    // the root view.
    return ViewDataBinding.<DialogShareInviteBinding>inflateInternal(inflater, R.layout.dialog_share_invite, null, false, component);
  }

  public static DialogShareInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to dialog_share_invite, because the result is cast to this binding
    // type.
    return (DialogShareInviteBinding)bind(component, view, R.layout.dialog_share_invite);
  }
}
