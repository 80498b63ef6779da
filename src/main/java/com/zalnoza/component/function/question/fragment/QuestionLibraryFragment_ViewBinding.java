/*
 * Binds the question library fragment's list from the root view the fragment passes in, and clears
 * it on unbind, which throws on a second call.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class QuestionLibraryFragment_ViewBinding implements Unbinder {
  private QuestionLibraryFragment target;

  public QuestionLibraryFragment_ViewBinding(final QuestionLibraryFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
