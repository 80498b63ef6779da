/*
 * Concrete binding for item_face_to_face that only exposes views and has no variables or
 * expressions to evaluate. A static table assigns each view id a slot. The public constructor has
 * mapBindings walk the tree into a 14-slot array, with slot 0 the root and slots 1 to 13 taken
 * from the table, and passes the slots to the parent constructor. A single dirty flag drives the
 * rebind cycle: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

@SuppressWarnings("unchecked")
public class ItemFaceToFaceBindingImpl extends ItemFaceToFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor; for example
        // R.id.tv_count maps to 7, and bindings[7] becomes tvCount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_distance, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.div, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.ll_teacher, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.div2, 8);
        sViewsWithIds.put(R.id.tv_buy_count, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_price_unit, 11);
        sViewsWithIds.put(R.id.tv_to_study, 12);
        sViewsWithIds.put(R.id.tv_cross_price, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFaceToFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemFaceToFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.ruffian.library.RTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the layout's root, which has no public field of its own, so it is kept
        // privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag after mapping; setRootTag then records this binding on
        // the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the initial all-ones flag is replaced by 1 and a
        // first pass is scheduled before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; any non-zero value means
                // a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now, so repeated
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the one in invalidateAll and executeBindings, so a check made while
        // another thread sets or clears the flag sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and nothing is stored, yet every
        // call reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no field change ever
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write to the views; clearing the flag is the
            // whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
