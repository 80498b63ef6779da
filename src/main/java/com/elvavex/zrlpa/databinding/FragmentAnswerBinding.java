/*
 * Holds typed references to the views of the fragment_answer layout (a radio group, three radio
 * buttons, two plain views and a RecyclerView) and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each factory without a component
 * argument fetches DataBindingUtil's default component and forwards to its deprecated twin, which
 * gives the layout id to ViewDataBinding to build the concrete binding. The subclass passes the
 * views in through the protected constructor, so each field is set once and then stays fixed.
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

public abstract class FragmentAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup gpType;

  @NonNull
  public final View line;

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
   * Used by subclasses; arguments must keep this order, because same-typed parameters such as line
   * and line2 or the three buttons would be swapped silently if a caller mixed them up.
   */
  protected FragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup gpType, View line, View line2, RadioButton rbAll, RadioButton rbExercises,
      RadioButton rbTest, RecyclerView rvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpType = gpType;
    this.line = line;
    this.line2 = line2;
    this.rbAll = rbAll;
    this.rbExercises = rbExercises;
    this.rbTest = rbTest;
    this.rvAnswer = rvAnswer;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout parameters and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, null, false, component);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_answer, because the lookup is keyed by that
    // layout id and the result is cast to this type.
    return (FragmentAnswerBinding)bind(component, view, R.layout.fragment_answer);
  }
}
