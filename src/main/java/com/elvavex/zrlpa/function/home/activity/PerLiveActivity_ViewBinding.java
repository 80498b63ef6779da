/*
 * Binds PerLiveActivity's fields to views found by id under a root view, which is the window's
 * decor view by default. The back and share views also get debouncing click listeners that forward
 * to initViewClick. unbind nulls every bound field, removes both listeners and throws if it is
 * called a second time.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elvavex.zrlpa.R;

public class PerLiveActivity_ViewBinding implements Unbinder {
  private PerLiveActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View ivBackView;

  private View ivShareView;

  public PerLiveActivity_ViewBinding(PerLiveActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  public PerLiveActivity_ViewBinding(final PerLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has the wrong type, naming the
    // field in the message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'initViewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // initViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.tv_title_show = Utils.findRequiredViewAsType(source, R.id.tv_title_show, "field 'tv_title_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'initViewClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerLiveActivity target = this.target;
    // The target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.iv_back = null;
    target.tv_title_show = null;
    target.iv_share = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
