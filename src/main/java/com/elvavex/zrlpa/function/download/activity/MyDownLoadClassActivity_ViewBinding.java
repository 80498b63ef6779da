/*
 * Connects the download screen's fields to its views. Clicks on the edit, back and delete-all
 * buttons all go to one onViewClicked method, which receives the clicked view, so that single
 * method serves all three. The three clicked views are held here so unbind can remove their
 * listeners. Of them, only tv_edit is also a field on the activity.
 */
package com.elvavex.zrlpa.function.download.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds MyDownLoadClassActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class MyDownLoadClassActivity_ViewBinding implements Unbinder {
  private MyDownLoadClassActivity target;

  private View tvEditView;
  private View ivBackView;
  private View tvAllDeleteView;

  public MyDownLoadClassActivity_ViewBinding(MyDownLoadClassActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyDownLoadClassActivity_ViewBinding(final MyDownLoadClassActivity target, View source) {
    this.target = target;

    View view;
    // tv_edit is both a field and a click target, so it is found once and then cast, not looked up
    // twice.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops further clicks until the main thread posts its reset, so a
    // fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    MyDownLoadClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tv_edit = null;
    target.ll_bottom = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity once unbound.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllDeleteView.setOnClickListener(null);
    tvAllDeleteView = null;
  }
}
