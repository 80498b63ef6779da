/*
 * Wires RegisterActivity to its layout: the constructor looks up each bound view under a root
 * view, casts it and stores it in the activity's fields. For each clickable id it attaches a
 * debouncing listener that forwards to onViewClicked. Views that carry listeners are also kept
 * here, so that unbind can detach them. unbind nulls the activity's view fields, removes every
 * listener and clears target. A second unbind call throws.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that are already released.
   */
  private RegisterActivity target;

  /**
   * Each of these holds a view whose listener unbind must remove. After the constructor they are
   * all non-null, because a failed lookup throws instead of returning.
   */
  private View ivPasswordVisibleView;

  private View ivPasswordVisible2View;

  private View tvConfirmView;

  private View ivImgCodeView;

  private View ivBackView;

  private View tvCountDownView;

  private View tvUserAgreementView;

  private View tvUserAgreement2View;

  private View llStudentTypeView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence and a required view that is missing aborts the rest, so a
   * layout lacking any of these ids fails here rather than at first use.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field when the id is absent or
    // the view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // listener and the field refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    // The debouncing listener drops further clicks until the current one has run, so a rapid
    // double tap calls onViewClicked once. On the confirm button this prevents two register
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible2, "field 'ivPasswordVisible2' and method 'onViewClicked'");
    target.ivPasswordVisible2 = Utils.castView(view, R.id.iv_password_visible2, "field 'ivPasswordVisible2'", ImageView.class);
    ivPasswordVisible2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificate_no, "field 'etCertificateNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'ivImgCode' and method 'onViewClicked'");
    target.ivImgCode = Utils.castView(view, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    ivImgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCertificateNo = Utils.findRequiredViewAsType(source, R.id.ll_certificate_no, "field 'llCertificateNo'", LinearLayout.class);
    target.tvStudentType = Utils.findRequiredViewAsType(source, R.id.tv_student_type, "field 'tvStudentType'", TextView.class);
    target.cbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbUserAgreement'", CheckBox.class);
    // Back, countdown, agreement and student-type views have no field in the activity; only the
    // local reference is kept, for unbind.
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
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement2, "method 'onViewClicked'");
    tvUserAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_student_type, "method 'onViewClicked'");
    llStudentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Copies target into a local first, so the fields can still be cleared after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views; any code touching them after unbind
    // gets a NullPointerException.
    target.etPhone = null;
    target.etSms = null;
    target.etPassword = null;
    target.ivPasswordVisible = null;
    target.etPassword2 = null;
    target.ivPasswordVisible2 = null;
    target.tvConfirm = null;
    target.etId = null;
    target.etName = null;
    target.etCertificateNo = null;
    target.ivImgCode = null;
    target.llCertificateNo = null;
    target.tvStudentType = null;
    target.cbUserAgreement = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the released activity.
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    ivPasswordVisible2View.setOnClickListener(null);
    ivPasswordVisible2View = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivImgCodeView.setOnClickListener(null);
    ivImgCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCountDownView.setOnClickListener(null);
    tvCountDownView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvUserAgreement2View.setOnClickListener(null);
    tvUserAgreement2View = null;
    llStudentTypeView.setOnClickListener(null);
    llStudentTypeView = null;
  }
}
