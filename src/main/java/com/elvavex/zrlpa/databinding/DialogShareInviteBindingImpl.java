/*
 * Binds a dialog_share_invite view tree that has no binding expressions. mapBindings fills 16
 * slots. Slot 1 becomes the ConstraintLayout, slots 2–8 the ImageViews and slots 9–15 the
 * TextViews, all in the superclass's parameter order. Slot 0 is the root LinearLayout. A locked
 * dirty-flag word records whether invalidateAll has asked for a rebind that executeBindings has
 * not yet cleared.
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
 * Binding of dialog_share_invite with no expressions: its views are found by id, and it only records
 * whether a rebind is pending.
 */
public class DialogShareInviteBindingImpl extends DialogShareInviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to array slots 1–15. Slot 0 is left for the root view, which has no entry here.
    sViewsWithIds.put(R.id.cl_container, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.iv_code, 4);
    sViewsWithIds.put(R.id.iv_download, 5);
    sViewsWithIds.put(R.id.iv_earn_desc, 6);
    sViewsWithIds.put(R.id.iv_pyq, 7);
    sViewsWithIds.put(R.id.iv_wx, 8);
    sViewsWithIds.put(R.id.major, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.tv_cancel, 11);
    sViewsWithIds.put(R.id.tv_earn_amount, 12);
    sViewsWithIds.put(R.id.tv_pyq, 13);
    sViewsWithIds.put(R.id.tv_user_name, 14);
    sViewsWithIds.put(R.id.tv_wx, 15);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit set means "rebind pending" from the start. The constructor's invalidateAll then
   * lowers the value to 1.
   */
  private long mDirtyFlags = -1L;

  public DialogShareInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus 15 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DialogShareInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so the binding watches nothing. Each cast must match the widget type in
    // the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Returns true for any id without storing anything, because there are no variables to hold.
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
      // There are no expressions to evaluate, so executing bindings only marks the binding clean.
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
