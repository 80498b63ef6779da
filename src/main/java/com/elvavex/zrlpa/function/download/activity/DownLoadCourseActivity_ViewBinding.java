/*
 * Connects DownLoadCourseActivity's fields and click handlers to views found under a root view,
 * and unbind undoes it. Four view fields are filled, and tv_my_down, iv_back and tv_all_down each
 * get a DebouncingOnClickListener that forwards to onViewClicked, which tells them apart by id.
 * The clickable views are also kept in fields of this class so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.elvavex.zrlpa.function.download.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class DownLoadCourseActivity_ViewBinding implements Unbinder {
  private DownLoadCourseActivity target;

  /**
   * Holds the tv_my_down view so unbind can detach its click listener; the next two fields do the
   * same for iv_back and tv_all_down.
   */
  private View view7f0907b9;

  private View view7f090299;

  private View view7f09066a;

  public DownLoadCourseActivity_ViewBinding(DownLoadCourseActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadCourseActivity_ViewBinding(final DownLoadCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, with this description in its message, when the id is missing
    // from the layout.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_down, "field 'tv_my_down' and method 'onViewClicked'");
    target.tv_my_down = Utils.castView(view, R.id.tv_my_down, "field 'tv_my_down'", TextView.class);
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_down, "method 'onViewClicked'");
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownLoadCourseActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.recyclerView = null;
    target.tv_my_down = null;
    target.ll_bottom = null;

    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
  }
}
