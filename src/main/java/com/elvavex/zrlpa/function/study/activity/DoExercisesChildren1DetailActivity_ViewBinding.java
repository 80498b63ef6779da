/*
 * Fills DoExercisesChildren1DetailActivity's rvList and smartRefresh fields and makes the back
 * icon call the activity's onViewClicked, debounced so that rapid repeats are dropped. The
 * single-argument constructor uses the window's decor view as the search root; unbind reverses the
 * setup once and throws on any later call.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoExercisesChildren1DetailActivity_ViewBinding implements Unbinder {
  private DoExercisesChildren1DetailActivity target;

  /**
   * Kept only for unbind, since the back icon is bound for its click and never stored on the
   * activity.
   */
  private View ivBackView;

  public DoExercisesChildren1DetailActivity_ViewBinding(DoExercisesChildren1DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoExercisesChildren1DetailActivity_ViewBinding(final DoExercisesChildren1DetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // If iv_back is missing, the error text built from this description points at onViewClicked.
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
    DoExercisesChildren1DetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
