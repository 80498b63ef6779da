/*
 * Binds the catalog layout together with one included child binding, empty. The constructor maps
 * fifteen slots: the root scroll view, an id-less ConstraintLayout, the include, and twelve views
 * found by id. It then links the child so its rebind requests run through this binding.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to the child,
 * so the two behave as one unit. Two dirty bits track state: 0x1 when the child reports a
 * whole-object change, and 0x2 for a full invalidation.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvavex.zrlpa.BR;
import com.elvavex.zrlpa.R;

public class FragmentFaceToFaceCourseCatalogBindingImpl extends FragmentFaceToFaceCourseCatalogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover the tree. The include sits inside the view at slot 1, and its
        // binding, built from layout_empty_list_data_white_bg, goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_list_data_white_bg"},
            new int[] {2},
            new int[] {com.elvavex.zrlpa.R.layout.layout_empty_list_data_white_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 3 to 14, after the root, its ConstraintLayout and the
        // include.
        sViewsWithIds.put(R.id.line3, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tab_bg, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.center, 7);
        sViewsWithIds.put(R.id.t2, 8);
        sViewsWithIds.put(R.id.t3, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.catalog_group, 11);
        sViewsWithIds.put(R.id.div, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.free_list, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentFaceToFaceCourseCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFaceToFaceCourseCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, field 0, which is the included binding, as the switch in onFieldChange
        // expects.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[12]
            , (com.elvavex.zrlpa.databinding.LayoutEmptyListDataWhiteBgBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Makes this binding the child's container, so a rebind request from the child is routed
        // through this binding.
        setContainedBinding(this.empty);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id, so it is kept only to clear its mapping tag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the field to 0x2 alone marks a full pass and drops any pending child bit
                // (0x1).
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its next pass is also full.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; when they are clear, the answer depends on the child,
            // so pending work in either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Passing the owner down keeps the child's lifecycle-aware observers on the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.elvavex.zrlpa.databinding.LayoutEmptyListDataWhiteBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.elvavex.zrlpa.databinding.LayoutEmptyListDataWhiteBgBinding Empty, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and returning true lets the framework
        // schedule a rebind; a change to a single property returns false.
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
            // Flags are cleared under the lock before any work, so a change that arrives during
            // the pass sets new bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, within this pass, instead of waiting for the
        // child's own schedule.
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
    flag mapping end*/
}
