/*
 * Exposes the RecyclerView and three TextViews of activity_exercises_result as final, typed
 * fields. It also offers inflate and bind entry points tied to that layout. Every overload ends in
 * ViewDataBinding, either inflateInternal or bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;

public abstract class ActivityExercisesResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvExercisesResult;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Views arrive by position: a subclass must pass the RecyclerView first, then tvAll, tvErr and
   * tvRefresh.
   */
  protected ActivityExercisesResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvExercisesResult, TextView tvAll, TextView tvErr,
      TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExercisesResult = rvExercisesResult;
    this.tvAll = tvAll;
    this.tvErr = tvErr;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityExercisesResultBinding>inflateInternal(inflater, R.layout.activity_exercises_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExercisesResultBinding>inflateInternal(inflater, R.layout.activity_exercises_result, null, false, component);
  }

  public static ActivityExercisesResultBinding bind(@NonNull View view) {
    // Wraps a root view of this layout that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExercisesResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExercisesResultBinding)bind(component, view, R.layout.activity_exercises_result);
  }
}
