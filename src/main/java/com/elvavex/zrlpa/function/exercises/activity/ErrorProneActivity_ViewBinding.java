/*
 * Links ErrorProneActivity's bound fields and click handler to the views in its layout, and
 * removes those links on unbind. The constructor looks up the list, the refresh layout and the
 * group, then wires the back and share buttons to onViewClicked through debouncing listeners. It
 * keeps each button so that unbind can detach its listener. unbind clears every reference it set
 * and may run only once.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class ErrorProneActivity_ViewBinding implements Unbinder {
  private ErrorProneActivity target;

  private View view7f090299;

  private View view7f090363;

  public ErrorProneActivity_ViewBinding(ErrorProneActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorProneActivity_ViewBinding(final ErrorProneActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type, and the string names the field in
    // that error.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorProneActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.smartRefresh = null;
    target.group = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
