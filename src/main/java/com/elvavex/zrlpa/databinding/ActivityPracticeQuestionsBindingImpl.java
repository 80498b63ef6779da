/*
 * Binds the practice-questions screen's views to typed fields and keeps an included empty-list
 * layout in step with it. The constructor maps the inflated tree into an 11-slot array, passes the
 * slots to the parent constructor, and links the included binding as a child. Rebinding is driven
 * by mDirtyFlags. invalidateAll and changes reported by the included binding set bits, and
 * hasPendingBindings reads them. executeBindings clears them and forwards the work to the included
 * binding. No variables are handled, so the only state passing through is the included binding's
 * own.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class ActivityPracticeQuestionsBindingImpl extends ActivityPracticeQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The included empty-list layout sits inside the root view (index 0), and its binding
        // lands in slot 2 of the array; the size 11 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"layout_empty_list_data"},
                new int[]{2},
                new int[]{R.layout.layout_empty_list_data});
        // Each view found by id gets a fixed slot, and slots 1 and 3 to 10 are what the
        // constructor casts into typed fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.tv_setting, 3);
        sViewsWithIds.put(R.id.page, 4);
        sViewsWithIds.put(R.id.tv_pre, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tv_answer_card, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
        sViewsWithIds.put(R.id.tv_favorite, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPracticeQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPracticeQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included binding, which is why
        // onFieldChange handles only id 0. Arguments follow the parent constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[7]
                , (com.elvavex.zrlpa.databinding.LayoutEmptyListDataBinding) bindings[2]
                , (android.view.View) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (com.ruffian.library.RTextView) bindings[8]
                , (com.ruffian.library.RTextView) bindings[9]
                , (com.ruffian.library.RTextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Registers this binding as the container of the included one, so the two rebind together.
        this.setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field and tag is set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is set only here; executeBindings does no per-bit work, so any nonzero value
            // just means a rebind is due.
            mDirtyFlags = 0x2L;
        }
        // Invalidation is passed down so the included layout also refreshes on the next pass.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are zero.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are handled here, so every id is reported as set and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included empty-view binding, matching the count of 1 given in the
        // constructor; any other id is not tracked.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((com.elvavex.zrlpa.databinding.LayoutEmptyListDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyView(com.elvavex.zrlpa.databinding.LayoutEmptyListDataBinding EmptyView, int fieldId) {
        // Field id 0 means the whole included binding changed. The code sets bit 0x1 and returns
        // true so that a rebind is scheduled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work, so a change arriving during the
            // pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The only work is running the included binding's pending bindings.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
