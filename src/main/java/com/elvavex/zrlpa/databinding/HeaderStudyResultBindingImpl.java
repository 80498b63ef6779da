/*
 * Concrete binding for header_study_result, a layout with no binding variables whose root is a
 * ConstraintLayout. The constructor walks the inflated tree once to fill a 24-slot array keyed by
 * the ids in sViewsWithIds, passes twenty-three views to the parent class by slot, and then marks
 * the binding dirty. executeBindings only clears the dirty flag, so a requested rebind changes no
 * view. onFieldChange always reports no change because no observable fields are tracked.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class HeaderStudyResultBindingImpl extends HeaderStudyResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 1 to 23; slot 0 is the root, which is not listed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.record_view, 1);
    sViewsWithIds.put(R.id.tv_score, 2);
    sViewsWithIds.put(R.id.tv_gross, 3);
    sViewsWithIds.put(R.id.tv_accuracy, 4);
    sViewsWithIds.put(R.id.ll_ranking, 5);
    sViewsWithIds.put(R.id.tv_use_time, 6);
    sViewsWithIds.put(R.id.tv_use_time_value, 7);
    sViewsWithIds.put(R.id.tv_to, 8);
    sViewsWithIds.put(R.id.icon_three, 9);
    sViewsWithIds.put(R.id.icon_two, 10);
    sViewsWithIds.put(R.id.icon_one, 11);
    sViewsWithIds.put(R.id.tv_ranking, 12);
    sViewsWithIds.put(R.id.group, 13);
    sViewsWithIds.put(R.id.barrier, 14);
    sViewsWithIds.put(R.id.v_divider, 15);
    sViewsWithIds.put(R.id.iv, 16);
    sViewsWithIds.put(R.id.tv_answer_title, 17);
    sViewsWithIds.put(R.id.tv_no, 18);
    sViewsWithIds.put(R.id.tv_err, 19);
    sViewsWithIds.put(R.id.tv_success, 20);
    sViewsWithIds.put(R.id.tv_right_count, 21);
    sViewsWithIds.put(R.id.tv_err_count, 22);
    sViewsWithIds.put(R.id.tv_miss_count, 23);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public HeaderStudyResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty-four slots: twenty-three mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private HeaderStudyResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent class's alphabetical parameter order, not by slot number. So
    // barrier takes bindings[14], group takes bindings[13], and iconOne takes bindings[11] because
    // icon_one was mapped to 11.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[14]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.zalnoza.component.widget.RecordView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[15]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so that setRootTag can then link the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings; with no variables, that run only resets
    // mDirtyFlags.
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
       * Starts with every bit set, but by the end of construction it holds 0x1 from invalidateAll.
       * hasPendingBindings then reports true until executeBindings sets it to 0.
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
