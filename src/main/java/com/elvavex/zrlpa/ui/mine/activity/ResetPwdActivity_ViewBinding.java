/*
 * Looks up ResetPwdActivity's three text fields and its password-visibility icon. Clicks on that
 * icon, the back arrow, the count-down text and the confirm text all go to the one onViewClicked
 * method, which tells them apart by the view passed in. Each clickable view is also kept in a
 * field of this binding so that unbind can remove its listener. unbind may run only once, after
 * the constructor.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds ResetPwdActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View ivPasswordVisibleView;
  private View ivBackView;
  private View tvCountDownView;
  private View tvConfirmView;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // The icon is both the ivPasswordVisible field and a click source, so it is found once without
    // a type and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any bound view until its
    // re-enable runs on the next main-thread message, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_down, "method 'onViewClicked'");
    tvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind throws rather than touching
    // listener fields that are already null.
    this.target = null;

    target.etUsername = null;
    target.etSms = null;
    target.etPassword = null;
    target.ivPasswordVisible = null;

    // Each anonymous listener holds the activity, so removing them stops a view that outlives the
    // binding from keeping the activity reachable.
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCountDownView.setOnClickListener(null);
    tvCountDownView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
