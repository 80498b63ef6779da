/*
 * Exposes the avatar image and name text of the item_face_to_face_teacher layout as typed,
 * non-null fields, along with static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_face_to_face_teacher. Each bind overload ends
 * in ViewDataBinding.bind with that id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemFaceToFaceTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView name;

  /**
   * Both views are found before construction and are held in final fields for the binding's
   * lifetime.
   */
  protected ItemFaceToFaceTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.name = name;
  }

  @NonNull
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaceToFaceTeacherBinding>inflateInternal(inflater, R.layout.item_face_to_face_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree is detached: no parent and no container layout params.
    return ViewDataBinding.<ItemFaceToFaceTeacherBinding>inflateInternal(inflater, R.layout.item_face_to_face_teacher, null, false, component);
  }

  public static ItemFaceToFaceTeacherBinding bind(@NonNull View view) {
    // Uses the default component; view should be the root of an item_face_to_face_teacher tree,
    // since the layout id is used to build the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceToFaceTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds because the binding is produced for R.layout.item_face_to_face_teacher.
    return (ItemFaceToFaceTeacherBinding)bind(component, view, R.layout.item_face_to_face_teacher);
  }
}
