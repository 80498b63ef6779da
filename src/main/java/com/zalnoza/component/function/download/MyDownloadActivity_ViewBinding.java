/*
 * Connects MyDownloadActivity to its layout. The constructor looks up each required view under the
 * given root and stores it in the activity's matching field. For the three clickable views, it
 * also installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this
 * by nulling the fields and detaching the listeners; a second call throws because target is
 * already cleared.
 */
package com.zalnoza.component.function.download;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class MyDownloadActivity_ViewBinding implements Unbinder {
  private MyDownloadActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can detach their listeners after
   * the activity's own fields are cleared.
   */
  private View view7f090872;

  private View view7f0906fd;

  private View view7f090299;

  public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
    // Without an explicit root, the search runs over the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // without any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view7f090872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.viewBottomBg = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupBottomBar = Utils.findRequiredViewAsType(source, R.id.group_bottom_bar, "field 'groupBottomBar'", Group.class);
    // The back button has no activity field, only a click binding, so view7f090299 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectAll = null;
    target.rvList = null;
    target.viewBottomBg = null;
    target.tvDelete = null;
    target.groupBottomBar = null;

    view7f090872.setOnClickListener(null);
    view7f090872 = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
