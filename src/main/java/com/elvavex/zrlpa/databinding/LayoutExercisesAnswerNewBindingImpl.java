/*
 * Concrete binding for the exercise answer layout. The static block maps each view id to a slot,
 * and the public constructor lets the library collect the views into an array. The private
 * constructor then casts each slot and passes it to the parent in field order. Because the layout
 * declares no expressions, the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings clears that without touching any view.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvavex.zrlpa.R;

public class LayoutExercisesAnswerNewBindingImpl extends LayoutExercisesAnswerNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is reserved for the root view. For example,
        // R.id.tv_answer_key maps to 1, so bindings[1] becomes tvAnswerKey.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_answer_key, 1);
        sViewsWithIds.put(R.id.tv_put_right, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.tv_answer_correct, 4);
        sViewsWithIds.put(R.id.tv_right_answer, 5);
        sViewsWithIds.put(R.id.tv_my_answer, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.tv_answer_text, 8);
        sViewsWithIds.put(R.id.view_answer_key, 9);
        sViewsWithIds.put(R.id.tv_third_answer_key, 10);
        sViewsWithIds.put(R.id.tv_third_answer_text, 11);
        sViewsWithIds.put(R.id.view_third_answer_key, 12);
        sViewsWithIds.put(R.id.group_third_answer_key, 13);
        sViewsWithIds.put(R.id.tv_audio_answer_key, 14);
        sViewsWithIds.put(R.id.fl_answer_audio, 15);
        sViewsWithIds.put(R.id.view_audio_answer_key, 16);
        sViewsWithIds.put(R.id.group_audio_answer_key, 17);
        sViewsWithIds.put(R.id.tv_video_answer_key, 18);
        sViewsWithIds.put(R.id.cv_answer_video, 19);
        sViewsWithIds.put(R.id.group_video_answer_key, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public LayoutExercisesAnswerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: the root at slot 0 plus the twenty id'd views in slots 1 through
        // 20. A new id added to the map needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutExercisesAnswerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.RTextView) bindings[1]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[8]
            , (com.ruffian.library.RTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.RTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.RTextView) bindings[10]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[11]
            , (com.ruffian.library.RTextView) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[12]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the library left on the root while locating it. setRootTag then
        // records this binding on the root, so the binding can later be looked up from the view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work as pending; 0x1 is the single flag this layout
                // uses, and requestRebind schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are declared, so every id is reported as accepted and nothing is
            // stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no expressions to evaluate, so no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
