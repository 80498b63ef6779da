/*
 * Connects ReSetPasswordActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id, assigns the typed fields and routes clicks from the
 * count-down, password-visibility, confirm and back views to onViewClicked. Those four clickable
 * views are kept so unbind can detach their listeners, and unbind also nulls every field the
 * constructor set.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * 忘记密码页面的控件
 */
public class ReSetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null here marks the bindings as already cleared.
     */
    private ReSetPasswordActivity target;

    private View countDownView;
    private View passwordVisibleView;
    private View confirmView;
    private View backView;

    public ReSetPasswordActivity_ViewBinding(ReSetPasswordActivity target) {
        // Without an explicit source, views are searched in the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReSetPasswordActivity_ViewBinding(final ReSetPasswordActivity target, View source) {
        this.target = target;
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
        // A required lookup fails with an error naming the field or method when the id isn't in
        // the layout; the string passed is that description.
        View view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
        target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        countDownView = view;
        // The debouncing listener swallows clicks that arrive in quick succession before
        // forwarding the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        passwordVisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field, only a click route, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReSetPasswordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_phone = null;
        target.etSms = null;
        target.tvCountDown = null;
        target.etPassword = null;
        target.ivPasswordVisible = null;
        target.tvConfirm = null;

        // Listeners are removed so the views no longer hold the activity through their click
        // callbacks.
        countDownView.setOnClickListener(null);
        countDownView = null;
        passwordVisibleView.setOnClickListener(null);
        passwordVisibleView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
