/*
 * Concrete binding for fragment_homework_collected, a layout with no binding variables. Its
 * constructor maps the inflated view tree into an array by id, hands the six named views to the
 * parent class and then marks everything dirty. Because executeBindings only clears the dirty
 * flags, a rebind changes no view.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class FragmentHomeworkCollectedBindingImpl extends FragmentHomeworkCollectedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.gp_type, 1);
    sViewsWithIds.put(R.id.rb_all, 2);
    sViewsWithIds.put(R.id.rb_exercises, 3);
    sViewsWithIds.put(R.id.rb_test, 4);
    sViewsWithIds.put(R.id.line2, 5);
    sViewsWithIds.put(R.id.rv_answer, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentHomeworkCollectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length of 7 is the six mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHomeworkCollectedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes its slot from sViewsWithIds; for example, bindings[1] holds the gp_type view
    // and is passed as gpType. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.RadioGroup) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      return variableSet;
  }

      /**
       * Starts with all bits set, but the constructor's invalidateAll leaves only bit 0.
       * hasPendingBindings reports that bit until executeBindings resets the flags to 0.
       */
      private long mDirtyFlags = 0xffffffffffffffffL;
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
}
