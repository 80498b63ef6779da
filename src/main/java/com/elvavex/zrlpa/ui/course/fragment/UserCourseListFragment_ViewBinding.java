/*
 * Finds the RecyclerView with id recyclerView under the caller's root view and stores it in
 * UserCourseListFragment.recyclerView; a missing or mistyped view throws. unbind nulls the field
 * and throws if it is called a second time.
 */
package com.elvavex.zrlpa.ui.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class UserCourseListFragment_ViewBinding implements Unbinder {
  private UserCourseListFragment target;

  public UserCourseListFragment_ViewBinding(final UserCourseListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
