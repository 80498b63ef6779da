/*
 * Wires the views of a DownLoadCourseClassActivity to its fields and sends clicks on three views
 * to its onViewClicked, using ButterKnife's helpers. The constructor looks up each view by id in
 * the given root, assigns the typed fields and attaches debounced click listeners. unbind reverses
 * this and may be called only once.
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

public class DownLoadCourseClassActivity_ViewBinding implements Unbinder {
  private DownLoadCourseClassActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners; the back and download-all views have no field on the target.
   */
  private View tvMyDownView;
  private View ivBackView;
  private View tvAllDownView;

  public DownLoadCourseClassActivity_ViewBinding(DownLoadCourseClassActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadCourseClassActivity_ViewBinding(final DownLoadCourseClassActivity target,
      View source) {
    this.target = target;

    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener; a missing required view makes
    // ButterKnife throw, naming the field and method in the message.
    View view = Utils.findRequiredView(source, R.id.tv_my_down, "field 'tv_my_down' and method 'onViewClicked'");
    target.tv_my_down = Utils.castView(view, R.id.tv_my_down, "field 'tv_my_down'", TextView.class);
    tvMyDownView = view;
    // Debouncing ignores a click that arrives before the previous one has been reset, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_down, "method 'onViewClicked'");
    tvAllDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownLoadCourseClassActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.recyclerView = null;
    target.tv_my_down = null;
    target.ll_bottom = null;

    tvMyDownView.setOnClickListener(null);
    tvMyDownView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllDownView.setOnClickListener(null);
    tvAllDownView = null;
  }
}
