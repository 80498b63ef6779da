/*
 * Binds the course info layout, which owns two included child bindings and binds no variables of
 * its own. The constructor maps 21 slots in one tree walk and passes them to the parent by index.
 * It then links both children and requests a first pass. Three dirty bits track state: 0x1 for a
 * server change, 0x2 for an address change and 0x4 for a full invalidation. Every lifecycle method
 * passes on to address and then server, and executeBindings only clears the bits and runs both
 * children.
 */
package com.elvavex.zrlpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvavex.zrlpa.BR;
import com.elvavex.zrlpa.R;

public class FragmentFaceToFaceCourseInfoBindingImpl extends FragmentFaceToFaceCourseInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: the root at 0, and at 1 the ConstraintLayout that holds both includes, with
        // address at 2 and server at 3. setIncludes lists names, slots and layout ids in the same
        // order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"layout_course_info_address", "layout_course_info_server"},
            new int[] {2, 3},
            new int[] {com.elvavex.zrlpa.R.layout.layout_course_info_address, com.elvavex.zrlpa.R.layout.layout_course_info_server});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 20, seventeen in all.
        sViewsWithIds.put(R.id.line3, 4);
        sViewsWithIds.put(R.id.tv_course_name, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_money_unit, 7);
        sViewsWithIds.put(R.id.tv_cross_price, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.tv_outline, 10);
        sViewsWithIds.put(R.id.iv_time, 11);
        sViewsWithIds.put(R.id.tv_start_time, 12);
        sViewsWithIds.put(R.id.group_start_time, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.tv_teacher_hint, 15);
        sViewsWithIds.put(R.id.rv_teacher_info, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.tv_course_hint, 18);
        sViewsWithIds.put(R.id.tv_course_info, 19);
        sViewsWithIds.put(R.id.tv_course_description, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentFaceToFaceCourseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentFaceToFaceCourseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: server is field 0 and address is field 1, the reverse of their slot
        // order, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.elvavex.zrlpa.databinding.LayoutCourseInfoAddressBinding) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.elvavex.zrlpa.databinding.LayoutCourseInfoServerBinding) bindings[3]
            , (com.ruffian.library.RTextView) bindings[9]
            , (com.zalnoza.core.html.HtmlTextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Links address so its rebind requests are routed through this binding.
        setContainedBinding(this.address);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // this.root is the ConstraintLayout field from slot 1, whose mapping tag is cleared here;
        // the bare root two lines below is the constructor's View parameter, which shadows that
        // field.
        this.root.setTag(null);
        // server gets the same container link as address.
        setContainedBinding(this.server);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the field to 0x4 alone marks a full pass and drops both child bits.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, so their next pass is also full.
        address.invalidateAll();
        server.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks run in order: own bits, then address, then server; the first pending one returns
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (address.hasPendingBindings()) {
            return true;
        }
        if (server.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both children so all three bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.address.setLifecycleOwner(lifecycleOwner);
        this.server.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the local field order, 0 for server and 1 for address; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeServer((com.elvavex.zrlpa.databinding.LayoutCourseInfoServerBinding) object, fieldId);
            case 1 :
                return onChangeAddress((com.elvavex.zrlpa.databinding.LayoutCourseInfoAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServer(com.elvavex.zrlpa.databinding.LayoutCourseInfoServerBinding Server, int fieldId) {
        // Only BR._all sets the server bit 0x1, and returning true lets the framework schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(com.elvavex.zrlpa.databinding.LayoutCourseInfoAddressBinding Address, int fieldId) {
        // Address follows the same rule with bit 0x2; for example, whole-object changes on both
        // children leave the flags at 0x3 until executeBindings clears them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first, so a change that arrives during the pass
            // sets fresh bits.
            mDirtyFlags = 0;
        }
        // Runs the pending work of address and then server, inline within this pass.
        executeBindingsOn(address);
        executeBindingsOn(server);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): server
        flag 1 (0x2L): address
        flag 2 (0x4L): null
    flag mapping end*/
}
