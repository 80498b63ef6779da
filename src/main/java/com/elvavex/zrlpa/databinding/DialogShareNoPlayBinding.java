/*
 * Declares the nine view fields of dialog_share_no_play and the factories that create its binding.
 * The inflate overloads without a component use DataBindingUtil's default component and call
 * inflateInternal with R.layout.dialog_share_no_play. bind wraps a view that is already inflated.
 * The constructor stores, by position, the four ImageViews and five TextViews that a subclass
 * passes in.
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

/**
 * Binding for dialog_share_no_play: share to WeChat or moments, copy the link, share as image, cancel.
 */
public abstract class DialogShareNoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvWx;

  /**
   * The order is four ImageViews followed by five TextViews. The subclass's casts must follow the
   * same order, because equal types can be swapped without a compile error.
   */
  protected DialogShareNoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopy, ImageView ivImage, ImageView ivPyq, ImageView ivWx, TextView tvCancel, TextView tvCopy, TextView tvImage, TextView tvPyq, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivImage = ivImage;
    this.ivPyq = ivPyq;
    this.ivWx = ivWx;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvImage = tvImage;
    this.tvPyq = tvPyq;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareNoPlayBinding>inflateInternal(inflater, R.layout.dialog_share_no_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller is responsible for placing the returned root, because nothing is attached here.
    return ViewDataBinding.<DialogShareNoPlayBinding>inflateInternal(inflater, R.layout.dialog_share_no_play, null, false, component);
  }

  public static DialogShareNoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareNoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from dialog_share_no_play.
    return (DialogShareNoPlayBinding)bind(component, view, R.layout.dialog_share_no_play);
  }
}
