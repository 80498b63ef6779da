/*
 * Gives the activity_my_attorney layout's views to calling code as ten typed, final fields, so
 * they need no findViewById lookups. Instances come from the static factories. inflate builds a
 * new view tree from R.layout.activity_my_attorney, while bind wraps a tree that already exists.
 * Each call ends in a ViewDataBinding helper that returns the concrete subclass registered for
 * that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), which stays null unless the app set one.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class ActivityMyAttorneyBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView create;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView createTimeValue;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView expiryDateValue;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateValue;

  /**
   * Only a subclass calls this, with views it has already found in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityMyAttorneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView content, TextView create, TextView createTime,
      TextView createTimeValue, TextView download, TextView expiryDate, TextView expiryDateValue,
      TextView state, TextView stateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.content = content;
    this.create = create;
    this.createTime = createTime;
    this.createTimeValue = createTimeValue;
    this.download = download;
    this.expiryDate = expiryDate;
    this.expiryDateValue = expiryDateValue;
    this.state = state;
    this.stateValue = stateValue;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters, and a null root gives neither.
   */
  @NonNull
  public static ActivityMyAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyAttorneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_attorney, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAttorneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyAttorneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_attorney, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_my_attorney. No new views are created, and
   * the result is the binding for that tree.
   */
  public static ActivityMyAttorneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAttorneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAttorneyBinding)bind(component, view, R.layout.activity_my_attorney);
  }
}
