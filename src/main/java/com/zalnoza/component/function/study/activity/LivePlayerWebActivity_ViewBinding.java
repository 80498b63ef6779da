/*
 * Binds LivePlayerWebActivity's annotated fields to the views in its layout and routes clicks on
 * both buttons to onBackClick. The one-argument constructor looks views up in the activity's decor
 * view. The two-argument constructor throws if a required id is missing or has the wrong type.
 * unbind clears the fields and click listeners and may run only once.
 */
package com.zalnoza.component.function.study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyv.webview.core.AdvancedWebView;
import com.elvavex.zrlpa.R;

public class LivePlayerWebActivity_ViewBinding implements Unbinder {
  private LivePlayerWebActivity target;

  private View ivBackView;
  private View ivRefreshView;

  public LivePlayerWebActivity_ViewBinding(LivePlayerWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayerWebActivity_ViewBinding(final LivePlayerWebActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept in ivBackView so that unbind can remove its listener.
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The refresh button calls the same onBackClick, which tells the two buttons apart by id.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onBackClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.webPlayer = Utils.findRequiredViewAsType(source, R.id.web_player, "field 'webPlayer'", AdvancedWebView.class);
    target.flNonVideo = Utils.findRequiredViewAsType(source, R.id.fl_non_video, "field 'flNonVideo'", FrameLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivePlayerWebActivity target = this.target;
    // A null target means an earlier call already cleared the bindings, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRefresh = null;
    target.webPlayer = null;
    target.flNonVideo = null;
    target.flVideo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
