/*
 * Finds the list and a text view of HighExamActivity by id and writes them into the activity's
 * fields; unbind nulls them again and throws if called twice. No listeners are attached, so no
 * views are kept here.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class HighExamActivity_ViewBinding implements Unbinder {
  private HighExamActivity target;

  /**
   * Searches from the window decor view, so the content view must be set first.
   */
  public HighExamActivity_ViewBinding(HighExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighExamActivity_ViewBinding(final HighExamActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
  }

  @Override
  public void unbind() {
    HighExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvText1 = null;
  }
}
