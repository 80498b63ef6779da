/*
 * Builds the binding from an inflated activity_create_attorney tree: the root ConstraintLayout
 * plus fourteen id-tagged views, with no variables or observed fields. The public constructor maps
 * the tree into a fifteen-slot array. The private constructor then casts each slot into
 * ActivityCreateAttorneyBinding's parameter order, tags the root and schedules a first rebind.
 * That rebind only clears mDirtyFlags, because there are no expressions to run.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class ActivityCreateAttorneyBindingImpl extends ActivityCreateAttorneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are independent of field order. For example, addImage sits at slot 10 but
        // is the first constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.dan, 2);
        sViewsWithIds.put(R.id.wei, 3);
        sViewsWithIds.put(R.id.div, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.div2, 6);
        sViewsWithIds.put(R.id.file, 7);
        sViewsWithIds.put(R.id.fileDesc, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.addImage, 10);
        sViewsWithIds.put(R.id.div3, 11);
        sViewsWithIds.put(R.id.input_danwei, 12);
        sViewsWithIds.put(R.id.input_code, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateAttorneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is one more than the highest slot, which is 14 for submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAttorneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, inputCode takes slot 13 and inputDanwei takes slot 12, in the superclass
        // argument order. A swapped pair would still compile, because both are EditText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever used because the binding has no variables. Any non-zero
                // value means a rebind is still owed.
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
        // There are no variable fields, so the value is dropped and every id is reported as set.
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
