/*
 * Concrete binding for activity_audition. Two static tables tell mapBindings which slot of a
 * four-element array each view fills, and the constructor hands those slots to the superclass. The
 * included empty-state binding is registered as local field 0, and invalidation, the pending
 * check, the lifecycle owner and execution are all passed on to it. No variables are stored, so
 * mDirtyFlags only records whether a rebind is pending.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.BR;

public class ActivityAuditionBindingImpl extends ActivityAuditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the include inside it fills slot 1 from layout_empty_list_data,
        // out of 4 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_list_data"},
            new int[] {1},
            new int[] {com.elvavex.zrlpa.R.layout.layout_empty_list_data});
        // Views picked out by id: refreshLayout goes to slot 2 and list to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAuditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAuditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included binding. The casts follow the superclass
        // parameter order, so slot 3 goes to list before slot 2 goes to refreshLayout.
        super(bindingComponent, root, 1
            , (com.elvavex.zrlpa.databinding.LayoutEmptyListDataBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Makes empty a child of this binding, so its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.empty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit just past empty's 0x1 and marks a full rebind; plain assignment
                // drops any bits already set.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated separately because executeBindings only delegates to it.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work pending keeps this binding pending too.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as its parent.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.elvavex.zrlpa.databinding.LayoutEmptyListDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.elvavex.zrlpa.databinding.LayoutEmptyListDataBinding Empty, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind; any single
        // fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change raised meanwhile
            // sets them again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
    flag mapping end*/
}
