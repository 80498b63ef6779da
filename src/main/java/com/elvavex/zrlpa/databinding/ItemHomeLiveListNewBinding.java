/*
 * Provides typed, non-null handles to ten views of the item_home_live_list_new layout, including
 * clItem, which its implementation takes from the root slot. The class also offers static ways to
 * create or attach the binding. Inflate overloads use ViewDataBinding.inflateInternal with
 * R.layout.item_home_live_list_new, and bind overloads use ViewDataBinding.bind with the same id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ItemHomeLiveListNewBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 by ItemHomeLiveListNewBindingImpl, so this is the layout's root rather than
   * a nested view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLineUser;

  @NonNull
  public final ImageView ivLivingGif;

  @NonNull
  public final LinearLayout playing;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as RTextView, so the view with this id must be that class, or the subclass cast
   * throws ClassCastException.
   */
  @NonNull
  public final RTextView tvWakeUp;

  /**
   * All ten views are passed in already found and are stored in final fields, fixing the binding
   * to one tree; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemHomeLiveListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivIcon, ImageView ivLineUser, ImageView ivLivingGif,
      LinearLayout playing, TextView tvDesc, TextView tvLiveState, TextView tvTeacher,
      TextView tvTitle, RTextView tvWakeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.ivLineUser = ivLineUser;
    this.ivLivingGif = ivLivingGif;
    this.playing = playing;
    this.tvDesc = tvDesc;
    this.tvLiveState = tvLiveState;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvWakeUp = tvWakeUp;
  }

  @NonNull
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeLiveListNewBinding>inflateInternal(inflater, R.layout.item_home_live_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and carries no container layout params.
    return ViewDataBinding.<ItemHomeLiveListNewBinding>inflateInternal(inflater, R.layout.item_home_live_list_new, null, false, component);
  }

  public static ItemHomeLiveListNewBinding bind(@NonNull View view) {
    // view should be the root of an item_home_live_list_new tree, since the binding is built for
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLiveListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given selects this binding type.
    return (ItemHomeLiveListNewBinding)bind(component, view, R.layout.item_home_live_list_new);
  }
}
