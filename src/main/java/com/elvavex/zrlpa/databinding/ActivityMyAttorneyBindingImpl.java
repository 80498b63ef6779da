/*
 * The public constructor walks the root with mapBindings into an eleven-slot array. The private
 * constructor casts slot 1 to a CardView, slots 2 to 10 to TextViews and slot 0 to the root
 * LinearLayout, and invalidateAll then requests a rebind. executeBindings sets no view values; it
 * only zeroes the dirty flag, which ends the pending state.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

/**
 * Binding of activity_my_attorney with no expressions: its views are found by id, and it only records
 * whether a rebind is pending.
 */
public class ActivityMyAttorneyBindingImpl extends ActivityMyAttorneyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbers 1 to 10 are the indices the private constructor reads, so renumbering an entry
    // changes which field gets which view.
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.create, 3);
    sViewsWithIds.put(R.id.create_time, 4);
    sViewsWithIds.put(R.id.create_time_value, 5);
    sViewsWithIds.put(R.id.download, 6);
    sViewsWithIds.put(R.id.expiry_date, 7);
    sViewsWithIds.put(R.id.expiry_date_value, 8);
    sViewsWithIds.put(R.id.state, 9);
    sViewsWithIds.put(R.id.state_value, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1L marks every bit dirty; invalidateAll in the constructor then sets it to 1 until
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityMyAttorneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: index 0 for the root plus the ten ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMyAttorneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root, so the binding can be found again from that
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
