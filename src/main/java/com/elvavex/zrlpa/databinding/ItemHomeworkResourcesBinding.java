/*
 * Exposes the catalog circle image, the title text view and the top and bottom line views of
 * item_homework_resources as final fields. The inflate overloads create the layout through
 * inflateInternal, and the bind overloads wrap a view that already holds it; the forms without a
 * component fall back to the default component. ItemHomeworkResourcesBindingImpl in this document
 * is the concrete subclass that maps the views and passes them to the protected constructor.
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

public abstract class ItemHomeworkResourcesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCatalogCircle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * The parameter order, with the bottom line before the top line, is the order the Impl
   * constructor relies on when it passes its array slots 4 and 3.
   */
  protected ItemHomeworkResourcesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCatalogCircle, TextView tvTitle, View vBottomLine,
      View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCatalogCircle = ivCatalogCircle;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  /**
   * attachToRoot true adds the view to root; false uses root for layout parameters only.
   */
  @NonNull
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkResourcesBinding>inflateInternal(inflater, R.layout.item_homework_resources, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkResourcesBinding>inflateInternal(inflater, R.layout.item_homework_resources, null, false, component);
  }

  /**
   * Expects a view inflated from item_homework_resources, and passes the default component.
   */
  public static ItemHomeworkResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeworkResourcesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeworkResourcesBinding)bind(component, view, R.layout.item_homework_resources);
  }
}
