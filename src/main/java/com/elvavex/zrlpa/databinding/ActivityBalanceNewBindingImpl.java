/*
 * Concrete binding for activity_balance_new. A static id table tells mapBindings which of 25 array
 * slots each view fills, and the constructor casts those slots into the superclass fields. There
 * are no includes, variables or observable fields, so mDirtyFlags holds one bit, executeBindings
 * only clears it, and this binding sets no view values.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBalanceNewBindingImpl extends ActivityBalanceNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table is handed to mapBindings.
        sIncludes = null;
        // Slots 1 to 24 are numbered in the order of these puts; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.divider, 1);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.iv_icon, 2);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.title, 3);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_rmb, 4);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_product_price, 5);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_text, 6);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_time, 7);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.v_divider_2, 8);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_all_price, 9);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_all_price_value, 10);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.v_divider_3, 11);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_coupon, 12);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_select_coupon_num, 13);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.iv_arrow, 14);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_coupon_value, 15);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.v_divider_4, 16);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_price, 17);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_submit_order, 18);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_text2, 19);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_pay_rmb, 20);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_final_pay_price, 21);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.v_divider_5, 22);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_read, 23);
        sViewsWithIds.put(com.elvavex.zrlpa.R.id.tv_read_2, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBalanceNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root plus the 24 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. The casts reorder slots into the superclass's alphabetical
        // parameters; for example, ivArrow takes slot 14 and ivIcon takes slot 2. Adding or moving
        // an id therefore means editing both the table and this list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.RTextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root and must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and setting it marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, pending state depends only on the local flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field exists, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
