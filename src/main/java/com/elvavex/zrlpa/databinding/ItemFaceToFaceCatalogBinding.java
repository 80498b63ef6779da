/*
 * Holds typed, non-null references to the views of the item_face_to_face_catalog layout and offers
 * static ways to obtain them. Each inflate overload goes through ViewDataBinding.inflateInternal
 * with R.layout.item_face_to_face_catalog. Each bind overload goes through ViewDataBinding.bind
 * with the same id. The overloads without a component argument pass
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class ItemFaceToFaceCatalogBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet it is exposed
   * like the visible views.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final ImageView ivTeacherIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final View tabBg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * All seven views are found before this runs and are then fixed for the life of the binding.
   */
  protected ItemFaceToFaceCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, Guideline center, ImageView ivTeacherIcon, TextView name, View tabBg,
      TextView time, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.center = center;
    this.ivTeacherIcon = ivTeacherIcon;
    this.name = name;
    this.tabBg = tabBg;
    this.time = time;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaceToFaceCatalogBinding>inflateInternal(inflater, R.layout.item_face_to_face_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<ItemFaceToFaceCatalogBinding>inflateInternal(inflater, R.layout.item_face_to_face_catalog, null, false, component);
  }

  public static ItemFaceToFaceCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceToFaceCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_face_to_face_catalog tree, since the lookup uses that
    // layout id before the cast.
    return (ItemFaceToFaceCatalogBinding)bind(component, view, R.layout.item_face_to_face_catalog);
  }
}
