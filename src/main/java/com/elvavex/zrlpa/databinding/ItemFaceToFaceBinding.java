/*
 * Gives typed, non-null handles to the views of the item_face_to_face layout, plus static ways to
 * create or attach them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_face_to_face, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. This lets callers receive a concrete subclass without naming it. The shorter
 * overloads only add DataBindingUtil.getDefaultComponent() as the component, so their result
 * depends on whatever default component the process has set.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ItemFaceToFaceBinding extends ViewDataBinding {
  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBuyCount;

  /**
   * Declared as RTextView rather than TextView, so the view with this id in the layout must be
   * that class, or the cast in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final RTextView tvCount;

  @NonNull
  public final TextView tvCrossPrice;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToStudy;

  /**
   * Views arrive already looked up, and each is stored once in a final field, so a binding stays
   * tied to the single view tree it was built from; _localFieldCount is passed unchanged to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected ItemFaceToFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View div, View div2, LinearLayout llTeacher, TextView title, TextView tvBuyCount,
      RTextView tvCount, TextView tvCrossPrice, TextView tvDay, TextView tvDistance,
      TextView tvPrice, TextView tvPriceUnit, TextView tvTime, TextView tvToStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.div2 = div2;
    this.llTeacher = llTeacher;
    this.title = title;
    this.tvBuyCount = tvBuyCount;
    this.tvCount = tvCount;
    this.tvCrossPrice = tvCrossPrice;
    this.tvDay = tvDay;
    this.tvDistance = tvDistance;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTime = tvTime;
    this.tvToStudy = tvToStudy;
  }

  @NonNull
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaceToFaceBinding>inflateInternal(inflater, R.layout.item_face_to_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemFaceToFaceBinding>inflateInternal(inflater, R.layout.item_face_to_face, null, false, component);
  }

  public static ItemFaceToFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceToFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class, so view should be the root of an
    // inflated item_face_to_face tree.
    return (ItemFaceToFaceBinding)bind(component, view, R.layout.item_face_to_face);
  }
}
