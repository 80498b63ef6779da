/*
 * Wraps the R.layout.item_exercises_option layout. It exposes a LinearLayout for option images, a
 * letter label typed as RTextView and the option text. New hierarchies are built by the inflate
 * overloads through ViewDataBinding.inflateInternal, and existing ones are wrapped by the bind
 * overloads. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class ItemExercisesOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llImageContainer;

  /**
   * This field is typed as RTextView, not TextView, so the layout must declare that widget class
   * for the letter view.
   */
  @NonNull
  public final RTextView tvLetter;

  @NonNull
  public final TextView tvOption;

  /**
   * The views arrive in the order llImageContainer, tvLetter, tvOption. Each has a different
   * declared type, so a misordered call fails to compile rather than binding the wrong view.
   */
  protected ItemExercisesOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llImageContainer, RTextView tvLetter, TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImageContainer = llImageContainer;
    this.tvLetter = tvLetter;
    this.tvOption = tvOption;
  }

  @NonNull
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For option rows, pass the parent with attachToRoot false so the row gets layout params but
    // is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the row joins root at once, and the binding still wraps the row.
    return (ItemExercisesOptionBinding)ViewDataBinding.<ItemExercisesOptionBinding>inflateInternal(inflater, R.layout.item_exercises_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemExercisesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row's root has no layout params until it is placed in a container.
    return (ItemExercisesOptionBinding)ViewDataBinding.<ItemExercisesOptionBinding>inflateInternal(inflater, R.layout.item_exercises_option, null, false, component);
  }

  public static ItemExercisesOptionBinding bind(@NonNull View view) {
    // This uses the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemExercisesOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from the exercises-option layout.
    return (ItemExercisesOptionBinding)bind(component, view, R.layout.item_exercises_option);
  }
}
