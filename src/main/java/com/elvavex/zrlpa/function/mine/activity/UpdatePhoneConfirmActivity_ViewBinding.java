/*
 * Binds the confirm-new-phone screen: the phone and code inputs and the code label become activity
 * fields, and the code label, back icon and confirm button all send debounced clicks to
 * onViewClicked. The code label is looked up once and serves as both a field and a click source.
 * unbind clears the three fields and detaches all three listeners.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds UpdatePhoneConfirmActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class UpdatePhoneConfirmActivity_ViewBinding implements Unbinder {
  private UpdatePhoneConfirmActivity target;

  /**
   * Listener holders for unbind; only tvCodeView's view also has a field in the activity.
   */
  private View tvCodeView;
  private View ivBackView;
  private View tvConfirmView;

  public UpdatePhoneConfirmActivity_ViewBinding(UpdatePhoneConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneConfirmActivity_ViewBinding(final UpdatePhoneConfirmActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // The description string names both roles, so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores a second click delivered before it re-enables on the main
    // thread, so a quick double tap on the code label reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    UpdatePhoneConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
