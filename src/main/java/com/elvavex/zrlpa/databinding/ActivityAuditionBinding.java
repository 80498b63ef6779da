/*
 * Abstract binding for R.layout.activity_audition that exposes an included empty-state binding, a
 * RecyclerView and a SmartRefreshLayout as public final fields, set once by the protected
 * constructor. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that one layout id, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAuditionBinding extends ViewDataBinding {
  /**
   * Typed as the included layout's own binding rather than a View, so it is invalidated and
   * executed as a child binding in its own right.
   */
  @NonNull
  public final LayoutEmptyListDataBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount tells the base class how many observables to track; the subclass passes 1,
   * for empty.
   */
  protected ActivityAuditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyListDataBinding empty, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditionBinding>inflateInternal(inflater, R.layout.activity_audition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityAuditionBinding>inflateInternal(inflater, R.layout.activity_audition, null, false, component);
  }

  public static ActivityAuditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityAuditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, which the cast narrows
    // to this type.
    return (ActivityAuditionBinding)bind(component, view, R.layout.activity_audition);
  }
}
