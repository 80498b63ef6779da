/*
 * Fills CourseRecordActivity's record list and delete-all text fields, and wires delete-all and
 * back to onViewClicked, which tells them apart by the view passed in. The one-argument form
 * searches the activity's decor view, so the content view must be set first. unbind nulls both
 * fields, detaches both listeners and throws if run twice.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds CourseRecordActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseRecordActivity_ViewBinding implements Unbinder {
  private CourseRecordActivity target;

  private View tvDeleteAllView;
  private View ivBackView;

  public CourseRecordActivity_ViewBinding(CourseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecordActivity_ViewBinding(final CourseRecordActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // Delete-all is both a field and a click target, so it is found once untyped, cast for the
    // field, and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll' and method 'onViewClicked'");
    target.tvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
    tvDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvDeleteAll = null;

    // Listeners are removed through the saved views, because the activity fields are already null
    // by this point.
    tvDeleteAllView.setOnClickListener(null);
    tvDeleteAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
