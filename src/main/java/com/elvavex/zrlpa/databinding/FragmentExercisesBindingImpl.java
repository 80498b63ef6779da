/*
 * Binds a layout that has no variables and no observed fields. The constructor walks the inflated
 * tree once, filling sixteen slots: the root scroll view at 0 and fifteen views found by id at 1
 * to 15. It hands the typed views to the parent constructor, tags the root and requests a first
 * pass. After that, the dirty-flag word is the only state, and executeBindings simply clears it.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvavex.zrlpa.R;

public class FragmentExercisesBindingImpl extends FragmentExercisesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot from 1 to 15, and slot 0 is kept for the root, so the array given
        // to mapBindings must have 16 slots.
        sViewsWithIds.put(R.id.tv_question_type, 1);
        sViewsWithIds.put(R.id.tv_question_position, 2);
        sViewsWithIds.put(R.id.tv_favorite_inner, 3);
        sViewsWithIds.put(R.id.tv_answer_card, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.cv_media, 6);
        sViewsWithIds.put(R.id.iv_brace_left, 7);
        sViewsWithIds.put(R.id.tv_child_position, 8);
        sViewsWithIds.put(R.id.iv_brace_right, 9);
        sViewsWithIds.put(R.id.tv_child_title, 10);
        sViewsWithIds.put(R.id.cv_child_media, 11);
        sViewsWithIds.put(R.id.group_child, 12);
        sViewsWithIds.put(R.id.rv_option, 13);
        sViewsWithIds.put(R.id.tv_submit_option, 14);
        sViewsWithIds.put(R.id.fl_answer_container, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array by walking the tree from root; sIncludes is null
        // because this layout pulls in no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Each cast must match the view actually
        // found at that slot; for example, if slot 11 is not a CardView, a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.ruffian.library.RTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[10]
            , (com.ruffian.library.RTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.RTextView) bindings[1]
            , (com.ruffian.library.RTextView) bindings[14]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the mapping tag that mapBindings read from the root view.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup from that view
        // returns this same binding.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind; it replaces the all-ones
                // start value that the field holds before this runs.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to apply; after this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
