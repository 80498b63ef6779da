/*
 * Binds AddBranchActivity's views. The three phone TextViews are assigned to their fields, and
 * they and the back button get debounced listeners. Each listener calls onViewClick with the
 * tapped view, and the activity's switch dispatches on its id. Each view is also kept in its own
 * field so unbind can detach its listener.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class AddBranchActivity_ViewBinding implements Unbinder {
  private AddBranchActivity target;

  private View view7f0907f0;

  private View view7f0907f1;

  private View view7f0907f2;

  private View view7f090299;

  public AddBranchActivity_ViewBinding(AddBranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBranchActivity_ViewBinding(final AddBranchActivity target, View source) {
    this.target = target;

    View view;
    // The same found view serves both the field and the listener, so each id is looked up once; a
    // missing id throws during the lookup.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone1, "field 'tv_phone1' and method 'onViewClick'");
    target.tv_phone1 = Utils.castView(view, R.id.tv_phone1, "field 'tv_phone1'", TextView.class);
    view7f0907f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone2, "field 'tv_phone2' and method 'onViewClick'");
    target.tv_phone2 = Utils.castView(view, R.id.tv_phone2, "field 'tv_phone2'", TextView.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back button has only a click method, so it is kept solely in view7f090299 and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBranchActivity target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_phone1 = null;
    target.tv_phone2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the detached activity.
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
    view7f0907f1.setOnClickListener(null);
    view7f0907f1 = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
