/*
 * Binds a dialog_select_pay_type view tree. mapBindings fills 14 slots, and the constructor casts
 * slots 1–7 to ImageView and slots 8–13 to TextView. It passes them to the superclass in the order
 * its constructor declares. A single dirty-flag word, guarded by the instance lock, records
 * whether a rebind is pending. Because there are no expressions, executeBindings only resets that
 * word.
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
 * Binding of dialog_select_pay_type with no expressions: its views are found by id, and it only records
 * whether a rebind is pending.
 */
public class DialogSelectPayTypeBindingImpl extends DialogSelectPayTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order of the id names here. The casts in the private constructor
    // depend on them, so moving an id means moving its cast too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_ali, 1);
    sViewsWithIds.put(R.id.cb_balance, 2);
    sViewsWithIds.put(R.id.cb_wx, 3);
    sViewsWithIds.put(R.id.iv_ali, 4);
    sViewsWithIds.put(R.id.iv_balance, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
    sViewsWithIds.put(R.id.iv_wx, 7);
    sViewsWithIds.put(R.id.tv_ali, 8);
    sViewsWithIds.put(R.id.tv_balance, 9);
    sViewsWithIds.put(R.id.tv_balance_value, 10);
    sViewsWithIds.put(R.id.tv_pay, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.tv_wx, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so a pending rebind shows even before the constructor's
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  public DialogSelectPayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: 1 for the root plus 13 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogSelectPayTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag now that mapping is done. setRootTag then stores this binding
    // on the root view, so a later bind on the same view returns it.
    this.mboundView0.setTag(null);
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
    // Accepts any variable id and stores nothing, because the layout has no variables to apply.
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
