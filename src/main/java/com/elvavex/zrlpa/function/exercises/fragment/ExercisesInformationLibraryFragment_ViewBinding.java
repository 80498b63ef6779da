/*
 * Finds the RecyclerView rv_list under the given root and stores it in
 * ExercisesInformationLibraryFragment's rvList. Unbind nulls that field and the stored target, so
 * calling it twice throws.
 */
package com.elvavex.zrlpa.function.exercises.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class ExercisesInformationLibraryFragment_ViewBinding implements Unbinder {
  private ExercisesInformationLibraryFragment target;

  /**
   * The fragment form takes its root view directly, so rv_list must lie under source.
   */
  public ExercisesInformationLibraryFragment_ViewBinding(final ExercisesInformationLibraryFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExercisesInformationLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
