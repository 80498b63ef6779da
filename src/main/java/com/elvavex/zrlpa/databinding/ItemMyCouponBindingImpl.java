/*
 * Completes the coupon item binding. The constructor maps the view tree into sixteen slots, with
 * slot 0 the root ConstraintLayout and slots 1 to 15 the views whose ids sViewsWithIds lists, then
 * passes slots 1 to 15 to the superclass in its parameter order. There are no includes, variables
 * or observed fields. All binding work therefore reduces to one dirty flag: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class ItemMyCouponBindingImpl extends ItemMyCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slot numbers are positions in the mapped array. For example, R.id.card is slot 1, and
        // bindings[1] is cast to ConstraintLayout and passed first, while R.id.tv_value is slot 4
        // and is passed last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_condition, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_rmb, 5);
        sViewsWithIds.put(R.id.tv_coupon_name, 6);
        sViewsWithIds.put(R.id.tv_coupon_time, 7);
        sViewsWithIds.put(R.id.tv_use, 8);
        sViewsWithIds.put(R.id.iv_state, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.tv_show_detail, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.gp_remark, 13);
        sViewsWithIds.put(R.id.expandView, 14);
        sViewsWithIds.put(R.id.tv_remark, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemMyCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen covers root slot 0 plus the fifteen id slots, 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemMyCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 14
        // (expandView, a LinearLayout) comes second and slot 13 (gp_remark, a Group) comes third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag. setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This only schedules the pass; the work itself happens later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only the local flag decides the answer.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change is ever observed here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
}
