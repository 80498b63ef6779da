/*
 * Exposes the catalog icon image and the time and title text of the item_home_news layout as
 * typed, non-null fields, with static factories. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.item_home_news. Each bind overload resolves to
 * ViewDataBinding.bind with that id. Overloads without a component pass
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

public abstract class ItemHomeNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCatalogCircle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Views come in already found and are kept in final fields, so the binding stays tied to one
   * tree.
   */
  protected ItemHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCatalogCircle, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCatalogCircle = ivCatalogCircle;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNewsBinding>inflateInternal(inflater, R.layout.item_home_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached and has no container layout params.
    return ViewDataBinding.<ItemHomeNewsBinding>inflateInternal(inflater, R.layout.item_home_news, null, false, component);
  }

  public static ItemHomeNewsBinding bind(@NonNull View view) {
    // view should be the root of an item_home_news tree, because the binding is built for that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds because R.layout.item_home_news selects this binding type.
    return (ItemHomeNewsBinding)bind(component, view, R.layout.item_home_news);
  }
}
