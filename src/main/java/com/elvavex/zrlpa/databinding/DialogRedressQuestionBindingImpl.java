/*
 * Implements the redress-question dialog binding with two-way binding between etInput and the
 * errorContent field of the bound entity. setData stores the entity and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears these bits, pushes errorContent
 * into etInput and, on bit 0x2, attaches a text-change listener. That listener,
 * etInputandroidTextAttrChanged, copies each edit back into mData.errorContent. The entity itself
 * is not observed, so a change to errorContent made elsewhere reaches the screen only after
 * setData or invalidateAll.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class DialogRedressQuestionBindingImpl extends DialogRedressQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so mapBindings uses only the id table.
        sIncludes = null;
        // etInput is not in this table; it is found by its binding tag in slot 1, which is why the
        // constructor clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.ll_tag, 4);
        sViewsWithIds.put(R.id.ll_err_image, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is attached, and reads the current text from
        // the view every time.
        @Override
        public void onChange() {
            // Inverse of data.errorContent
            //         is data.errorContent = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity data = mData;



            // If no entity is set, the edit is dropped, and a later setData overwrites the view
            // with that entity's value.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.errorContent = callbackArg_0;
            }
        }
    };

    public DialogRedressQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogRedressQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, so onFieldChange never has work.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (com.elvavex.zrlpa.widget.FlowLayout) bindings[4]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // etInput and the root were located through layout tags during mapping; clearing those
        // tags leaves them free for other use.
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is set only here and is the sole trigger for attaching the text watcher. The
            // watcher is therefore attached on the first pass after construction and again after
            // any later invalidateAll.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the variable setData handles, the same id setData announces through
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setData((com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity Data) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1 so listeners on this binding see the change, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear together, so changes made during this pass set fresh bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataErrorContent = null;
        // data
        com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;


        // A null entity leaves dataErrorContent null, so the input is bound to null text.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            dataErrorContent = data.errorContent;
        }
        // The mask 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3
        // = 0x2, so the text is set. After a later setData they are 0x1, and 0x1 & 0x3 = 0x1, so
        // the text is set again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, dataErrorContent);
        }
        // Continuing the example: 0x1 & 0x2 = 0, so setData alone does not attach another watcher.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three null callbacks leave the inverse listener as the only receiver of text
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.errorContent
    flag mapping end*/
}
