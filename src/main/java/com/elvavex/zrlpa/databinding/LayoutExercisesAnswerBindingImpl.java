/*
 * Maps the inflated layout_exercises_answer tree onto the nineteen fields of its base class. A
 * static table assigns each id a slot from 1 to 19, and mapBindings fills a twenty-slot array with
 * slot 0 as the root. The private constructor casts each slot into the base constructor's
 * alphabetical parameter list. The layout has no variables or observable fields, so a rebind only
 * clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;

public class LayoutExercisesAnswerBindingImpl extends LayoutExercisesAnswerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_answer_key, 1);
    sViewsWithIds.put(R.id.tv_put_right, 2);
    sViewsWithIds.put(R.id.view_bg, 3);
    sViewsWithIds.put(R.id.tv_answer_correct, 4);
    sViewsWithIds.put(R.id.tv_right_answer, 5);
    sViewsWithIds.put(R.id.tv_my_answer, 6);
    sViewsWithIds.put(R.id.tv_answer_text, 7);
    sViewsWithIds.put(R.id.view_answer_key, 8);
    sViewsWithIds.put(R.id.tv_third_answer_key, 9);
    sViewsWithIds.put(R.id.tv_third_answer_text, 10);
    sViewsWithIds.put(R.id.view_third_answer_key, 11);
    sViewsWithIds.put(R.id.group_third_answer_key, 12);
    sViewsWithIds.put(R.id.tv_audio_answer_key, 13);
    sViewsWithIds.put(R.id.fl_answer_audio, 14);
    sViewsWithIds.put(R.id.view_audio_answer_key, 15);
    sViewsWithIds.put(R.id.group_audio_answer_key, 16);
    sViewsWithIds.put(R.id.tv_video_answer_key, 17);
    sViewsWithIds.put(R.id.cv_answer_video, 18);
    // Because slot 0 is the root, the twenty-slot array holds every mapped view. For example,
    // tv_answer_key maps to 1 and fl_answer_audio to 14, which the constructor casts to RTextView
    // and FrameLayout.
    sViewsWithIds.put(R.id.group_video_answer_key, 19);
  }
  /**
   * The root ConstraintLayout has no field in the base class, so it is kept here; callers reach it
   * through getRoot().
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public LayoutExercisesAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the root plus the 19 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private LayoutExercisesAnswerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's alphabetical order, so the slot numbers jump around.
    // For example, the first argument, cvAnswerVideo, comes from slot 18, which is
    // cv_answer_video.
    super(bindingComponent, root, 0
        , (CardView) bindings[18]
        , (FrameLayout) bindings[14]
        , (Group) bindings[16]
        , (Group) bindings[12]
        , (Group) bindings[19]
        , (TextView) bindings[4]
        , (RTextView) bindings[1]
        , (HtmlTextView) bindings[7]
        , (RTextView) bindings[13]
        , (TextView) bindings[6]
        , (RTextView) bindings[2]
        , (TextView) bindings[5]
        , (RTextView) bindings[9]
        , (HtmlTextView) bindings[10]
        , (RTextView) bindings[17]
        , (View) bindings[8]
        , (View) bindings[15]
        , (View) bindings[3]
        , (View) bindings[11]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding on
    // the root view for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so the binding starts with pending work.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 means a rebind is pending; only executeBindings sets it back to 0.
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
    // Returns true for any id without storing the value, since no view reads a variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view receives a value, so executing the bindings only marks them clean.
      mDirtyFlags = 0;
    }
  }
}
