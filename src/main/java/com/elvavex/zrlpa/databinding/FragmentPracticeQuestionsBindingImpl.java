/*
 * Concrete binding for fragment_practice_questions, whose root is a NestedScrollView and which
 * declares no binding variables. The constructor collects the fourteen views with ids, plus the
 * root, into an array, passes them to the parent class by slot, and then marks the binding dirty.
 * executeBindings only clears that flag, so a rebind writes nothing to the views, and setVariable
 * stores nothing.
 */
package com.elvavex.zrlpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public class FragmentPracticeQuestionsBindingImpl extends FragmentPracticeQuestionsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the bindings array, numbered 1 to 14; slot 0 is the root, which
   * has no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_question_type, 1);
    sViewsWithIds.put(R.id.tv_question_position, 2);
    sViewsWithIds.put(R.id.tv_answer_card, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.cv_media, 5);
    sViewsWithIds.put(R.id.iv_brace_left, 6);
    sViewsWithIds.put(R.id.tv_child_position, 7);
    sViewsWithIds.put(R.id.iv_brace_right, 8);
    sViewsWithIds.put(R.id.tv_child_title, 9);
    sViewsWithIds.put(R.id.cv_child_media, 10);
    sViewsWithIds.put(R.id.group_child, 11);
    sViewsWithIds.put(R.id.rv_option, 12);
    sViewsWithIds.put(R.id.tv_submit_option, 13);
    sViewsWithIds.put(R.id.fl_answer_container, 14);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentPracticeQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots: the fourteen mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentPracticeQuestionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent class's alphabetical parameter order, so cvChildMedia takes
    // bindings[10] and cvMedia takes bindings[5]. A wrong slot number fails at runtime with a
    // ClassCastException only when the view's type differs from the parameter's.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.ruffian.library.RTextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (com.ruffian.library.RTextView) bindings[1]
        , (com.ruffian.library.RTextView) bindings[13]
        , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[4]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag on the root before setRootTag links the root view to this binding.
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
    // Returns true for any id and keeps no reference to the value.
    boolean variableSet = true;
      return variableSet;
  }

      /**
       * Bit 0 is the only flag in use. All bits start set, invalidateAll narrows them to 0x1, and
       * executeBindings resets them to 0.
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
