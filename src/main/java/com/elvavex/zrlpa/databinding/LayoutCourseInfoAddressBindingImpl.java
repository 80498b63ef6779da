/*
 * Wires the views of layout_course_info_address into the base class. A static table maps each
 * child id to an array slot, mapBindings fills a five-slot array from the root view, and the
 * private constructor casts each slot into the base constructor's parameters. The layout has no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings have nothing to
 * apply. mDirtyFlags only records whether a rebind was requested and has not yet run.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class LayoutCourseInfoAddressBindingImpl extends LayoutCourseInfoAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the four ids take slots 1 to 4. For example, tv_address maps
    // to 2, so bindings[2] becomes tvAddress.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address_line, 1);
    sViewsWithIds.put(R.id.tv_address, 2);
    sViewsWithIds.put(R.id.tv_address_value, 3);
    sViewsWithIds.put(R.id.iv_to_map, 4);
  }
  private long mDirtyFlags = -1L;

  public LayoutCourseInfoAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutCourseInfoAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the tag the root carried after mapBindings has read it; setRootTag then records this
    // binding on the root view so it can be found from that view later.
    this.addressRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 makes hasPendingBindings report true until executeBindings resets
        // it.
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
      // Ignores both arguments and returns true, since no field here reads a variable.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields were registered; the constructor passed 0 as the
    // local field count.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are applied to views, so a rebind consists only of clearing the dirty flag.
      mDirtyFlags = 0;
    }
  }
}
