/*
 * Hands seven views of a LinearLayout-rooted layout to the superclass: an ImageView, four
 * TextViews, an RTextView from com.ruffian.library and a plain View. mapBindings scans the root
 * into eight slots, the private constructor casts each slot and then schedules a first rebind
 * through invalidateAll. Within this class only mDirtyFlags changes afterwards: invalidateAll sets
 * it to 0x1 and executeBindings to 0, both under the instance lock.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

/**
 * Binding of item_answer_course_resource_exercise with no expressions: its views are found by id, and it only records
 * whether a rebind is pending.
 */
public class ItemAnswerCourseResourceExerciseBindingImpl extends ItemAnswerCourseResourceExerciseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_exercise, 1);
    sViewsWithIds.put(R.id.tv_begin, 2);
    sViewsWithIds.put(R.id.tv_over_tag, 3);
    sViewsWithIds.put(R.id.tv_question_num, 4);
    // tv_see_result takes slot 5, which the constructor casts to RTextView, so the view with this
    // id must be that type or construction fails with ClassCastException.
    sViewsWithIds.put(R.id.tv_see_result, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.v_line_resource, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemAnswerCourseResourceExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at index 0 plus the seven ids numbered 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemAnswerCourseResourceExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.ruffian.library.RTextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after it is captured; setRootTag then attaches this binding to the
    // root view.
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
    // No value is kept; true comes back for every variableId, null included.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 completes the rebind, as there are no expressions to apply.
      mDirtyFlags = 0;
    }
  }
}
