/*
 * Binds the root layout, recycler view and sign-up text of BranchOpenClassInfoActivity from its
 * view tree. Taps on the sign-up text and the back icon go to onViewClicked with the tapped view.
 * Both clickable views are kept here so unbind can detach their listeners after it has nulled the
 * activity's three view fields.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds BranchOpenClassInfoActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class BranchOpenClassInfoActivity_ViewBinding implements Unbinder {
  private BranchOpenClassInfoActivity target;

  private View tvSignUpView;
  private View ivBackView;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public BranchOpenClassInfoActivity_ViewBinding(BranchOpenClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BranchOpenClassInfoActivity_ViewBinding(final BranchOpenClassInfoActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The sign-up view is stored in tv_sign_up and also given a listener; tvSignUpView keeps it so
    // unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon only gets a listener, so ivBackView is the sole reference to it.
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
    BranchOpenClassInfoActivity target = this.target;
    // A second unbind throws here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.tv_sign_up = null;

    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
