/*
 * Holds typed, non-null references to four views of the item_grade_point layout: the name, point
 * and year text views and one linear layout. Static inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.item_grade_point. Static bind overloads route to
 * ViewDataBinding.bind with that id. The shorter forms of each pass
 * DataBindingUtil.getDefaultComponent() as the component.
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

import com.elvavex.zrlpa.R;

public abstract class ItemGradePointBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView year;

  /**
   * Receives the views already looked up; since the fields are final, the binding cannot be
   * pointed at another tree later.
   */
  protected ItemGradePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, TextView name, TextView point, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.name = name;
    this.point = point;
    this.year = year;
  }

  @NonNull
  public static ItemGradePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradePointBinding>inflateInternal(inflater, R.layout.item_grade_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller gets a detached root without container layout params.
    return ViewDataBinding.<ItemGradePointBinding>inflateInternal(inflater, R.layout.item_grade_point, null, false, component);
  }

  public static ItemGradePointBinding bind(@NonNull View view) {
    // view should be the root of an item_grade_point tree, because the binding is created for that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradePointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id passed, so it yields the concrete binding for this layout.
    return (ItemGradePointBinding)bind(component, view, R.layout.item_grade_point);
  }
}
