/*
 * Fills six StudentNoteActivity fields from its content views: the note list, refresh layout,
 * all-notes text, back icon, collapsing toolbar and app bar. No click handlers are attached here,
 * so unbind only nulls the fields, and the constructor parameter need not be final because nothing
 * captures it. A second unbind throws because target is already null.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds StudentNoteActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class StudentNoteActivity_ViewBinding implements Unbinder {
  private StudentNoteActivity target;

  public StudentNoteActivity_ViewBinding(StudentNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentNoteActivity_ViewBinding(StudentNoteActivity target, View source) {
    this.target = target;

    target.rvStudentNote = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rvStudentNote'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvAllNote = Utils.findRequiredViewAsType(source, R.id.tv_all_note, "field 'tvAllNote'", TextView.class);
    // iv_back is stored as an ImageView field, and unlike the other bindings, no tap listener is
    // set on it here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // collapsingToolbar and appBarLayout come from Material Components, so the layout must use
    // those exact classes for these ids.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    StudentNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentNote = null;
    target.smartRefresh = null;
    target.tvAllNote = null;
    target.ivBack = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
  }
}
