/*
 * Binds PraiseRankActivity's recyclerView and forwards taps on the back icon to onViewClicked.
 * unbind nulls the field, detaches the listener and throws if it has already run.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds PraiseRankActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class PraiseRankActivity_ViewBinding implements Unbinder {
  private PraiseRankActivity target;

  private View ivBackView;

  public PraiseRankActivity_ViewBinding(PraiseRankActivity target) {
    // Binding against the decor view reaches every view the activity placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  public PraiseRankActivity_ViewBinding(final PraiseRankActivity target, View source) {
    this.target = target;

    // The list's id is recyclerView, matching the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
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
    PraiseRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener releases its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
