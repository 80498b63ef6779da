/*
 * Connects the inflated layout_course_info_server tree to the fields of its base class.
 * mapBindings collects the root and three id-tagged views into a four-slot array, and the
 * constructor casts the slots in the base constructor's order. The dirty flag is set by
 * invalidateAll and cleared by executeBindings, with nothing bound in between because the layout
 * declares no variables.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.FlowLayout;

public class LayoutCourseInfoServerBindingImpl extends LayoutCourseInfoServerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.server_line, 1);
    sViewsWithIds.put(R.id.tv_server, 2);
    // Slot 0 is kept for the root, so server_line, tv_server and server_value take slots 1, 2 and
    // 3. bindings[3] therefore becomes serverValue.
    sViewsWithIds.put(R.id.server_value, 3);
  }
  private long mDirtyFlags = -1L;

  public LayoutCourseInfoServerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutCourseInfoServerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (FlowLayout) bindings[3]
        , (TextView) bindings[2]
        );
    this.serverRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Accepts any id and value without storing them, because no view here depends on a variable.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
