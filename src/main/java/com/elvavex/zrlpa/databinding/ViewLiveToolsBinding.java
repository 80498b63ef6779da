/*
 * Exposes the nine views of the view_live_tools layout, including a KsgLikeView, a like counter
 * and several FrameLayout containers. Static factories either inflate that layout or bind an
 * existing copy of it through the data binding library. The library creates the concrete instance
 * and hands the located views to the protected constructor, which stores each in a final field.
 * There are no variables, so the object only saves id lookups.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kaisengao.likeview.like.KsgLikeView;
import com.elvavex.zrlpa.R;

public abstract class ViewLiveToolsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final KsgLikeView liveView;

  /**
   * A public field named root sitting beside the inherited getRoot(). Inside this class and its
   * subclasses, a constructor parameter called root hides it, so code there must write this.root
   * to reach the field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final FrameLayout vFold;

  @NonNull
  public final LinearLayout vPraise;

  @NonNull
  public final FrameLayout vShare;

  @NonNull
  public final FrameLayout vSign;

  /**
   * vFold, vShare and vSign are all FrameLayouts, so only their position separates them; a
   * reordered call would still compile and would store the wrong view in each field.
   */
  protected ViewLiveToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView ivPraise, KsgLikeView liveView, ConstraintLayout root,
      TextView tvLikeCount, FrameLayout vFold, LinearLayout vPraise, FrameLayout vShare,
      FrameLayout vSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.ivPraise = ivPraise;
    this.liveView = liveView;
    this.root = root;
    this.tvLikeCount = tvLikeCount;
    this.vFold = vFold;
    this.vPraise = vPraise;
    this.vShare = vShare;
    this.vSign = vSign;
  }

  /**
   * Passes along the default component, which is null unless set. With attachToRoot false, root
   * only lends layout parameters and does not receive the view.
   */
  @NonNull
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveToolsBinding>inflateInternal(inflater, R.layout.view_live_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLiveToolsBinding>inflateInternal(inflater, R.layout.view_live_tools, null, false, component);
  }

  public static ViewLiveToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ViewLiveToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLiveToolsBinding)bind(component, view, R.layout.view_live_tools);
  }
}
