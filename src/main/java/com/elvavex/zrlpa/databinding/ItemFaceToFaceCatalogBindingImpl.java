/*
 * Concrete binding for item_face_to_face_catalog with no variables or expressions, so it only
 * finds and holds views. The id-to-slot table drives mapBindings, which fills an 8-slot array
 * whose slot 0 is the root. The private constructor passes the slots to the parent in parameter
 * order. A dirty flag then cycles: invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

@SuppressWarnings("unchecked")
public class ItemFaceToFaceCatalogBindingImpl extends ItemFaceToFaceCatalogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must line up with the private constructor's indices; R.id.tab_bg gets 1, and
        // bindings[1] becomes tabBg.
        sViewsWithIds.put(R.id.tab_bg, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.center, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.iv_teacher_icon, 5);
        sViewsWithIds.put(R.id.tv_teacher_name, 6);
        sViewsWithIds.put(R.id.bottom, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFaceToFaceCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFaceToFaceCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indices
        // jump, e.g. bottom comes from slot 7 and center from slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and schedules the first pass.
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
            // Read under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so input is discarded while true is still returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values depend on data, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
