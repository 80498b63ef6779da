/*
 * Binds the download-course activity's views and click handlers through ButterKnife, then releases
 * them again. Construction finds four display views and three clickable views in the given root
 * and stores typed references into the activity's fields. Clicks on tv_edit, iv_back and
 * tv_all_delete all go to the activity's single onViewClicked, which tells them apart by the view
 * passed in. unbind may run at most once after construction; it nulls the activity fields and
 * detaches the listeners so the views stop referencing the activity.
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

public class MyDownLoadCourseClassActivity_ViewBinding implements Unbinder {
  private MyDownLoadCourseClassActivity target;

  /**
   * Raw views kept only so unbind can remove their click listeners; tvEditView is the same object
   * as target.tv_edit.
   */
  private View tvEditView;

  private View ivBackView;

  private View tvAllDeleteView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MyDownLoadCourseClassActivity_ViewBinding(MyDownLoadCourseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownLoadCourseClassActivity_ViewBinding(final MyDownLoadCourseClassActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or has another type; the
    // quoted description names the field in that error.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // calls onViewClicked once.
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

  @Override
  public void unbind() {
    MyDownLoadCourseClassActivity target = this.target;
    // A second unbind throws here instead of silently succeeding, because the first call cleared
    // target.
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
