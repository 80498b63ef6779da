/*
 * Concrete binding for activity_player_audition. It maps the layout's sixteen views into an array
 * once, hands them to the parent's final fields, and runs a binding cycle with nothing to
 * evaluate, since it declares no variables or expressions. The root here is the parent's
 * fullScreen view, so no separate root field is kept. mDirtyFlags, read and written under
 * synchronized(this), is the only state: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvavex.zrlpa.R;

public class ActivityPlayerAuditionBindingImpl extends ActivityPlayerAuditionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings. Slot 0 is reserved for the root, so the
        // fifteen ids fill slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_play, 1);
        sViewsWithIds.put(R.id.vodPlayerView, 2);
        sViewsWithIds.put(R.id.iv_player_background, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_learn, 5);
        sViewsWithIds.put(R.id.group, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tv_teacher_name, 8);
        sViewsWithIds.put(R.id.v, 9);
        sViewsWithIds.put(R.id.play_count, 10);
        sViewsWithIds.put(R.id.video_time, 11);
        sViewsWithIds.put(R.id.div, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.list, 14);
        sViewsWithIds.put(R.id.group_list, 15);
    }

    public ActivityPlayerAuditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size: the root plus fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerAuditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's field order, so the indices jump. div comes first but
        // is taken from bindings[12], where R.id.div was mapped.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.ruffian.library.RTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.elvavex.zrlpa.function.course.video.AliVideoView) bindings[2]
            );
        // Clears the marker tag on the root view. setRootTag then stores this binding on root for
        // DataBindingUtil.getBinding.
        this.fullScreen.setTag(null);
        setRootTag(root);
        // The field initializer sets all 64 bits after super returns, and this call lowers them to
        // 0x1 until executeBindings clears them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. requestRebind schedules executeBindings rather than
                // running it now.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
