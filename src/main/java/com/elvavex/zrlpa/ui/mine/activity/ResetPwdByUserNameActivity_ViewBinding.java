/*
 * Binds ResetPwdByUserNameActivity's user name, ID card and ID certificate text fields. Clicks on
 * the back arrow and the confirm text go to its onViewClicked, which gets the clicked view to tell
 * them apart. unbind nulls the fields and detaches both listeners, and it can run only once, since
 * the first call clears target.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds ResetPwdByUserNameActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class ResetPwdByUserNameActivity_ViewBinding implements Unbinder {
  private ResetPwdByUserNameActivity target;

  private View ivBackView;
  private View tvConfirmView;

  public ResetPwdByUserNameActivity_ViewBinding(ResetPwdByUserNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. They keep calling the
   * activity passed in here even after unbind clears this.target, until unbind removes them from
   * their views.
   */
  public ResetPwdByUserNameActivity_ViewBinding(final ResetPwdByUserNameActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etIdCertificate = Utils.findRequiredViewAsType(source, R.id.et_id_certificate, "field 'etIdCertificate'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for each clickable view; a separate field keeps the reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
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
    ResetPwdByUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etIdCard = null;
    target.etIdCertificate = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
