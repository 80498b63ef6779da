/*
 * Connects the activity's views and click handlers. It finds five required views under the
 * window's decor view or a given root, assigns them to the activity's fields, and sends clicks on
 * edit, back and delete-all to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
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

public class MyDownLoadCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyDownLoadCourseActivity target;

  private View tvEditView;
  private View ivBackView;
  private View tvAllDeleteView;

  /**
   * Searches from the window's decor view, so it can only find views after the activity's layout
   * is in place.
   */
  public MyDownLoadCourseActivity_ViewBinding(MyDownLoadCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownLoadCourseActivity_ViewBinding(final MyDownLoadCourseActivity target, View source) {
    this.target = target;

    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // tv_edit is both a field and a click target, so it is looked up once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_all_delete, "method 'onViewClicked'");
    tvAllDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Each bound field is nulled and each stored view's listener removed, so the views no longer
   * call back into the activity.
   */
  @Override
  public void unbind() {
    MyDownLoadCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.tv_major_name = null;
    target.recyclerView = null;
    target.ll_bottom = null;
    target.tv_edit = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllDeleteView.setOnClickListener(null);
    tvAllDeleteView = null;
  }
}
