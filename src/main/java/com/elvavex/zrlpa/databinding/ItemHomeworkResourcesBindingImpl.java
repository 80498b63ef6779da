/*
 * Completes the resources binding by mapping the parsed view tree into six slots. Slot 0 is the
 * root ConstraintLayout, slot 1 is the included exercise item binding, and slots 2 to 5 hold the
 * views listed in sViewsWithIds. The layout binds no variables and observes no fields, so the only
 * state is a dirty flag. invalidateAll marks this binding and the included one dirty and requests
 * a rebind; executeBindings clears the flag and then runs the included binding's pending work.
 * hasPendingBindings stays true while either binding has work left.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class ItemHomeworkResourcesBindingImpl extends ItemHomeworkResourcesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six is the slot count for the whole layout. The include inside root slot 0 is placed in
        // slot 1 and tagged with its layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_homework_course_resource_exercise"},
            new int[] {1},
            new int[] {com.elvavex.zrlpa.R.layout.item_homework_course_resource_exercise});
        // Maps view ids to array slots. For example, R.id.tv_title goes to slot 5, which the
        // constructor casts to TextView and passes as tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_catalog_circle, 2);
        sViewsWithIds.put(R.id.v_top_line, 3);
        sViewsWithIds.put(R.id.v_bottom_line, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final ItemHomeworkCourseResourceExerciseBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // variables
    private long mDirtyFlags = -1L;

    public ItemHomeworkResourcesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeworkResourcesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (ItemHomeworkCourseResourceExerciseBinding) bindings[1];
        // Registering the included binding as contained lets it take part in this binding's
        // rebinds instead of scheduling its own.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then stores this binding on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // This runs last because invalidateAll uses mboundView0, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, since executeBindings only runs work that
        // binding already has pending.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the included binding runs, so a rebind requested during
            // that run is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no field change ever triggers a rebind.
        return false;
    }
}
