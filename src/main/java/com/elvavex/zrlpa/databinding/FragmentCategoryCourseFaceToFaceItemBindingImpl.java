/*
 * Concrete binding for the face-to-face item layout that also owns the binding of an included
 * empty-list layout. Construction maps the tree into a four-slot array, links the included binding
 * as a child and schedules a first rebind. Invalidation, pending checks, the lifecycle owner and
 * rebinds are each passed on to the child, and a whole-object change reported for the child sets
 * bit 0 of this binding's flags.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvavex.zrlpa.BR;
import com.elvavex.zrlpa.R;

public class FragmentCategoryCourseFaceToFaceItemBindingImpl extends FragmentCategoryCourseFaceToFaceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (slot 0) and is stored at slot 1; mapBindings places the
        // included layout's binding there, not a bare view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_list_data_white_bg"},
            new int[] {1},
            new int[] {com.elvavex.zrlpa.R.layout.layout_empty_list_data_white_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the tab list and the pager; with the root and the include this makes
        // the four slots requested from mapBindings.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.page, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCategoryCourseFaceToFaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryCourseFaceToFaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.elvavex.zrlpa.databinding.LayoutEmptyListDataWhiteBgBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links the included binding to this one, so a rebind the child requests is carried out
        // through this binding.
        setContainedBinding(this.empty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag here, because bit 0 belongs to the
                // include.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included layout.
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
        // Pending work in the include counts as pending here, so a caller that waits for bindings
        // covers both.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout uses the same lifecycle.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through and returns
                // false.
                return onChangeEmpty((com.elvavex.zrlpa.databinding.LayoutEmptyListDataWhiteBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.elvavex.zrlpa.databinding.LayoutEmptyListDataWhiteBgBinding Empty, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0 and returns true; any other field id
            // returns false and leaves the flags alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the include's pending bindings run, so the child is
        // brought up to date in the same pass.
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
    flag mapping end*/
}
