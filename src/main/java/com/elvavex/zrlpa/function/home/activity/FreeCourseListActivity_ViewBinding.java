/*
 * Finds the recycler view and SmartRefreshLayout of FreeCourseListActivity by id and routes taps
 * on the back and share icons to its onViewClicked, passing the tapped view. Neither icon is
 * stored on the activity. The two views are held here only so unbind can detach their listeners
 * after nulling the two activity fields.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FreeCourseListActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class FreeCourseListActivity_ViewBinding implements Unbinder {
  private FreeCourseListActivity target;

  private View ivBackView;
  private View ivShareView;

  /**
   * Searches the window's decor view, so run it after the content view is set.
   */
  public FreeCourseListActivity_ViewBinding(FreeCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeCourseListActivity_ViewBinding(final FreeCourseListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share uses the same onViewClicked as back, so the target must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreeCourseListActivity target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
