/*
 * Connects RegisterInformationActivity to its content views. The one-argument constructor binds
 * against the window's decor view. The other constructor fills rvSchoolList, tvLocation and
 * tvConfirm and routes taps on tvConfirm to onViewClicked. unbind clears those fields and detaches
 * the tap listener, and it throws if called a second time.
 */
package com.elvavex.zrlpa.function.register;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds RegisterInformationActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class RegisterInformationActivity_ViewBinding implements Unbinder {
  private RegisterInformationActivity target;

  /**
   * Held apart from target.tvConfirm so that unbind can still detach the listener after nulling
   * the target's fields.
   */
  private View tvConfirmView;

  public RegisterInformationActivity_ViewBinding(RegisterInformationActivity target) {
    // The decor view is the window's root, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInformationActivity_ViewBinding(final RegisterInformationActivity target, View source) {
    this.target = target;

    target.rvSchoolList = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'rvSchoolList'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchoolList = null;
    target.tvLocation = null;
    target.tvConfirm = null;

    // Removing the listener releases the anonymous class's captured reference to target.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
