/*
 * Gives typed access to the single position TextView of the R.layout.item_exercises_answer_card
 * layout. The inflate overloads create the view through ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads wrap an already-inflated view through ViewDataBinding.bind.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to their deprecated twins.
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

import com.elvavex.zrlpa.R;

public abstract class ItemExercisesAnswerCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPosition;

  /**
   * super must run before tvPosition is stored, because Java requires the superclass constructor
   * call first. tvPosition is final and assigned only here.
   */
  protected ItemExercisesAnswerCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the container as root with attachToRoot false for grid or list cells. The cell gets its
    // layout params from the container but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the cell is appended to root as soon as it is inflated.
    return (ItemExercisesAnswerCardBinding)ViewDataBinding.<ItemExercisesAnswerCardBinding>inflateInternal(inflater, R.layout.item_exercises_answer_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemExercisesAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating detached with a null parent skips creating parent layout params, so the caller
    // attaches the view.
    return (ItemExercisesAnswerCardBinding)ViewDataBinding.<ItemExercisesAnswerCardBinding>inflateInternal(inflater, R.layout.item_exercises_answer_card, null, false, component);
  }

  public static ItemExercisesAnswerCardBinding bind(@NonNull View view) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemExercisesAnswerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the answer-card layout id.
    return (ItemExercisesAnswerCardBinding)bind(component, view, R.layout.item_exercises_answer_card);
  }
}
