/*
 * Binds the fragment_homework_collected layout and holds its views in final fields: a RadioGroup,
 * three RadioButtons, a divider view and a RecyclerView. Callers get an instance from the inflate
 * overloads, which all end in ViewDataBinding.inflateInternal with this layout id. For a view that
 * is already inflated they use bind instead. In both cases the concrete subclass and the views
 * stored in the fields come from the data binding library, and the protected constructor assigns
 * each field exactly once.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;

public abstract class FragmentHomeworkCollectedBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup gpType;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbExercises;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RecyclerView rvAnswer;

  /**
   * The parameter order must match the subclass call that passes views out of its bindings array.
   * Swapping two same-typed parameters, such as the three RadioButtons, would still compile but
   * would store the wrong view in each field.
   */
  protected FragmentHomeworkCollectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup gpType, View line2, RadioButton rbAll, RadioButton rbExercises,
      RadioButton rbTest, RecyclerView rvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpType = gpType;
    this.line2 = line2;
    this.rbAll = rbAll;
    this.rbExercises = rbExercises;
    this.rbTest = rbTest;
    this.rvAnswer = rvAnswer;
  }

  @NonNull
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeworkCollectedBinding>inflateInternal(inflater, R.layout.fragment_homework_collected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworkCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything and
    // the caller must add it.
    return ViewDataBinding.<FragmentHomeworkCollectedBinding>inflateInternal(inflater, R.layout.fragment_homework_collected, null, false, component);
  }

  public static FragmentHomeworkCollectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkCollectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_homework_collected layout, since the lookup
    // uses that layout id.
    return (FragmentHomeworkCollectedBinding)bind(component, view, R.layout.fragment_homework_collected);
  }
}
