/*
 * Holds the iv and ivCatalogCircle image views and the title text view of item_news_new_year as
 * final fields. It has the same three fields as ItemNewsBinding, but Java treats the two as
 * unrelated types, and each is tied to its own layout id. Each inflate overload reaches
 * inflateInternal with item_news_new_year, and each bind overload reaches the base bind with the
 * same id. Overloads without a component supply the default one.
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

public abstract class ItemNewsNewYearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCatalogCircle;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses construct this. The two ImageViews share a type, so their argument order is
   * the only thing that keeps iv and ivCatalogCircle apart.
   */
  protected ItemNewsNewYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivCatalogCircle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivCatalogCircle = ivCatalogCircle;
    this.title = title;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ItemNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsNewYearBinding>inflateInternal(inflater, R.layout.item_news_new_year, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsNewYearBinding>inflateInternal(inflater, R.layout.item_news_new_year, null, false, component);
  }

  /**
   * Expects a view inflated from item_news_new_year; the default component may be null.
   */
  public static ItemNewsNewYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsNewYearBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsNewYearBinding)bind(component, view, R.layout.item_news_new_year);
  }
}
