/*
 * Exposes a RecyclerView and a SmartRefreshLayout from fragment_face_to_face_item, plus static
 * helpers that inflate that layout or bind a view already inflated from it. Each helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public abstract class FragmentFaceToFaceItemBinding extends ViewDataBinding {
  public final RecyclerView rvList;

  public final SmartRefreshLayout smartRefresh;

  /**
   * Both views are assigned once here and stay final.
   */
  protected FragmentFaceToFaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentFaceToFaceItemBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached.
    return ViewDataBinding.<FragmentFaceToFaceItemBinding>inflateInternal(inflater, R.layout.fragment_face_to_face_item, null, false, component);
  }

  public static FragmentFaceToFaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceToFaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentFaceToFaceItemBinding)bind(component, view, R.layout.fragment_face_to_face_item);
  }
}
