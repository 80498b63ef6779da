/*
 * Connects CaptchaLoginActivity to the views of its layout and sends every click to the activity's
 * single onViewClicked(View), which must tell views apart by id. The constructor looks up each
 * view and writes it into the activity's fields, and it keeps its own references to the clickable
 * ones. unbind reverses this once, nulling the fields and removing the listeners so the views no
 * longer point back at the activity.
 */
package com.elvavex.zrlpa.function.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds CaptchaLoginActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CaptchaLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private CaptchaLoginActivity target;

  /**
   * Held here as well as on the activity because tvPasswordLogin has no activity field, and unbind
   * needs every clickable view to remove its listener.
   */
  private View ivBackView;
  private View tvCreateAccountView;
  private View tvCountdownView;
  private View tvLoginView;
  private View llWxLoginView;
  private View llQqLoginView;
  private View tvPasswordLoginView;

  public CaptchaLoginActivity_ViewBinding(CaptchaLoginActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CaptchaLoginActivity_ViewBinding(final CaptchaLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // A view of another class throws IllegalStateException here instead of a ClassCastException
    // later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes before the previous one is re-enabled by a
    // post to the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_account, "field 'tvCreateAccount' and method 'onViewClicked'");
    target.tvCreateAccount = Utils.castView(view, R.id.tv_create_account, "field 'tvCreateAccount'", TextView.class);
    tvCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener: the text field is only stored.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown' and method 'onViewClicked'");
    target.tvCountdown = Utils.castView(view, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    tvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    llWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "field 'llQqLogin' and method 'onViewClicked'");
    target.llQqLogin = Utils.castView(view, R.id.ll_qq_login, "field 'llQqLogin'", LinearLayout.class);
    llQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first so the activity no longer holds the views.
    target.ivBack = null;
    target.tvCreateAccount = null;
    target.etUsername = null;
    target.tvCountdown = null;
    target.tvLogin = null;
    target.etSms = null;
    target.llWxLogin = null;
    target.llQqLogin = null;

    // Removing each listener drops the anonymous class that captured the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCreateAccountView.setOnClickListener(null);
    tvCreateAccountView = null;
    tvCountdownView.setOnClickListener(null);
    tvCountdownView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;
    llQqLoginView.setOnClickListener(null);
    llQqLoginView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
  }
}
