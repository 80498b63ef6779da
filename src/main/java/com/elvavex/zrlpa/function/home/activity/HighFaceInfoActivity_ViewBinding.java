/*
 * Binds HighFaceInfoActivity to its layout by finding four required views from a source view and
 * setting them on the activity's fields. It also attaches a debouncing click listener to five
 * views, and every one of them forwards to onViewClicked. unbind reverses all of this, and a
 * second call throws.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.X5WebView;

public class HighFaceInfoActivity_ViewBinding implements Unbinder {
  private HighFaceInfoActivity target;

  /**
   * Kept so unbind can detach the listeners it attached.
   */
  private View view7f090299;

  private View view7f09029a;

  private View view7f090363;

  private View view7f0903ac;

  private View view7f0902a7;

  @UiThread
  public HighFaceInfoActivity_ViewBinding(HighFaceInfoActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighFaceInfoActivity_ViewBinding(final HighFaceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, so a layout change fails at
    // bind time.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090299 = view;
    // Ignores repeated taps that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClicked'");
    view7f09029a = view;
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
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HighFaceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity's request callbacks check empty for null.
    target.rootView = null;
    target.recyclerView = null;
    target.webView = null;
    target.empty = null;

    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
  }
}
