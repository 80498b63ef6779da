/*
 * Implements ItemFaceToFaceAreaBinding for a layout with no include tags and no extra id table.
 * mapBindings collects one view, which becomes tv. A single dirty bit records whether a rebind is
 * pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFaceToFaceAreaBindingImpl extends ItemFaceToFaceAreaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemFaceToFaceAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 1 asks mapBindings for one slot, and that slot is read below as
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFaceToFaceAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If bindings[0] is not a CheckableTextView, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.elvavex.zrlpa.widget.CheckableTextView) bindings[0]
            );
        // Clearing tv's tag removes the marker mapBindings used, and setRootTag then stores this
        // binding on root so the library can look it up from the view.
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // At construction the field starts with all 64 bits set, and this call narrows it
                // to 0x1. hasPendingBindings then reports true until executeBindings resets it to
                // 0.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later pass that calls executeBindings.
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
            // Nothing is stored, and the method returns true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This clears the only dirty bit under the same lock as invalidateAll, so a concurrent
            // invalidation is not lost halfway through a write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
